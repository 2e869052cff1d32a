/*
 * Reads and writes RulingPlanetsResponseDto as a JSON object with the members "ok", "city", "rp"
 * and "error". fromJson requires a non-null boolean for "ok" but lets the other three be JSON
 * null, and it clears one mask bit for each member it sees. It then either calls the primary
 * constructor or, when something was missing, the cached mask-taking constructor, so the data
 * class defaults fill the gaps. Nested "city" and "rp" objects go through whatever adapters Moshi
 * returns for their classes.
 */
package com.syratec.app.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RulingPlanetsResponseDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RulingPlanetsResponseDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ok", "city", "rp", "error")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "ok")

  private val nullableRpCityDtoAdapter: JsonAdapter<RpCityDto?> = moshi.adapter(RpCityDto::class.java,
      emptySet(), "city")

  private val nullableRulingPlanetsDtoAdapter: JsonAdapter<RulingPlanetsDto?> =
      moshi.adapter(RulingPlanetsDto::class.java, emptySet(), "rp")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "error")

  @Volatile
  private var constructorRef: Constructor<RulingPlanetsResponseDto>? = null

  override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("RulingPlanetsResponseDto").append(')') }

  override fun fromJson(reader: JsonReader): RulingPlanetsResponseDto {
    // This false is only a placeholder for an absent "ok"; the mask-taking constructor replaces it
    // with the class default.
    var ok: Boolean? = false
    var city: RpCityDto? = null
    var rp: RulingPlanetsDto? = null
    var error: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          ok = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ok", "ok", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          city = nullableRpCityDtoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          rp = nullableRulingPlanetsDtoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          error = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: a body with only "ok" and "rp" leaves mask0 = 0xfffffffa with bits 1 and 3 still
    // set, so the reflective path runs and city and error default to null.
    if (mask0 == 0xfffffff0.toInt()) {
      // Every defaulted parameter was present
      return RulingPlanetsResponseDto(ok!!, city, rp, error)
    }
    val localConstructor: Constructor<RulingPlanetsResponseDto> = this.constructorRef ?:
        RulingPlanetsResponseDto::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
        RpCityDto::class.java, RulingPlanetsDto::class.java, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    return localConstructor.newInstance(ok, city, rp, error, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: RulingPlanetsResponseDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every member name is written, but whether a null "city", "rp" or "error" appears in the
    // output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("ok")
    booleanAdapter.toJson(writer, value_.ok)
    writer.name("city")
    nullableRpCityDtoAdapter.toJson(writer, value_.city)
    writer.name("rp")
    nullableRulingPlanetsDtoAdapter.toJson(writer, value_.rp)
    writer.name("error")
    nullableStringAdapter.toJson(writer, value_.error)
    writer.endObject()
  }
}
