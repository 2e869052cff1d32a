/*
 * Reads and writes ProfilesListResponse as a JSON object with one recognised key, profiles. Its
 * array is handled by a Moshi list adapter built for List<ProfileDto>, and other keys are skipped.
 */
package com.syratec.app.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProfilesListResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProfilesListResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("profiles")

    /**
     * Types.newParameterizedType keeps the element type, so each array element is read through the
     * ProfileDto adapter. An empty JSON array gives an empty list.
     */
    private val listOfProfileDtoAdapter: JsonAdapter<List<ProfileDto>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            ProfileDto::class.java), emptySet(), "profiles")

    override fun toString(): String = "GeneratedJsonAdapter(ProfilesListResponse)"

    override fun fromJson(reader: JsonReader): ProfilesListResponse {
        var profiles: List<ProfileDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A null for the whole array throws unexpectedNull here, and an absent key throws
                // missingProperty once the object is closed.
                0 -> profiles = listOfProfileDtoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("profiles", "profiles", reader)
            }
        }
        reader.endObject()
        return ProfilesListResponse(
            profiles = profiles ?: throw Util.missingProperty("profiles", "profiles", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProfilesListResponse?) {
        // Null input is rejected, so only a nullSafe() wrapper writes JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("profiles")
        listOfProfileDtoAdapter.toJson(writer, value_.profiles)
        writer.endObject()
    }
}
