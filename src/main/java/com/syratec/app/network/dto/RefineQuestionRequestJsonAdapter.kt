/*
 * Reads and writes a RefineQuestionRequest as a JSON object with one required string field,
 * question, and hands the string itself to Moshi's String adapter. fromJson walks the object's
 * names, keeps only question and skips the rest; toJson writes just that one name.
 */
package com.syratec.app.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class RefineQuestionRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<RefineQuestionRequest>() {
  /**
   * selectName returns 0 for question and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("question")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "question")

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("RefineQuestionRequest").append(')') }

  public override fun fromJson(reader: JsonReader): RefineQuestionRequest {
    reader.beginObject()
    var question: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // An explicit JSON null fails here; a repeated key overwrites the earlier value.
        0 -> question = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("question",
            "question", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing question fails only after the whole object has been read.
    return RefineQuestionRequest(
      question = question ?: throw Util.missingProperty("question", "question", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RefineQuestionRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("question")
    this.stringAdapter.toJson(writer, value_.question)
    writer.endObject()
  }
}
