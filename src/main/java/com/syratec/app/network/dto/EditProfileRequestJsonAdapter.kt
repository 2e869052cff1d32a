/*
 * Maps EditProfileRequest to and from a JSON object of five optional keys, and writing emits all
 * five keys whatever their values. Reading records in a bitmask which keys appeared. When all five
 * appear it calls the ordinary constructor; otherwise it calls the Kotlin default-argument
 * constructor through reflection, passing the mask so the absent fields take their declared
 * defaults. That reflective constructor is looked up once and then cached in a field.
 */
package com.syratec.app.network.dto

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EditProfileRequestJsonAdapter(moshi: Moshi) : JsonAdapter<EditProfileRequest>() {
    private val options: JsonReader.Options =
    JsonReader.Options.of("birthTime", "gender", "lifeStatus", "maritalStatus", "childrenCount")

    /**
     * One adapter serves all four string fields; its label names only the first of them.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "birthTime")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "childrenCount")

    /**
     * Volatile, so a constructor found by one thread is visible to the others. If two threads
     * race, each does the lookup and the last write stands.
     */
    @Volatile
    private var constructorRef: Constructor<EditProfileRequest>? = null

    override fun toJson(writer: JsonWriter, value: EditProfileRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("birthTime")
        nullableStringAdapter.toJson(writer, value.birthTime)
        writer.name("gender")
        nullableStringAdapter.toJson(writer, value.gender)
        writer.name("lifeStatus")
        nullableStringAdapter.toJson(writer, value.lifeStatus)
        writer.name("maritalStatus")
        nullableStringAdapter.toJson(writer, value.maritalStatus)
        writer.name("childrenCount")
        nullableIntAdapter.toJson(writer, value.childrenCount)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("EditProfileRequest").append(')') }

    override fun fromJson(reader: JsonReader): EditProfileRequest {
        var birthTime: String? = null
        var gender: String? = null
        var lifeStatus: String? = null
        var maritalStatus: String? = null
        var childrenCount: Int? = null
        // Starts as all ones, and each key read clears its bit, so a set bit means that parameter
        // was not supplied. Bit 0 is birthTime and bit 4 is childrenCount, matching the option
        // indexes.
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
                    // A JSON null is accepted and still counts as present: the bit is cleared, and
                    // null is used rather than the default.
                    birthTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    gender = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    lifeStatus = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    maritalStatus = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    childrenCount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 is -1 with the low five bits cleared, meaning every key was seen. Example: a
        // body with only gender gives -1 with bit 1 cleared, which is 0xfffffffd, so the
        // reflective path runs with bits 0, 2, 3 and 4 still set.
        return if (mask0 == 0xffffffe0.toInt()) {
            EditProfileRequest(
                birthTime = birthTime,
                gender = gender,
                lifeStatus = lifeStatus,
                maritalStatus = maritalStatus,
                childrenCount = childrenCount,
            )
        } else {
            // The parameter list mirrors the default-argument constructor: the five fields
            // (childrenCount boxed), then the int mask, then the marker type. It must change
            // whenever the class's properties change.
            val localConstructor: Constructor<EditProfileRequest> = this.constructorRef ?:
                EditProfileRequest::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, String::class.java,
            Int::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Argument order must match the lookup above; the trailing null fills the marker slot.
            localConstructor.newInstance(
                birthTime,
                gender,
                lifeStatus,
                maritalStatus,
                childrenCount,
                mask0,
                null,
            )
        }
    }
}
