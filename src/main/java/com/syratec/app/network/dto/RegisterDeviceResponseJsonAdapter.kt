/*
 * Converts RegisterDeviceResponse to and from JSON with the keys ok and id, skipping any other
 * keys. fromJson tracks in a bit mask which of the two defaulted parameters appeared. With both
 * present it calls the constructor directly; otherwise the cached reflective defaults constructor
 * fills in the missing ones. toJson writes both fields in order.
 */
package com.syratec.app.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

import java.lang.reflect.Constructor

@Suppress(
    "DEPRECATION", 
    "UNCHECKED_CAST", 
    "REDUNDANT_PROJECTION"
)
public class RegisterDeviceResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RegisterDeviceResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("ok", "id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java, emptySet(),
            "ok")

    /**
     * Uses the boxed Long type so that a JSON null id can be read as null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
            emptySet(), "id")

    @Volatile
    private var constructorRef: Constructor<RegisterDeviceResponse>? = null

    public override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(RegisterDeviceResponse)") }

    public override fun fromJson(reader: JsonReader): RegisterDeviceResponse {
        // Starts at false, not null, and booleanAdapter rejects null, so the ok!! below cannot
        // fail. An absent ok still reaches the constructor as false, with its mask bit left set.
        var ok: Boolean? = false
        var id: Long? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    ok = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ok", "ok",
                            reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means bits 0 and 1 are both cleared. A body of only {"ok":true} leaves the
        // mask at 0xfffffffe and goes the reflective way, with id defaulted.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return RegisterDeviceResponse(
                ok = ok!!,
                id = id
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor (lazily cached)
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<RegisterDeviceResponse> =
                this.constructorRef ?:
                RegisterDeviceResponse::class.java.getDeclaredConstructor(Boolean::class.java,
                        Long::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            // Nothing is required here, so an empty object yields ok false and id null without any
            // error.
            return localConstructor.newInstance(
                ok,
                id,
                mask0,
                null
            )
        }
    }

    /**
     * Both fields are written whenever the value itself is non-null.
     */
    public override fun toJson(writer: JsonWriter, value_: RegisterDeviceResponse?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ok")
        booleanAdapter.toJson(writer, value_.ok)
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}
