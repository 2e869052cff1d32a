/*
 * Reads and writes ProfileResponse as a JSON object whose only recognised key, profile, is
 * delegated to Moshi's ProfileDto adapter. Other keys are skipped on read.
 */
package com.syratec.app.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProfileResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProfileResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("profile")

    /**
     * This adapter is looked up from the Moshi instance, so nested parsing follows whichever
     * ProfileDto adapter it resolves, including that adapter's null and missing-field errors.
     */
    private val profileDtoAdapter: JsonAdapter<ProfileDto> = moshi.adapter(ProfileDto::class.java,
            emptySet(), "profile")

    override fun toString(): String = "GeneratedJsonAdapter(ProfileResponse)"

    override fun fromJson(reader: JsonReader): ProfileResponse {
        var profile: ProfileDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A null profile value throws unexpectedNull, and a missing key throws
                // missingProperty after endObject. With a duplicate key, the last one wins.
                0 -> profile = profileDtoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("profile", "profile", reader)
            }
        }
        reader.endObject()
        return ProfileResponse(
            profile = profile ?: throw Util.missingProperty("profile", "profile", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProfileResponse?) {
        // There is no null handling here, so null input throws instead of writing JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("profile")
        profileDtoAdapter.toJson(writer, value_.profile)
        writer.endObject()
    }
}
