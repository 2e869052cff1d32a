/*
 * Converts PlanLimitsDto to and from JSON, letting absent keys take the data class defaults.
 * fromJson reads each known key through the int, string or boolean adapter, rejects explicit
 * nulls, and clears one bit of a mask per key seen. When all seven keys appeared it calls the
 * normal constructor; otherwise it calls the Kotlin defaults constructor, found by reflection once
 * and cached, passing the mask so that missing fields get their defaults. toJson writes every
 * field.
 */
package com.syratec.app.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.Volatile

class PlanLimitsDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PlanLimitsDto>() {
    /**
     * Index i in this list matches branch i in fromJson and bit i (value 1 shl i) of the presence
     * mask.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "profiles",
            "readings",
            "readingLabel",
            "extraProfilePrice",
            "extraReadingsPrice",
            "extraReadingsCount",
            "oneTime",
        )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "profiles")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "readingLabel")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "oneTime")

    /**
     * Cached across calls, so the reflective lookup runs only on the first decode that has missing
     * keys.
     */
    @Volatile
    private var constructorRef: Constructor<PlanLimitsDto>? = null

    override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(").append("PlanLimitsDto").append(')') }

    override fun fromJson(reader: JsonReader): PlanLimitsDto {
        // Locals hold, in order, profiles, readings, readingLabel, extraProfilePrice,
        // extraReadingsPrice, extraReadingsCount and oneTime; the starting values are only
        // placeholders when a key is absent.
        var profiles = 0
        var readings = 0
        var id: String? = null
        var plusOne = 0
        var plusAssist = 0
        var plusList = 0
        var plusUnlimited = false

        reader.beginObject()
        // Each bit cleared in the mask marks a property that was present in the JSON
        var minID = -1
        while (reader.hasNext()) {
            val idx = reader.selectName(options)
            when (idx) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                // Each branch stores the value and then clears that property's bit, for example
                // bit 0 for profiles.
                0 -> { val v = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("profiles", "profiles", reader); profiles = v; minID = minID and 1.inv(); continue }
                1 -> { val v = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("readings", "readings", reader); readings = v; minID = minID and 2.inv(); continue }
                2 -> { val v = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("readingLabel", "readingLabel", reader); id = v; minID = minID and 4.inv(); continue }
                3 -> { val v = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("extraProfilePrice", "extraProfilePrice", reader); plusOne = v; minID = minID and 8.inv(); continue }
                4 -> { val v = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("extraReadingsPrice", "extraReadingsPrice", reader); plusAssist = v; minID = minID and 0x10.inv(); continue }
                5 -> { val v = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("extraReadingsCount", "extraReadingsCount", reader); plusList = v; minID = minID and 0x20.inv(); continue }
                6 -> {
                    val v = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("oneTime", "oneTime", reader)
                    plusUnlimited = v
                    minID = minID and 0x40.inv()
                    continue
                }
                else -> continue
            }
        }
        reader.endObject()
        // Starting from -1 (all bits set), clearing bits 0 through 6 gives -128, so this test
        // holds only when every key appeared. With only profiles and oneTime present, the mask is
        // -1, then -2, then -66.
        if (minID == -128) {
            return PlanLimitsDto(
                profiles = profiles,
                readings = readings,
                readingLabel = id as String,
                extraProfilePrice = plusOne,
                extraReadingsPrice = plusAssist,
                extraReadingsCount = plusList,
                oneTime = plusUnlimited,
            )
        }
        val localConstructor = constructorRef ?: run {
            // Kotlin's defaults constructor takes the seven property types, then an int mask, then
            // the DefaultConstructorMarker class.
            val types = arrayOfNulls<Class<*>>(9)
            types[0] = Int::class.javaPrimitiveType
            types[1] = Int::class.javaPrimitiveType
            types[2] = String::class.java
            types[3] = Int::class.javaPrimitiveType
            types[4] = Int::class.javaPrimitiveType
            types[5] = Int::class.javaPrimitiveType
            types[6] = Boolean::class.javaPrimitiveType
            types[7] = Int::class.javaPrimitiveType
            types[8] = Util.DEFAULT_CONSTRUCTOR_MARKER
            PlanLimitsDto::class.java.getDeclaredConstructor(*types).also { constructorRef = it }
        }
        // Set bits in the mask tell the constructor which arguments to replace with defaults, so a
        // null id is ignored when readingLabel was absent; the trailing null fills the marker
        // slot.
        return localConstructor.newInstance(
            profiles, readings, id, plusOne, plusAssist, plusList, plusUnlimited, minID, null
        )
    }

    override fun toJson(writer: JsonWriter, value_: PlanLimitsDto?) {
        // Every field is written, including those still at their default values, in the same order
        // as options.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("profiles")
        intAdapter.toJson(writer, value_.profiles)
        writer.name("readings")
        intAdapter.toJson(writer, value_.readings)
        writer.name("readingLabel")
        stringAdapter.toJson(writer, value_.readingLabel)
        writer.name("extraProfilePrice")
        intAdapter.toJson(writer, value_.extraProfilePrice)
        writer.name("extraReadingsPrice")
        intAdapter.toJson(writer, value_.extraReadingsPrice)
        writer.name("extraReadingsCount")
        intAdapter.toJson(writer, value_.extraReadingsCount)
        writer.name("oneTime")
        booleanAdapter.toJson(writer, value_.oneTime)
        writer.endObject()
    }
}
