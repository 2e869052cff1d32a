/*
 * Reads and writes a DashaPeriodDto as a JSON object with the keys planet, startDate and endDate.
 * fromJson clears one mask bit for each key it finds. Keys it does not know are skipped. A key
 * that is missing falls back to the class default through the default-arguments constructor. An
 * explicit JSON null is an error.
 */
package com.syratec.app.network.dto

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DashaPeriodDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DashaPeriodDto>() {
  /**
   * Indices 0 to 2 follow this key order, and -1 marks an unknown key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("planet", "startDate", "endDate")

  /**
   * The String adapter may return null for JSON null. The read branches below check for that.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "planet")

  @Volatile
  private var constructorRef: Constructor<DashaPeriodDto>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter").append('(').append("DashaPeriodDto").append(')') }

  override fun fromJson(reader: JsonReader): DashaPeriodDto {
    var planet: String? = null
    var startDate: String? = null
    var endDate: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Only JSON null reaches this throw. A missing key never does, because it stays null and
          // keeps its mask bit.
          planet = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("planet", "planet", reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          startDate = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("startDate", "startDate", reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          endDate = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("endDate", "endDate", reader)
          mask0 = mask0 and 0x4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All three low bits are cleared only when every key was read. This makes the non-null casts
    // below hold.
    if (mask0 == 0xfffffff8.toInt()) {
      return DashaPeriodDto(
        planet = planet as String,
        startDate = startDate as String,
        endDate = endDate as String,
      )
    } else {
      // The parameter types must match the three String fields, the Int mask and the marker, in
      // that order.
      val localConstructor: Constructor<DashaPeriodDto> = this.constructorRef ?:
          DashaPeriodDto::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      // Example: only planet present gives mask0 -2, so startDate and endDate become empty
      // strings.
      return localConstructor.newInstance(
          planet,
          startDate,
          endDate,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: DashaPeriodDto?) {
    // A null value is rejected rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("planet")
    stringAdapter.toJson(writer, value_.planet)
    writer.name("startDate")
    stringAdapter.toJson(writer, value_.startDate)
    writer.name("endDate")
    stringAdapter.toJson(writer, value_.endDate)
    writer.endObject()
  }
}
