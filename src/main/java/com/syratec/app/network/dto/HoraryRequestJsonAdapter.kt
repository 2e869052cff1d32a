/*
 * Reads and writes a HoraryRequest as a JSON object holding a single required int under the key
 * number. Unknown keys are skipped on read, while a null or absent number causes an exception, so
 * a request that is returned always carries a value.
 */
package com.syratec.app.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HoraryRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HoraryRequest>() {

    private val options = JsonReader.Options.of("number")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "number")

    override fun toJson(writer: JsonWriter, value_: HoraryRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("number")
        intAdapter.toJson(writer, value_.number)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): HoraryRequest {
        reader.beginObject()
        var number: Int? = null
        while (reader.hasNext()) {
            // Only index 0 exists in options; any other name yields -1 and is discarded together
            // with its value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> number = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number", "number", reader)
            }
        }
        // Absence is detected only after endObject: input {} reaches this point with number still
        // null and throws missingProperty.
        reader.endObject()
        return HoraryRequest(
            number = number ?: throw Util.missingProperty("number", "number", reader),
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(HoraryRequest)"
}
