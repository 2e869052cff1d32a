/*
 * Converts a JSON object with one required predictions array to and from PredictionsListResponse,
 * delegating the list itself to a Moshi list adapter built in the constructor. fromJson skips any
 * other names, fails on an explicit null and fails again if the name never appears. toJson always
 * writes the single predictions name.
 */
package com.syratec.app.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PredictionsListResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PredictionsListResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("predictions")

  private val listOfPredictionListItemDtoAdapter:
      JsonAdapter<List<PredictionListItemDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      PredictionListItemDto::class.java), emptySet(), "predictions")

  override fun toString(): String = buildString(45) { append("GeneratedJsonAdapter(PredictionsListResponse)") }

  override fun fromJson(reader: JsonReader): PredictionsListResponse {
    var predictions: List<PredictionListItemDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // If predictions appears twice, the later value replaces the earlier one.
          predictions = listOfPredictionListItemDtoAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("predictions", "predictions", reader)
        }
      }
    }
    reader.endObject()
    // Reaching here with null means the predictions name was never in the object.
    return if (predictions != null) {
      PredictionsListResponse(
        predictions = predictions
      )
    } else {
      throw Util.missingProperty("predictions", "predictions",
          reader)
    }
  }

  override fun toJson(writer: JsonWriter, value_: PredictionsListResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("predictions")
    listOfPredictionListItemDtoAdapter.toJson(writer, value_.predictions)
    writer.endObject()
  }
}
