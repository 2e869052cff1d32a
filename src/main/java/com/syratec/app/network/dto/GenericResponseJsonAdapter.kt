/*
 * Reads and writes GenericResponse as a JSON object with ok and message keys, and skips unknown
 * keys on input. fromJson records in a bit mask which of the two defaulted properties were
 * present. When both were present it calls the normal constructor; otherwise it calls a reflective
 * constructor that fills in the declared defaults for the missing ones. That constructor is looked
 * up once and cached in constructorRef.
 */
package com.syratec.app.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [GenericResponse].
 */
class GenericResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GenericResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("ok", "message")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "ok")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "message")

    @Volatile
    private var constructorRef: Constructor<GenericResponse>? = null

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("GenericResponse")
        append(')')
    }

    override fun fromJson(reader: JsonReader): GenericResponse {
        // Starting at false rather than null keeps ok non-null on every path, so the later ok!!
        // and the reflective call both receive a value.
        var ok: Boolean? = false
        var message: String? = null
        // All bits start set. Each present property clears its bit, and a bit left set tells the
        // defaults constructor to use the declared default.
        var ordinal = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    ok = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ok",
                            "ok", reader)
                    ordinal = ordinal and 0xfffffffe.toInt()
                }
                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    ordinal = ordinal and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only both keys present gives 0xfffffffc. For {"ok":true} ordinal ends as 0xfffffffe, so
        // the reflective path runs and message falls back to null.
        if (ordinal == 0xfffffffc.toInt()) {
            return GenericResponse(
                ok = ok!!,
                message = message
            )
        }
        // Concurrent callers may each look the constructor up, but they all find the same one, and
        // the volatile write makes a cached value visible to other threads.
        val localConstructor: Constructor<GenericResponse> = this.constructorRef ?:
            GenericResponse::class.java.getDeclaredConstructor(Boolean::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
        return localConstructor.newInstance(
            ok,
            message,
            ordinal,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: GenericResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ok")
        booleanAdapter.toJson(writer, value_.ok)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
