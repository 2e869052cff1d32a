/*
 * Converts CreateReadingRequest to and from JSON with Moshi, handing each field to a per-type
 * adapter fetched once at construction. Reading fills ten locals and clears one mask bit for each
 * optional field seen. It then calls the plain constructor if every optional field appeared, or
 * otherwise the default-arguments constructor, found by reflection and cached. Writing emits all
 * ten names in declaration order. period must be present and non-null, or reading throws.
 */
package com.syratec.app.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CreateReadingRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateReadingRequest>() {
    /**
     * selectName returns the index of the matched name in this list, so this order must match the
     * when branches 0 to 9 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("period", "targetDate",
        "monthSelect", "monthYear", "yearSelect", "profileBId", "themeKey", "eventKey",
        "muhurtaStart", "muhurtaEnd")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "period")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "targetDate")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "monthYear")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "profileBId")

    /**
     * Set by the first read that needs defaults; if two threads race here, each looks it up and
     * either result is kept.
     */
    @Volatile
    private var constructorRef: Constructor<CreateReadingRequest>? = null

    /**
     * 42 is the exact result length: 21 for the prefix, 20 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("CreateReadingRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): CreateReadingRequest {
        reader.beginObject()
        var period: String? = null
        var targetDate: String? = null
        var monthSelect: String? = null
        var monthYear: Int? = null
        var yearSelect: Int? = null
        var profileBId: Long? = null
        var themeKey: String? = null
        var eventKey: String? = null
        var muhurtaStart: String? = null
        var muhurtaEnd: String? = null
        // Starts with all bits set; bits 1 to 9 track targetDate through muhurtaEnd, and any bit
        // left set makes that parameter take its default. Bit 0 belongs to period and is never
        // cleared.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown names are dropped along with their values, so extra keys don't fail
                    // the read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    period = this.stringAdapter.fromJson(reader)
                    // A JSON null for period fails here; an absent period is caught after the
                    // loop.
                    if (period == null) {
                        throw Util.unexpectedNull("period", "period", reader)
                    }
                }
                1 -> {
                    targetDate = this.nullableStringAdapter.fromJson(reader)
                    // -3 is ~2, which clears bit 1. An explicit JSON null still clears it, so null
                    // is passed as given. A repeated key overwrites the earlier value.
                    mask0 = mask0 and -3
                }
                2 -> {
                    monthSelect = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -5
                }
                3 -> {
                    monthYear = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and -9
                }
                4 -> {
                    yearSelect = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and -17
                }
                5 -> {
                    profileBId = this.nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and -33
                }
                6 -> {
                    themeKey = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -65
                }
                7 -> {
                    eventKey = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -129
                }
                8 -> {
                    muhurtaStart = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -257
                }
                9 -> {
                    muhurtaEnd = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -513
                }
            }
        }
        reader.endObject()
        // -1023 is ~1022, meaning bits 1 to 9 are all cleared and no default is needed. A body
        // with only period and targetDate leaves mask0 at -3 and takes the else branch.
        if (mask0 == -1023) {
            if (period == null) {
                throw Util.missingProperty("period",
                        "period", reader)
            }
            @Suppress("UNCHECKED_CAST")
            return CreateReadingRequest(
                period, targetDate, monthSelect, monthYear, yearSelect, profileBId, themeKey,
                eventKey, muhurtaStart, muhurtaEnd
            )
        } else {
            // Looks up the ten field types followed by an int mask and the marker, which is the
            // shape of Kotlin's synthetic default-arguments constructor.
            val localConstructor = this.constructorRef ?:
                    CreateReadingRequest::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, Int::class.javaObjectType,
                    Int::class.javaObjectType, Long::class.javaObjectType, String::class.java,
                    String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            if (period == null) {
                throw Util.missingProperty("period",
                        "period", reader)
            }
            // Each parameter whose bit in mask0 is still set takes its declared default, which
            // here is null for every optional field.
            return localConstructor.newInstance(
                period,
                targetDate,
                monthSelect,
                monthYear,
                yearSelect,
                profileBId,
                themeKey,
                eventKey,
                muhurtaStart,
                muhurtaEnd,
                mask0,
                null
            )
        }
    }

    /**
     * Each name is written even when its value is null; a null request itself throws instead of
     * being written.
     */
    override fun toJson(writer: JsonWriter, value_: CreateReadingRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("period")
        this.stringAdapter.toJson(writer, value_.period)
        writer.name("targetDate")
        this.nullableStringAdapter.toJson(writer, value_.targetDate)
        writer.name("monthSelect")
        this.nullableStringAdapter.toJson(writer, value_.monthSelect)
        writer.name("monthYear")
        this.nullableIntAdapter.toJson(writer, value_.monthYear)
        writer.name("yearSelect")
        this.nullableIntAdapter.toJson(writer, value_.yearSelect)
        writer.name("profileBId")
        this.nullableLongAdapter.toJson(writer, value_.profileBId)
        writer.name("themeKey")
        this.nullableStringAdapter.toJson(writer, value_.themeKey)
        writer.name("eventKey")
        this.nullableStringAdapter.toJson(writer, value_.eventKey)
        writer.name("muhurtaStart")
        this.nullableStringAdapter.toJson(writer, value_.muhurtaStart)
        writer.name("muhurtaEnd")
        this.nullableStringAdapter.toJson(writer, value_.muhurtaEnd)
        writer.endObject()
    }
}
