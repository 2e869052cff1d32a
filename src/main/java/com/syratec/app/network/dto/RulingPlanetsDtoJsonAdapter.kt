/*
 * Converts RulingPlanetsDto to and from a JSON object with eleven members: "rps", which is a list
 * of strings, and ten string members. fromJson reads the members in any order into local variables
 * and rejects a JSON null for any of them. It also clears one bit of mask0 for each member it
 * sees. The final mask then chooses the constructor: the primary one when all eleven members were
 * present, otherwise a reflectively found one that takes the mask and is cached in constructorRef.
 * toJson writes the members back in a fixed order through the same two delegate adapters.
 */
package com.syratec.app.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RulingPlanetsDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RulingPlanetsDto>() {
  /**
   * selectName returns a member's position in this list, so the branch numbers in fromJson and the
   * bit each branch clears depend on this order; a name not listed yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("rps", "ascSign",
      "ascSignLord", "ascStarLord", "moonSign", "moonSignLord", "moonStarLord", "moonNakshatra",
      "dayName", "dayLord", "istDisplay")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "rps")

  /**
   * One adapter instance serves all ten string members, although only "ascSign" is named in its
   * lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "ascSign")

  @Volatile
  private var constructorRef: Constructor<RulingPlanetsDto>? = null

  override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("RulingPlanetsDto").append(')') }

  override fun fromJson(reader: JsonReader): RulingPlanetsDto {
    var rps: List<String>? = null
    var ascSign: String? = null
    var ascSignLord: String? = null
    var ascStarLord: String? = null
    var moonSign: String? = null
    var moonSignLord: String? = null
    var moonStarLord: String? = null
    var moonNakshatra: String? = null
    var dayName: String? = null
    var dayLord: String? = null
    var istDisplay: String? = null
    // All bits start set, and branch i clears bit i, so after the loop any set bit among the low
    // eleven marks a member that never appeared. A repeated member overwrites its local, and
    // clearing its bit again changes nothing.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null here throws from Util.unexpectedNull instead of storing null, and every
          // branch below keeps the same rule.
          rps = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rps", "rps",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          ascSign = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ascSign",
              "ascSign", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          ascSignLord = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ascSignLord",
              "ascSignLord", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          ascStarLord = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ascStarLord",
              "ascStarLord", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          moonSign = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("moonSign",
              "moonSign", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          moonSignLord = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("moonSignLord",
              "moonSignLord", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          moonStarLord = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("moonStarLord",
              "moonStarLord", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          moonNakshatra = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("moonNakshatra", "moonNakshatra", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          dayName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dayName",
              "dayName", reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          dayLord = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dayLord",
              "dayLord", reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          istDisplay = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("istDisplay",
              "istDisplay", reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffff800 has exactly the low eleven bits clear, meaning every member was read, so the
    // non-null casts below hold and no reflection is needed.
    if (mask0 == 0xfffff800.toInt()) {
      // Every defaulted parameter was present
      return RulingPlanetsDto(rps as List<String>, ascSign as String, ascSignLord as String, ascStarLord as String, moonSign as String, moonSignLord as String, moonStarLord as String, moonNakshatra as String, dayName as String, dayLord as String, istDisplay as String)
    }
    // Otherwise the constructor that takes the eleven values plus an Int mask and a marker is
    // used, and the set bits tell it which arguments to replace with the class's declared
    // defaults. For example, a body without "rps" and "dayName" leaves mask0 = 0xfffff901 (bits 0
    // and 8 set), and the nulls in those two slots are ignored.
    val localConstructor: Constructor<RulingPlanetsDto> = this.constructorRef ?:
        RulingPlanetsDto::class.java.getDeclaredConstructor(List::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    return localConstructor.newInstance(rps, ascSign, ascSignLord, ascStarLord, moonSign,
        moonSignLord, moonStarLord, moonNakshatra, dayName, dayLord, istDisplay, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: RulingPlanetsDto?) {
    // A null value is rejected rather than written as JSON null; wrapping the adapter with
    // nullSafe() allows it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All eleven members are written every time, in the order of options.
    writer.beginObject()
    writer.name("rps")
    listOfStringAdapter.toJson(writer, value_.rps)
    writer.name("ascSign")
    stringAdapter.toJson(writer, value_.ascSign)
    writer.name("ascSignLord")
    stringAdapter.toJson(writer, value_.ascSignLord)
    writer.name("ascStarLord")
    stringAdapter.toJson(writer, value_.ascStarLord)
    writer.name("moonSign")
    stringAdapter.toJson(writer, value_.moonSign)
    writer.name("moonSignLord")
    stringAdapter.toJson(writer, value_.moonSignLord)
    writer.name("moonStarLord")
    stringAdapter.toJson(writer, value_.moonStarLord)
    writer.name("moonNakshatra")
    stringAdapter.toJson(writer, value_.moonNakshatra)
    writer.name("dayName")
    stringAdapter.toJson(writer, value_.dayName)
    writer.name("dayLord")
    stringAdapter.toJson(writer, value_.dayLord)
    writer.name("istDisplay")
    stringAdapter.toJson(writer, value_.istDisplay)
    writer.endObject()
  }
}
