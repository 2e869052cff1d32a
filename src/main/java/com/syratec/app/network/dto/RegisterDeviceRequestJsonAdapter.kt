/*
 * Converts RegisterDeviceRequest to and from JSON objects keyed by its six property names.
 * fromJson reads keys in any order and skips unknown ones. It rejects an explicit null or a
 * missing value for the three required strings, and it records in a bit mask which optional fields
 * appeared. When all three optional fields appeared it calls the ordinary constructor; otherwise
 * it calls the synthetic defaults constructor, found by reflection once and cached, so absent
 * fields take their declared defaults. toJson writes all six fields in declaration order.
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
public class RegisterDeviceRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RegisterDeviceRequest>() {
    /**
     * The order of names here fixes the indices that selectName returns, and the when branches
     * below depend on them; reordering this list would send values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("deviceId",
            "platform", "pushToken", "appVersion", "deviceModel", "locale")

    /**
     * One adapter serves all three required fields, and the nullable adapter below serves all
     * three optional ones.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
            "deviceId")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "appVersion")

    /**
     * Cached reflective constructor. Volatile makes a value stored by one thread visible to the
     * others, and a race between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<RegisterDeviceRequest>? = null

    public override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(RegisterDeviceRequest)") }

    public override fun fromJson(reader: JsonReader): RegisterDeviceRequest {
        var deviceId: String? = null
        var platform: String? = null
        var pushToken: String? = null
        var appVersion: String? = null
        var deviceModel: String? = null
        var locale: String? = null
        // Starts with every bit set; bit n stays set while constructor parameter n is absent,
        // which means take its default. Only bits 3 to 5 are ever cleared here.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values, including nested objects, are discarded
                    // rather than causing a failure.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null fails here; a missing key is only caught after the loop,
                // by missingProperty.
                0 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId",
                        "deviceId", reader)
                1 -> platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform",
                        "platform", reader)
                2 -> pushToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pushToken",
                        "pushToken", reader)
                3 -> {
                    appVersion = nullableStringAdapter.fromJson(reader)
                    // Clears bit 3 even when the value read is null, so an explicit null counts as
                    // present and bypasses the default.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    deviceModel = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    locale = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffffc7 is -1 with bits 3, 4 and 5 cleared, meaning all three optional keys were
        // seen. For example, if only appVersion is seen the mask is 0xfffffff7, which fails this
        // test and takes the reflective path.
        if (mask0 == 0xffffffc7.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return RegisterDeviceRequest(
                deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
                platform = platform ?: throw Util.missingProperty("platform", "platform", reader),
                pushToken = pushToken ?: throw Util.missingProperty("pushToken", "pushToken", reader),
                appVersion = appVersion,
                deviceModel = deviceModel,
                locale = locale
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor (lazily cached)
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<RegisterDeviceRequest> =
                this.constructorRef ?:
                RegisterDeviceRequest::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            // Arguments follow constructor order, then the mask and then null for the marker
            // parameter. In the example above, the still-set bits 4 and 5 make deviceModel and
            // locale fall back to their defaults. The required checks run while the arguments are
            // evaluated, before the call.
            return localConstructor.newInstance(
                deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
                platform ?: throw Util.missingProperty("platform", "platform", reader),
                pushToken ?: throw Util.missingProperty("pushToken", "pushToken", reader),
                appVersion,
                deviceModel,
                locale,
                mask0,
                null
            )
        }
    }

    /**
     * Always writes the optional names, even when their values are null; whether a null entry
     * reaches the output depends on the writer's serializeNulls setting.
     */
    public override fun toJson(writer: JsonWriter, value_: RegisterDeviceRequest?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deviceId")
        stringAdapter.toJson(writer, value_.deviceId)
        writer.name("platform")
        stringAdapter.toJson(writer, value_.platform)
        writer.name("pushToken")
        stringAdapter.toJson(writer, value_.pushToken)
        writer.name("appVersion")
        nullableStringAdapter.toJson(writer, value_.appVersion)
        writer.name("deviceModel")
        nullableStringAdapter.toJson(writer, value_.deviceModel)
        writer.name("locale")
        nullableStringAdapter.toJson(writer, value_.locale)
        writer.endObject()
    }
}
