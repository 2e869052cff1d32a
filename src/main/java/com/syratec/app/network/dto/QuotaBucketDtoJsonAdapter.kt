/*
 * Reads and writes QuotaBucketDto as a JSON object, matching incoming keys against a fixed option
 * table and handing each value to an Int, nullable String or nullable Int adapter taken from the
 * Moshi instance. fromJson seeds every field with the same default the data class declares, so a
 * key missing from the input keeps that default, while unknown keys are skipped. toJson writes the
 * six names in declaration order.
 */
package com.syratec.app.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class QuotaBucketDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<QuotaBucketDto>() {
    /**
     * selectName returns the position of the matched name in this list, so the when branches in
     * fromJson must keep this exact order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "used",
            "cap",
            "remaining",
            "periodStart",
            "periodEnd",
            "daysUntilReset",
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "used",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "periodStart",
        )


    /**
     * javaObjectType asks for the boxed Integer adapter, which is what lets daysUntilReset read
     * and write null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "daysUntilReset",
        )

    override fun toString(): String = "GeneratedJsonAdapter(QuotaBucketDto)"

    override fun fromJson(reader: JsonReader): QuotaBucketDto {
        var used = 0
        var cap = 0
        var remaining = 0
        var periodStart: String? = null
        var periodEnd: String? = null
        var daysUntilReset: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for used, cap or remaining fails parsing rather than becoming zero;
                // only an absent key yields the zero default.
                0 ->
                    used = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("used", "used", reader)

                1 ->
                    cap = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cap", "cap", reader)

                2 ->
                    remaining = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("remaining", "remaining", reader)

                3 ->
                    periodStart = nullableStringAdapter.fromJson(reader)
                4 ->
                    periodEnd = nullableStringAdapter.fromJson(reader)
                5 ->
                    daysUntilReset = nullableIntAdapter.fromJson(reader)

                -1 -> {
                    // Any extra key is consumed together with its whole value, including nested
                    // objects or arrays, so the loop continues at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return QuotaBucketDto(
            used = used,
            cap = cap,
            remaining = remaining,
            periodStart = periodStart,
            periodEnd = periodEnd,
            daysUntilReset = daysUntilReset,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: QuotaBucketDto?,
    ) {
        // Only non-null values can be written here; wrap the adapter with nullSafe where a bucket
        // may be null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("used")
        intAdapter.toJson(writer, value.used)
        writer.name("cap")
        intAdapter.toJson(writer, value.cap)
        writer.name("remaining")
        intAdapter.toJson(writer, value.remaining)
        writer.name("periodStart")
        nullableStringAdapter.toJson(writer, value.periodStart)


        writer.name("periodEnd")
        nullableStringAdapter.toJson(writer, value.periodEnd)
        writer.name("daysUntilReset")
        nullableIntAdapter.toJson(writer, value.daysUntilReset)
        writer.endObject()
    }
}
