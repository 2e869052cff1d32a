/*
 * Converts HoraryRulingPlanetsDto to and from JSON with Moshi, handling seven keys: six strings
 * and one string list. fromJson matches each incoming key against options, decodes it with the
 * shared string or list adapter, and clears that key's bit in a mask. When all seven keys arrive,
 * the object is built directly. Otherwise a reflective constructor that also takes the mask is
 * looked up once and cached in constructorRef. toJson emits every property in a fixed order.
 */
package com.syratec.app.network.dto

import g8.StringTable
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

// Moshi adapter for HoraryRulingPlanetsDto; mask0 clears one bit per property read, and any
// property not read falls back to its constructor default.

class HoraryRulingPlanetsDtoJsonAdapter(moshi:
    Moshi,
) : JsonAdapter<HoraryRulingPlanetsDto>() {
    /**
     * Key order here fixes the index selectName returns, so the when branches in fromJson and the
     * bit each one clears depend on it; inserting a key would shift every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "dayLord",
        "ascSignLord",
        "ascStarLord",
        "moonSignLord",
        "moonStarLord",
        "rps",
        "asOfIST",
    )
    /**
     * This one adapter is shared by all six string keys, for both reading and writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "dayLord",
    )

    /**
     * Built for the parameterised type List<String>, so each element of rps is decoded as a
     * string.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "rps")

    /**
     * Filled lazily by the fallback branch of fromJson; two threads racing there each look up and
     * store an equivalent constructor, so the race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<HoraryRulingPlanetsDto>? = null

    override fun toString(): String = StringTable.lookup(44, "GeneratedJsonAdapter(HoraryRulingPlanetsDto)")

    override fun fromJson(reader: JsonReader): HoraryRulingPlanetsDto { var dayLord: String? = null
      var ascSignLord: String? = null
      var ascStarLord: String? = null
      var moonSignLord: String? = null
      var moonStarLord: String? = null
      var rps: List<String>? = null
      var asOfIST: String? = null
      // Starts with every bit set, and each key read clears its own bit, from 0x01 for dayLord up
      // to 0x40 for asOfIST, so a complete object leaves only bits above 0x40 set.
      var mask0 = -1
      reader.beginObject()
      while (reader.hasNext()) {
        // selectName yields -1 for a name not in options, and otherwise the key's position in
        // options.
        when (reader.selectName(options)) {
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }

          0 -> {
            // A JSON null for a required string is rejected rather than stored, so a key that is
            // present always yields a non-null value.
            dayLord = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dayLord",
                    "dayLord", reader)
            mask0 = mask0 and 1.inv()
          }

          1 -> {
            ascSignLord = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ascSignLord",
                    "ascSignLord", reader)
            mask0 = mask0 and 2.inv()
          }

          2 -> {
            ascStarLord = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ascStarLord",
                    "ascStarLord", reader)
            mask0 = mask0 and 4.inv()
          }

          3 -> {
            moonSignLord = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("moonSignLord",
                    "moonSignLord", reader)
            mask0 = mask0 and 8.inv()
          }

          4 -> {
            moonStarLord = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("moonStarLord",
                    "moonStarLord", reader)
            mask0 = mask0 and 0x10.inv()
          }

          5 -> {
            rps = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rps", "rps",
                    reader)
            mask0 = mask0 and 0x20.inv()
          }

          6 -> {
            asOfIST = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("asOfIST",
                    "asOfIST", reader)
            mask0 = mask0 and 0x40.inv()
          }
        }
      }
      reader.endObject()
      // True only when all seven low bits were cleared, meaning every key was present, so the
      // casts below cannot fail. A duplicate key just overwrites its value and leaves the mask as
      // it was.
      if (mask0 == 0x7f.inv()) {
        return HoraryRulingPlanetsDto(
          dayLord = dayLord as String,
          ascSignLord = ascSignLord as String,
          ascStarLord = ascStarLord as String,
          moonSignLord = moonSignLord as String,
          moonStarLord = moonStarLord as String,
          rps = rps as List<String>,
          asOfIST = asOfIST as String,
        )
      } else {
        // Example: if rps is absent, mask0 is 0x5f.inv(), which keeps bit 0x20 set. That mask is
        // passed after the seven values, with null in the marker slot, so the constructor can tell
        // which arguments to replace with defaults.
        val localConstructor: Constructor<HoraryRulingPlanetsDto> = this.constructorRef ?:
            HoraryRulingPlanetsDto::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            List::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(
          dayLord,
          ascSignLord,
          ascStarLord,
          moonSignLord,
          moonStarLord,
          rps,
          asOfIST,
          mask0,
          null,
        )
      }
    }

    /**
     * Writes all seven keys in a fixed order, however the object was read; a null value is refused
     * rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: HoraryRulingPlanetsDto?) {
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("dayLord")
      stringAdapter.toJson(writer, value_.dayLord)
      writer.name("ascSignLord")
      stringAdapter.toJson(writer, value_.ascSignLord)
      writer.name("ascStarLord")
      stringAdapter.toJson(writer, value_.ascStarLord)
      writer.name("moonSignLord")
      stringAdapter.toJson(writer, value_.moonSignLord)
      writer.name("moonStarLord")
      stringAdapter.toJson(writer, value_.moonStarLord)
      writer.name("rps")
      listOfStringAdapter.toJson(writer, value_.rps)
      writer.name("asOfIST")
      stringAdapter.toJson(writer, value_.asOfIST)
      writer.endObject()
    }
  }
