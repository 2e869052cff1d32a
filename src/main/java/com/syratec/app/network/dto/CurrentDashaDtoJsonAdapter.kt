/*
 * Reads and writes a CurrentDashaDto as a JSON object with four keys, each holding a
 * DashaPeriodDto or null. One shared nested adapter handles every key. fromJson keeps a bitmask of
 * which keys appeared. If all four appeared, it calls the plain constructor. Otherwise it calls
 * Kotlin's default-arguments constructor so that missing keys take their declared defaults.
 */
package com.syratec.app.network.dto

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CurrentDashaDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CurrentDashaDto>() {
  /**
   * Key order sets the indices that selectName returns: maha is 0 through sookshma 3. Any other
   * key gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("maha", "antar", "pratyantar",
      "sookshma")

  /**
   * All four keys share this one adapter. It accepts JSON null and returns null for it.
   */
  private val nullableDashaPeriodDtoAdapter: JsonAdapter<DashaPeriodDto?> =
      moshi.adapter(DashaPeriodDto::class.java, emptySet(), "maha")

  /**
   * Cached on the first read that lacks a key. Threads that race may each look the constructor up,
   * which is harmless.
   */
  @Volatile
  private var constructorRef: Constructor<CurrentDashaDto>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter").append('(').append("CurrentDashaDto").append(')') }

  override fun fromJson(reader: JsonReader): CurrentDashaDto {
    var maha: DashaPeriodDto? = null
    var antar: DashaPeriodDto? = null
    var pratyantar: DashaPeriodDto? = null
    var sookshma: DashaPeriodDto? = null
    // All bits start set, and each key that is read clears its own bit. Only bits 0 to 3 matter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          maha = nullableDashaPeriodDtoAdapter.fromJson(reader)
          // A JSON null still clears the bit. The null is then passed on explicitly, which here
          // equals the default.
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          antar = nullableDashaPeriodDtoAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          pratyantar = nullableDashaPeriodDtoAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          sookshma = nullableDashaPeriodDtoAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This value means all four bits were cleared, so every key was present. Example: only maha
    // read gives -2, so the code takes the else branch.
    if (mask0 == 0xfffffff0.toInt()) {
      return CurrentDashaDto(
        maha = maha,
        antar = antar,
        pratyantar = pratyantar,
        sookshma = sookshma,
      )
    } else {
      // The parameter list must match the four fields plus the Int mask and the marker. Changing
      // the fields in CurrentDashaDto requires changing this list.
      val localConstructor: Constructor<CurrentDashaDto> = this.constructorRef ?:
          CurrentDashaDto::class.java.getDeclaredConstructor(DashaPeriodDto::class.java,
          DashaPeriodDto::class.java, DashaPeriodDto::class.java, DashaPeriodDto::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      // Set bits tell the constructor which arguments to replace with defaults. The trailing null
      // fills the marker parameter.
      return localConstructor.newInstance(
          maha,
          antar,
          pratyantar,
          sookshma,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CurrentDashaDto?) {
    // A null top-level value is rejected here. Writing a nullable value needs a nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("maha")
    nullableDashaPeriodDtoAdapter.toJson(writer, value_.maha)
    writer.name("antar")
    nullableDashaPeriodDtoAdapter.toJson(writer, value_.antar)
    writer.name("pratyantar")
    nullableDashaPeriodDtoAdapter.toJson(writer, value_.pratyantar)
    writer.name("sookshma")
    nullableDashaPeriodDtoAdapter.toJson(writer, value_.sookshma)
    writer.endObject()
  }
}
