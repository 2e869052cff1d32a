/*
 * Reads and writes CreateReadingResponse as JSON with Moshi, using one adapter per field type.
 * fromJson records in a bitmask which of the three fields appeared. If all three did, it calls the
 * constructor directly; otherwise it uses the cached default-arguments constructor, so absent
 * fields take their declared defaults. toJson writes all three names in order and rejects a null
 * response.
 */
package com.syratec.app.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CreateReadingResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateReadingResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("jobId", "predictionId", "cached")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "jobId")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "predictionId")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "cached")

    @Volatile
    private var constructorRef: Constructor<CreateReadingResponse>? = null

    /**
     * 43 is 21 for the prefix, plus 21 for the class name, plus 1 for the parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("CreateReadingResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): CreateReadingResponse {
        var jobId: String? = null
        var predictionId: Long? = null
        // Starts as false rather than null, so it can fill the primitive boolean parameter even
        // when cached is absent; the mask bit then makes the constructor use the default instead.
        var cached: Boolean? = false
        // Bits 0, 1 and 2 stand for jobId, predictionId and cached; a bit still set after the loop
        // means that field was absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    jobId = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -2
                }
                1 -> {
                    predictionId = this.nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and -3
                }
                2 -> {
                    // cached is non-nullable, so a JSON null throws here instead of falling back
                    // to false.
                    cached = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cached", "cached", reader)
                    mask0 = mask0 and -5
                }
            }
        }
        reader.endObject()
        // -8 is ~7, meaning all three bits are cleared. A body with only jobId leaves mask0 at -2,
        // so predictionId and cached get their defaults through the else branch.
        if (mask0 == -8) {
            // cached can't be null here, because it starts false and the read above throws instead
            // of storing null.
            return CreateReadingResponse(jobId, predictionId, cached!!)
        } else {
            // The parameters are the three fields, then the int mask, then the marker; the result
            // is stored for later reads.
            val localConstructor = this.constructorRef ?: CreateReadingResponse::class.java.getDeclaredConstructor(String::class.java,
                Long::class.javaObjectType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(jobId, predictionId, cached, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CreateReadingResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("jobId")
        this.nullableStringAdapter.toJson(writer, value_.jobId)
        writer.name("predictionId")
        this.nullableLongAdapter.toJson(writer, value_.predictionId)
        writer.name("cached")
        this.booleanAdapter.toJson(writer, value_.cached)
        writer.endObject()
    }
}
