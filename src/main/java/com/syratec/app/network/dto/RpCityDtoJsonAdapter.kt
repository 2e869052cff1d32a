/*
 * Converts RpCityDto to and from a JSON object with the required string keys "key" and "label".
 * Missing or null values raise an error, and unknown keys are ignored.
 */
package com.syratec.app.network.dto

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class RpCityDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RpCityDto>() {
    /**
     * The order gives selectName's indexes: 0 for key and 1 for label.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("key",
            "label")

    /**
     * One String adapter serves both fields.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "key")

    /**
     * The capacity of 31 is the length of "GeneratedJsonAdapter(RpCityDto)": 21 + 9 + 1
     * characters.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("RpCityDto").append(')')
    }

    override fun fromJson(reader: JsonReader): RpCityDto {
        var key: String? = null
        var label: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognised keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                    }
                // A JSON null throws; if a key repeats, the later value wins.
                0 -> {
                    // key
                    key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key",
                            reader)
                    }
                1 -> {
                    // label
                    label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label",
                            "label", reader)
                    }
            }
        }
        reader.endObject()
        // No parameter has a default, so the primary constructor is always called directly and no
        // mask is needed.
        return RpCityDto(
            key = key ?: throw Util.missingProperty("key", "key", reader),
            label = label ?: throw Util.missingProperty("label", "label", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RpCityDto?) {
        // A null value is rejected unless the adapter is wrapped in nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.endObject()
    }
}
