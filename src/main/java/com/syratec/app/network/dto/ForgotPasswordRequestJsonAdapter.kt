/*
 * Converts ForgotPasswordRequest to and from a JSON object with a single email key. fromJson walks
 * the object's names, matching each against options, and builds the request only after endObject
 * has consumed the whole object. toJson writes the one field back out. Both directions share
 * stringAdapter, which is obtained from the Moshi instance once, at construction.
 */
package com.syratec.app.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [ForgotPasswordRequest].
 */
class ForgotPasswordRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ForgotPasswordRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("email")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "email")

    /**
     * 43 is the exact length of the resulting text, so the builder never has to grow.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ForgotPasswordRequest")
        append(')')
    }

    override fun fromJson(reader: JsonReader): ForgotPasswordRequest {
        var email: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for email and -1 for any other name; a repeated email key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    email = stringAdapter.fromJson(reader)
                    if (email == null) {
                        throw Util.unexpectedNull("email", "email", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An explicit JSON null for email has already thrown above, while an absent email key
        // throws missingProperty here.
        return ForgotPasswordRequest(
            email = email ?: throw Util.missingProperty("email", "email", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ForgotPasswordRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.endObject()
    }
}
