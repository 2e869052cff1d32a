/*
 * Converts RegisterRequest to and from a JSON object with Moshi. fromJson matches each key to an
 * index in options, keeps the values in locals, and records in mask which of the six defaulted
 * parameters (ageConfirm through locale) were present. After the object ends, it calls the primary
 * constructor if all six were seen, and otherwise calls the Kotlin synthetic defaults constructor,
 * which it finds by reflection and caches in constructorRef. toJson writes all nine keys in the
 * order of options.
 */
package com.syratec.app.network.dto

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class RegisterRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RegisterRequest>() {
    /**
     * The position of each name is the index that selectName returns and that the when branches
     * match on. For ageConfirm through locale it is also the mask bit that the branch clears, so
     * reordering the names breaks both.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "email",
            "name",
            "password",
            "ageConfirm",
            "deviceId",
            "platform",
            "appVersion",
            "deviceModel",
            "locale"
        )

    /**
     * Shared by the four non-null fields: email, name, password and ageConfirm.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "email")

    /**
     * Shared by the five nullable fields, deviceId through locale.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "deviceId")

    /**
     * The capacity of 37 is the exact length of "GeneratedJsonAdapter(RegisterRequest)": 21 + 15 +
     * 1 characters.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("RegisterRequest").append(')')
    }

    @Volatile
    private var constructorRef: Constructor<RegisterRequest>? = null

    override fun fromJson(reader: JsonReader): RegisterRequest {
        var email: String? = null
        var name: String? = null
        var password: String? = null
        var ageConfirm: String? = null
        var deviceId: String? = null
        var platform: String? = null
        var appVersion: String? = null
        var deviceModel: String? = null
        var locale: String? = null
        // All bits start set; a set bit at parameter index i tells the defaults constructor to use
        // that parameter's default value.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are skipped along with their values, so extra fields do
                    // not cause errors.
                    reader.skipName()
                    reader.skipValue()
                    }
                // An explicit JSON null throws. If a key repeats, the later value overwrites the
                // earlier one.
                0 -> {
                    // email
                    email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email",
                            "email", reader)
                    }
                1 -> {
                    // name
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                            reader)
                    }
                2 -> {
                    // password
                    password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password",
                            "password", reader)
                    }
                3 -> {
                    // ageConfirm
                    ageConfirm = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ageConfirm",
                            "ageConfirm", reader)
                    // Clears bit 3 (0x8). This only runs after a non-null value is read, so a
                    // cleared bit guarantees ageConfirm is non-null.
                    mask = mask and 0xfffffff7.toInt()
                    }
                4 -> {
                    // deviceId
                    deviceId = nullableStringAdapter.fromJson(reader)
                    // An explicit null still clears the bit, so the null replaces deviceId's
                    // default instead of falling back to it.
                    mask = mask and 0xffffffef.toInt()
                    }
                5 -> {
                    // platform
                    platform = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                    }
                6 -> {
                    // appVersion
                    appVersion = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                    }
                7 -> {
                    // deviceModel
                    deviceModel = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                    }
                8 -> {
                    // locale
                    locale = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                    }
            }
        }
        reader.endObject()
        // 0xfffffe07 is -1 with bits 3 to 8 (0x1F8) cleared, meaning all six were read. If
        // deviceId alone is absent, mask is 0xfffffe17 and the reflective path runs.
        if (mask == 0xfffffe07.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return RegisterRequest(
                email = email ?: throw Util.missingProperty("email", "email", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                password = password ?: throw Util.missingProperty("password", "password",
                        reader),
                ageConfirm = ageConfirm as String,
                deviceId = deviceId,
                platform = platform,
                appVersion = appVersion,
                deviceModel = deviceModel,
                locale = locale,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<RegisterRequest> = this.constructorRef ?:
                    RegisterRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Parameters whose bit is still set may be passed as null because the constructor
            // substitutes their defaults. The trailing null fills the DEFAULT_CONSTRUCTOR_MARKER
            // slot.
            return localConstructor.newInstance(
                email ?: throw Util.missingProperty("email", "email", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                password ?: throw Util.missingProperty("password", "password", reader),
                ageConfirm,
                deviceId,
                platform,
                appVersion,
                deviceModel,
                locale,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RegisterRequest?) {
        if (value_ == null) {
            // A null value is rejected here; a nullSafe() wrapper is what writes JSON null
            // instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("password")
        stringAdapter.toJson(writer, value_.password)
        writer.name("ageConfirm")
        stringAdapter.toJson(writer, value_.ageConfirm)
        writer.name("deviceId")
        nullableStringAdapter.toJson(writer, value_.deviceId)
        writer.name("platform")
        nullableStringAdapter.toJson(writer, value_.platform)
        writer.name("appVersion")
        nullableStringAdapter.toJson(writer, value_.appVersion)
        writer.name("deviceModel")
        nullableStringAdapter.toJson(writer, value_.deviceModel)
        writer.name("locale")
        nullableStringAdapter.toJson(writer, value_.locale)
        writer.endObject()
    }
}
