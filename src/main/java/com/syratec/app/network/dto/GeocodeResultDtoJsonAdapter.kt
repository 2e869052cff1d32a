/*
 * Converts GeocodeResultDto to and from JSON. name, lat and lng are required, while country_code
 * and type are optional with null defaults. Parsing collects each field into a local. It then
 * picks the plain constructor when both optional keys appeared, or a cached reflective constructor
 * that applies defaults for whichever are missing. Serialisation writes all five keys in
 * declaration order through the three shared adapters.
 */
package com.syratec.app.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [GeocodeResultDto].
 */
class GeocodeResultDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GeocodeResultDto>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("name", "lat", "lng", "country_code", "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "name")

    /**
     * One adapter serves both lat and lng.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
        emptySet(), "lat")

    /**
     * One nullable adapter serves both country_code and type.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "country_code")

    @Volatile
    private var constructorRef: Constructor<GeocodeResultDto>? = null

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("GeocodeResultDto")
        append(')')
    }

    override fun fromJson(reader: JsonReader): GeocodeResultDto {
        var name: String? = null
        var lat: Double? = null
        var lng: Double? = null
        var countryCode: String? = null
        var type: String? = null
        // Only bits 3 and 4, for country_code and type, are ever cleared, since the three required
        // fields have no defaults to signal.
        var ordinal = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null for a required field throws at once; a missing one is
                    // detected only after the object ends.
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                            "name", reader)
                }
                1 -> {
                    lat = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lat",
                            "lat", reader)
                }
                2 -> {
                    lng = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lng",
                            "lng", reader)
                }
                3 -> {
                    countryCode = nullableStringAdapter.fromJson(reader)
                    ordinal = ordinal and 0xfffffff7.toInt()
                }
                4 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    ordinal = ordinal and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe7 means both optional keys were read. With name, lat, lng and type but no
        // country_code, ordinal ends as 0xffffffef, and the reflective constructor sees bit 3 set
        // and uses null for country_code.
        if (ordinal == 0xffffffe7.toInt()) {
            return GeocodeResultDto(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                lat = lat ?: throw Util.missingProperty("lat", "lat", reader),
                lng = lng ?: throw Util.missingProperty("lng", "lng", reader),
                country_code = countryCode,
                type = type
            )
        }
        // The parameter types mirror the five properties, followed by the mask int and the marker.
        // They must match the declared defaults constructor, or the lookup throws.
        val localConstructor: Constructor<GeocodeResultDto> = this.constructorRef ?:
            GeocodeResultDto::class.java.getDeclaredConstructor(String::class.java, Double::class.javaPrimitiveType,
                Double::class.javaPrimitiveType, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
        // Required fields are checked again here because this path runs whenever an optional key
        // is missing, whatever the state of the required ones.
        return localConstructor.newInstance(
            name ?: throw Util.missingProperty("name", "name", reader),
            lat ?: throw Util.missingProperty("lat", "lat", reader),
            lng ?: throw Util.missingProperty("lng", "lng", reader),
            countryCode,
            type,
            ordinal,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: GeocodeResultDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("lat")
        doubleAdapter.toJson(writer, value_.lat)
        writer.name("lng")
        doubleAdapter.toJson(writer, value_.lng)
        writer.name("country_code")
        nullableStringAdapter.toJson(writer, value_.country_code)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
