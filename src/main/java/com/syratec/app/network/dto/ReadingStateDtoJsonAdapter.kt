/*
 * Reads and writes ReadingStateDto as a JSON object, resolving keys through a fixed option table
 * and delegating values to String, Int, Boolean and nullable QuotaBucketDto adapters from the
 * Moshi instance. The free and monthly objects are decoded by whatever adapter Moshi supplies for
 * QuotaBucketDto, so their parsing rules live there. In fromJson, plan is the only key that must
 * appear; every other field keeps the data class default when its key is absent. toJson writes all
 * eight names in declaration order.
 */
package com.syratec.app.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReadingStateDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ReadingStateDto>() {
    /**
     * Positions here are the indices selectName returns; the when branches below rely on this
     * order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "plan",
            "free",
            "monthly",
            "extras",
            "totalRemaining",
            "canRead",
            "source",
            "lifetimeReadings",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "plan",
        )

    /**
     * Shared by free and monthly; it accepts JSON null, so either bucket may end up null, which
     * hasPaidCredits counts as zero remaining.
     */
    private val nullableQuotaBucketDtoAdapter: JsonAdapter<QuotaBucketDto?> =
        moshi.adapter(
            QuotaBucketDto::class.java,
            emptySet(),
            "free",
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "extras",
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java,
            emptySet(),
            "canRead",
        )

    override fun toString(): String = "GeneratedJsonAdapter(ReadingStateDto)"

    override fun fromJson(reader: JsonReader): ReadingStateDto {
        // plan starts as null because it has no default value; a nullable local is how its absence
        // is detected after the loop.
        var plan: String? = null
        var free: QuotaBucketDto? = null
        var monthly: QuotaBucketDto? = null
        var extras = 0
        var totalRemaining = 0
        var canRead = false
        var source = "none"
        var lifetimeReadings = 0

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    plan = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("plan", "plan", reader)

                1 ->
                    free = nullableQuotaBucketDtoAdapter.fromJson(reader)
                2 ->
                    monthly = nullableQuotaBucketDtoAdapter.fromJson(reader)
                // A JSON null for extras, totalRemaining, canRead, source or lifetimeReadings
                // fails parsing instead of falling back to the default.
                3 ->
                    extras = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("extras", "extras", reader)

                4 ->
                    totalRemaining =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalRemaining", "totalRemaining", reader)

                5 ->
                    canRead = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canRead", "canRead", reader)

                6 ->
                    source = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("source", "source", reader)

                7 ->
                    lifetimeReadings = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lifetimeReadings", "lifetimeReadings", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"plan":"basic"} gives null buckets, zero counts, canRead false and source
        // "none", while an object without plan throws missingProperty.
        return ReadingStateDto(
            plan = plan ?: throw Util.missingProperty("plan", "plan", reader),
            free = free,
            monthly = monthly,
            extras = extras,
            totalRemaining = totalRemaining,
            canRead = canRead,
            source = source,
            lifetimeReadings = lifetimeReadings,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ReadingStateDto?,
    ) {
        // Null cannot be written directly; callers wrap the adapter with nullSafe when a state may
        // be null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("plan")
        stringAdapter.toJson(writer, value.plan)
        writer.name("free")
        nullableQuotaBucketDtoAdapter.toJson(writer, value.free)
        writer.name("monthly")
        nullableQuotaBucketDtoAdapter.toJson(writer, value.monthly)
        writer.name("extras")
        intAdapter.toJson(writer, value.extras)
        writer.name("totalRemaining")
        intAdapter.toJson(writer, value.totalRemaining)
        writer.name("canRead")
        booleanAdapter.toJson(writer, value.canRead)
        writer.name("source")
        stringAdapter.toJson(writer, value.source)
        writer.name("lifetimeReadings")
        intAdapter.toJson(writer, value.lifetimeReadings)
        writer.endObject()
    }
}
