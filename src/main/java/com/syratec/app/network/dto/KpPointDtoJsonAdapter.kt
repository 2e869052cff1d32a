/*
 * Converts KpPointDto to and from a ten-key JSON object for Moshi. toJson writes every property in
 * a fixed key order. fromJson reads keys in any order, skips unknown ones and records in a bitmask
 * which of the ten keys it saw. When all ten appear, the constructor is called directly; otherwise
 * a cached reflective constructor receives the mask so it can apply defaults for the absent
 * parameters.
 */
package com.syratec.app.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class KpPointDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<KpPointDto>() {
  /**
   * Positions here are the indexes selectName returns, from 0 for formatted to 9 for retrograde;
   * the when branches and the mask bits (bit n for index n) depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("formatted", "sign", "signLord",
      "starLord", "subLord", "subSubLord", "nakshatra", "longitude", "house", "retrograde")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "formatted")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "longitude")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "house")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "retrograde")

  /**
   * Looked up on the first payload with a missing key and reused afterwards; two threads may both
   * look it up, and either result is stored.
   */
  @Volatile
  private var constructorRef: Constructor<KpPointDto>? = null

  /**
   * Capacity 32 is the length of GeneratedJsonAdapter(KpPointDto).
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("KpPointDto").append(')') }

  /**
   * All ten keys are written, including nullable ones holding null; a null top-level value throws,
   * so callers need the nullSafe wrapper to write null.
   */
  override fun toJson(writer: JsonWriter, value_: KpPointDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("formatted")
    stringAdapter.toJson(writer, value_.formatted)
    writer.name("sign")
    stringAdapter.toJson(writer, value_.sign)
    writer.name("signLord")
    stringAdapter.toJson(writer, value_.signLord)
    writer.name("starLord")
    stringAdapter.toJson(writer, value_.starLord)
    writer.name("subLord")
    stringAdapter.toJson(writer, value_.subLord)
    writer.name("subSubLord")
    stringAdapter.toJson(writer, value_.subSubLord)
    writer.name("nakshatra")
    stringAdapter.toJson(writer, value_.nakshatra)
    writer.name("longitude")
    nullableDoubleAdapter.toJson(writer, value_.longitude)
    writer.name("house")
    nullableIntAdapter.toJson(writer, value_.house)
    writer.name("retrograde")
    nullableBooleanAdapter.toJson(writer, value_.retrograde)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): KpPointDto {
    var formatted: String? = null
    var sign: String? = null
    var signLord: String? = null
    var starLord: String? = null
    var subLord: String? = null
    var subSubLord: String? = null
    var nakshatra: String? = null
    var longitude: Double? = null
    var house: Int? = null
    var retrograde: Boolean? = null
    // Starts with every bit set, and each key read clears its own bit, so a set bit means the key
    // was absent; a duplicate key overwrites the value and clears the same bit again.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for a string property throws through unexpectedNull; only an
          // absent key leaves the bit set for defaulting.
          formatted = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("formatted",
              "formatted", reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          sign = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sign", "sign", reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          signLord = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("signLord",
              "signLord", reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          starLord = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("starLord",
              "starLord", reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          subLord = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subLord",
              "subLord", reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          subSubLord = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subSubLord",
              "subSubLord", reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          nakshatra = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nakshatra",
              "nakshatra", reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          // An explicit null is stored and still clears the bit, so that null reaches the
          // constructor instead of a default.
          longitude = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          house = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          retrograde = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x200.inv()
        }
      }
    }
    reader.endObject()
    // 0xfffffc00 is -1 with the low ten bits (0x3ff) cleared, so every key was present; the String
    // casts below hold because a string bit is only cleared after a non-null read.
    if (mask0 == 0xfffffc00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return KpPointDto(
        formatted = formatted as String,
        sign = sign as String,
        signLord = signLord as String,
        starLord = starLord as String,
        subLord = subLord as String,
        subSubLord = subSubLord as String,
        nakshatra = nakshatra as String,
        longitude = longitude,
        house = house,
        retrograde = retrograde
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor = this.constructorRef ?: KpPointDto::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Double::class.javaObjectType,
          Int::class.javaObjectType, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells the synthetic constructor which arguments to replace with defaults; for
      // example, a payload lacking only house leaves bit 0x100 set. The trailing null fills the
      // marker parameter.
      return localConstructor.newInstance(
          formatted,
          sign,
          signLord,
          starLord,
          subLord,
          subSubLord,
          nakshatra,
          longitude,
          house,
          retrograde,
          mask0,
          null
      )
    }
  }
}
