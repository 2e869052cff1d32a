/*
 * Converts SocialAuthRequest to and from JSON objects keyed idToken, deviceId, platform and
 * ageConfirm. fromJson gathers fields into locals and tracks in a bit mask which optional keys
 * appeared. If all of them did, it calls the primary constructor; otherwise it calls a reflective
 * defaults constructor, which is looked up once and cached in a field. toJson writes all four
 * names in a fixed order.
 */
package com.syratec.app.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class SocialAuthRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SocialAuthRequest>() {
    /**
     * Index order here sets the numbers matched in fromJson: 0 for idToken through 3 for
     * ageConfirm.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("idToken", "deviceId",
        "platform", "ageConfirm")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "idToken")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "deviceId")

    @Volatile
    private var constructorRef: Constructor<SocialAuthRequest>? = null

    override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(SocialAuthRequest)") }

    override fun fromJson(reader: JsonReader): SocialAuthRequest {
        var idToken: String? = null
        var deviceId: String? = null
        var platform: String? = null
        var ageConfirm: String? = null
        // Bits 1 to 3 stand for deviceId, platform and ageConfirm; each starts set and is cleared
        // when its key appears, even with a null value. Bit 0 is idToken's slot, which has no
        // default and is never cleared.
        var mask0 = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    idToken = stringAdapter.fromJson(reader)
                    // An explicit null for idToken fails here, while an absent key fails later
                    // with missingProperty; a repeated key keeps its last value.
                    if (idToken == null) {
                        throw Util.unexpectedNull("idToken", "idToken", reader)
                    }
                }
                1 -> {
                    deviceId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    platform = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    ageConfirm = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equal only when bits 1, 2 and 3 are all cleared; for example, deviceId and platform
        // without ageConfirm leaves 0xfffffff9 and takes the reflective path.
        if (mask0 == 0xfffffff1.toInt()) {
            if (idToken == null) {
                throw Util.missingProperty("idToken", "idToken", reader)
            }

            return SocialAuthRequest(
                idToken = idToken,
                deviceId = deviceId,
                platform = platform,
                ageConfirm = ageConfirm
            )
        }
        val localConstructor = constructorRef ?: SocialAuthRequest::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // Set bits in the mask make the defaults constructor use the declared default for those
        // parameters, and the trailing null fills the marker slot.
        return localConstructor.newInstance(
            idToken ?: throw Util.missingProperty("idToken", "idToken", reader),
            deviceId,
            platform,
            ageConfirm,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: SocialAuthRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("idToken")
        stringAdapter.toJson(writer, value_.idToken)
        writer.name("deviceId")
        nullableStringAdapter.toJson(writer, value_.deviceId)
        writer.name("platform")
        nullableStringAdapter.toJson(writer, value_.platform)
        writer.name("ageConfirm")
        nullableStringAdapter.toJson(writer, value_.ageConfirm)
        writer.endObject()
    }
}
