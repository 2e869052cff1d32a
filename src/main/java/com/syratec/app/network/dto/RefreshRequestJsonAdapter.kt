/*
 * Maps a RefreshRequest to and from a JSON object whose only required field is refreshToken, with
 * the value handled by Moshi's String adapter. Other names are skipped on read, and toJson writes
 * just that one field.
 */
package com.syratec.app.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class RefreshRequestJsonAdapter(moshi: Moshi) : JsonAdapter<RefreshRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("refreshToken")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "refreshToken")

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("RefreshRequest").append(')') }

  public override fun fromJson(reader: JsonReader): RefreshRequest {
    reader.beginObject()
    var refreshToken: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // An explicit null for refreshToken fails at once, while a later duplicate key replaces an
        // earlier one.
        0 -> refreshToken = this.stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("refreshToken", "refreshToken", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absence is detected only after endObject, so the whole object is consumed before the
    // missing-property error.
    return RefreshRequest(
      refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken", "refreshToken",
          reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RefreshRequest?) {
    // Null values are rejected; callers that need null must wrap the adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("refreshToken")
    this.stringAdapter.toJson(writer, value_.refreshToken)
    writer.endObject()
  }
}
