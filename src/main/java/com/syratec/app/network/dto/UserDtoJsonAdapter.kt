/*
 * Converts UserDto to and from JSON objects keyed id, email, name, plan and emailVerified.
 * fromJson reads each key into a local and rejects explicit nulls at once. Required keys that
 * never appear are rejected after the object ends. One mask bit notes whether emailVerified
 * appeared: if it did, the primary constructor is called; otherwise a cached reflective defaults
 * constructor supplies the default. toJson writes all five fields in a fixed order.
 */
package com.syratec.app.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class UserDtoJsonAdapter(moshi: Moshi) : JsonAdapter<UserDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "email", "name", "plan",
        "emailVerified")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "email")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "emailVerified")

    @Volatile
    private var constructorRef: Constructor<UserDto>? = null

    override fun toString(): String = buildString(29) { append("GeneratedJsonAdapter(UserDto)") }

    override fun fromJson(reader: JsonReader): UserDto {
        var id: Long? = null
        var email: String? = null
        var name: String? = null
        var plan: String? = null
        // Starts as false rather than null so the reflective call can pass it into the primitive
        // boolean slot, where a null would make newInstance throw.
        var emailVerified: Boolean? = false
        // Only bit 4, which belongs to emailVerified as the fifth parameter, is tracked; all bits
        // set means the key was absent.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = longAdapter.fromJson(reader)
                    // An explicit JSON null for a required field fails here, while a key that
                    // never appears fails later with missingProperty; email, name and plan follow
                    // the same pattern, and a repeated key keeps its last value.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    email = stringAdapter.fromJson(reader)
                    if (email == null) {
                        throw Util.unexpectedNull("email", "email", reader)
                    }
                }
                2 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                3 -> {
                    plan = stringAdapter.fromJson(reader)
                    if (plan == null) {
                        throw Util.unexpectedNull("plan", "plan", reader)
                    }
                }
                4 -> {
                    emailVerified = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "emailVerified", "emailVerified", reader)
                    // Assigning rather than clearing gives the same result because bit 4 is the
                    // only bit ever changed: -1 becomes 0xffffffef.
                    mask = 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // On this path emailVerified cannot be null, since the read above throws on a null value.
        if (mask == 0xffffffef.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return UserDto(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                email = email ?: throw Util.missingProperty("email", "email", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                plan = plan ?: throw Util.missingProperty("plan", "plan", reader),
                emailVerified = emailVerified!!
            )
        }
        // Reflectively invoke the synthetic defaults constructor so that omitted optional
        // fields keep their defaults.
        val localConstructor = constructorRef ?: UserDto::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // With mask still -1, bit 4 is set, so the defaults constructor applies the declared
        // default instead of the passed false; the final null fills the marker slot.
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            email ?: throw Util.missingProperty("email", "email", reader),
            name ?: throw Util.missingProperty("name", "name", reader),
            plan ?: throw Util.missingProperty("plan", "plan", reader),
            emailVerified,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All five fields are non-nullable, so every name is written with a value.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("plan")
        stringAdapter.toJson(writer, value_.plan)
        writer.name("emailVerified")
        booleanAdapter.toJson(writer, value_.emailVerified)
        writer.endObject()
    }
}
