/*
 * Converts ErrorResponse to and from a JSON object with the optional keys error and detail, both
 * handled by one nullable String adapter. Reading skips unknown keys and tracks in a bitmask which
 * of the two appeared. With both present it uses the normal constructor; otherwise it uses the
 * reflective default-argument constructor, so that missing fields get their declared defaults.
 * Writing always emits both keys.
 */
package com.syratec.app.network.dto

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ErrorResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ErrorResponse>() {
    private val options: JsonReader.Options =
    JsonReader.Options.of("error", "detail")

    private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "error")

    /**
     * Caches the reflective constructor after its first lookup; volatile makes the cached value
     * visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<ErrorResponse>? = null

    override fun toJson(writer: JsonWriter, value: ErrorResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("error")
        nullableStringAdapter.toJson(writer, value.error)
        writer.name("detail")
        nullableStringAdapter.toJson(writer, value.detail)
        writer.endObject()
    }

    /**
     * 35 is 21 for the prefix, 13 for the type name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("ErrorResponse").append(')') }

    override fun fromJson(reader: JsonReader): ErrorResponse {
        var error: String? = null
        var detail: String? = null
        // Bit 0 tracks error and bit 1 tracks detail. A cleared bit means the key was present,
        // even with a JSON null value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    error = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    detail = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc is -1 with bits 0 and 1 cleared. A body with only error leaves the mask at
        // 0xfffffffd, so detail falls back to its default through the constructor below.
        return if (mask0 == 0xfffffffc.toInt()) {
            ErrorResponse(
                error = error,
                detail = detail,
            )
        } else {
            val localConstructor: Constructor<ErrorResponse> = this.constructorRef ?:
                ErrorResponse::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments follow the lookup's order: both fields, then the mask, then null for the
            // marker parameter.
            localConstructor.newInstance(
                error,
                detail,
                mask0,
                null,
            )
        }
    }
}
