/*
 * Reads and writes QuestionRequest as a JSON object with a single string key, question, through
 * Moshi's String adapter. Unknown keys are skipped when reading.
 */
package com.syratec.app.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class QuestionRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<QuestionRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("question")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "question")

    override fun toString(): String = "GeneratedJsonAdapter(QuestionRequest)"

    override fun fromJson(reader: JsonReader): QuestionRequest {
        var question: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches against options, giving 0 for question and -1 for anything else.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for question throws unexpectedNull, and an empty string is accepted
                // as is. A missing key throws missingProperty after endObject.
                0 -> question = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("question", "question", reader)
            }
        }
        reader.endObject()
        return QuestionRequest(
            question = question ?: throw Util.missingProperty("question", "question", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: QuestionRequest?) {
        // Null input throws rather than writing JSON null, so wrap the adapter with nullSafe()
        // where null must be serialised.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("question")
        stringAdapter.toJson(writer, value_.question)
        writer.endObject()
    }
}
