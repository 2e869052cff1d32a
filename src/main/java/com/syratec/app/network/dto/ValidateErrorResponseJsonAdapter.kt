/*
 * Converts between JSON objects and ValidateErrorResponse, reading four keys that may be absent or
 * null. fromJson gathers values into locals and clears one mask bit per key it sees. When all four
 * keys appear, it calls the plain constructor. Otherwise it calls the Kotlin default-argument
 * constructor with that mask, so absent keys take the class's declared defaults. That constructor
 * is looked up once and cached for later calls.
 */
package com.syratec.app.network.dto

import androidx.compose.runtime.internal.StabilityInferred
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class ValidateErrorResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ValidateErrorResponse>() {

    /**
     * The position of each key here is the index selectName returns, so the when branches 0 to 3
     * in fromJson must follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("error", "detail", "state", "purchaseState")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "error")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "purchaseState")

    /**
     * Filled in on the first partial object; concurrent first calls may each look the constructor
     * up and store an equivalent one.
     */
    @Volatile
    private var constructorRef: Constructor<ValidateErrorResponse>? = null

    override fun fromJson(reader: JsonReader): ValidateErrorResponse {
        var error: String? = null
        var detail: String? = null
        var state: String? = null
        var purchaseState: Int? = null

        // Each cleared bit marks a property that was present in the JSON.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    error = nullableStringAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so it counts as present and
                    // replaces the default instead of leaving it.
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    detail = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    state = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    purchaseState = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                -1 -> {
                    // Unknown keys are skipped along with their whole value, nested objects
                    // included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Bits 4 and up are never cleared, so a full object leaves mask0 at ~15 (-16). With only
        // "error" and "detail", mask0 is -1 & ~1 & ~2 = -4, and the reflective branch runs with
        // bits 2 and 3 still set.
        return if (mask0 == ((1 shl 4) - 1).inv()) {
            ValidateErrorResponse(
                error = error,
                detail = detail,
                state = state,
                purchaseState = purchaseState,
            )
        } else {
            @Suppress("DEPRECATION")
            val ctor = constructorRef ?: ValidateErrorResponse::class.java
                .getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                .also { constructorRef = it }
            // Set bits make the constructor use defaults for those properties and ignore the nulls
            // passed in their slots; the trailing null fills the marker parameter.
            ctor.newInstance(error, detail, state, purchaseState, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ValidateErrorResponse?) {
        // A null value cannot be written directly; the message points callers to nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("error")
        nullableStringAdapter.toJson(writer, value_.error)

        writer.name("detail")
        nullableStringAdapter.toJson(writer, value_.detail)

        writer.name("state")
        nullableStringAdapter.toJson(writer, value_.state)

        writer.name("purchaseState")
        nullableIntAdapter.toJson(writer, value_.purchaseState)

        writer.endObject()
    }

    /**
     * The capacity 43 is the exact length of the resulting label.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ValidateErrorResponse").append(')')
    }
}
