/*
 * Converts MeResponse to and from JSON, handing each field to an adapter taken from the given
 * Moshi instance. fromJson walks the object once, matching keys by their position in options and
 * skipping unknown keys, then builds the result after endObject. toJson writes both keys in a
 * fixed order.
 */
package com.syratec.app.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MeResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MeResponse>() {
    /**
     * The position of each name is the index selectName returns, so this order must match the when
     * branches in fromJson: 0 is user, 1 is readingState.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user", "readingState")
    private val userDtoAdapter: JsonAdapter<UserDto> = moshi.adapter(UserDto::class.java, emptySet(), "user")
    private val nullableReadingStateDtoAdapter: JsonAdapter<ReadingStateDto?> = moshi.adapter(ReadingStateDto::class.java, emptySet(), "readingState")

    override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(").append("MeResponse").append(')') }

    override fun fromJson(reader: JsonReader): MeResponse {
        var user: UserDto? = null
        var readingState: ReadingStateDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for user fails here at once, while a missing user key
                // fails only after the whole object has been read.
                0 -> user = userDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user", reader)
                // readingState may be null or absent; both leave the local as null.
                1 -> readingState = nullableReadingStateDtoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are consumed with their values, so extra server fields do not
                    // break decoding.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A repeated key keeps its last value, because each match simply overwrites the local.
        return MeResponse(
            user = user ?: throw Util.missingProperty("user", "user", reader),
            readingState = readingState,
        )
    }

    override fun toJson(writer: JsonWriter, value_: MeResponse?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("user")
        userDtoAdapter.toJson(writer, value_.user)
        writer.name("readingState")
        nullableReadingStateDtoAdapter.toJson(writer, value_.readingState)
        writer.endObject()
    }
}
