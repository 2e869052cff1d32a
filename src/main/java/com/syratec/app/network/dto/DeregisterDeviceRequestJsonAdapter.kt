/*
 * Reads and writes DeregisterDeviceRequest as a JSON object with one key, deviceId, using a String
 * adapter taken from Moshi at construction. Reading ignores unknown keys and requires deviceId to
 * be present and non-null. Writing always emits exactly that key.
 */
package com.syratec.app.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeregisterDeviceRequestJsonAdapter(moshi: Moshi) : JsonAdapter<DeregisterDeviceRequest>() {
    private val options: JsonReader.Options =
    JsonReader.Options.of("deviceId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "deviceId")

    override fun toJson(writer: JsonWriter, value: DeregisterDeviceRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deviceId")
        stringAdapter.toJson(writer, value.deviceId)
        writer.endObject()
    }

    /**
     * Capacity 45 matches the string: 21 for the prefix, 23 for the type name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("DeregisterDeviceRequest").append(')') }

    override fun fromJson(reader: JsonReader): DeregisterDeviceRequest {
        var deviceId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null fails here, at once. A missing key is caught only after endObject,
                // when the constructor argument is built.
                0 -> deviceId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("deviceId", "deviceId", reader)
            }
        }
        reader.endObject()
        return DeregisterDeviceRequest(
            deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
        )
    }
}
