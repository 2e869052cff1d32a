/*
 * Converts ProfileDto to and from a JSON object with Moshi. fromJson reads names in any order
 * through the options table and stores each value in a local. It clears a mask bit whenever one of
 * six tracked properties (city, gender, lifeStatus, maritalStatus, childrenCount, createdAt)
 * appears. Once the object closes, it calls the constructor directly if all six were seen, and
 * otherwise a cached reflective constructor that takes the mask. toJson writes all thirteen fields
 * in a fixed order. The options indices, mask bits and reflective parameter list all follow
 * ProfileDto's parameter order and must change together.
 */
package com.syratec.app.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProfileDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProfileDto>() {

    /**
     * A name's index here is its branch number in fromJson and, for tracked properties, the mask
     * bit it clears, so inserting or reordering names shifts both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "birthDate",
            "birthTime", "city", "latitude", "longitude", "timezone", "gender", "lifeStatus",
            "maritalStatus", "childrenCount", "createdAt")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
            emptySet(), "latitude")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "childrenCount")

    /**
     * This is the same String lookup as stringAdapter, but typed nullable so a JSON null for
     * createdAt is kept rather than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "createdAt")

    @Volatile
    private var constructorRef: Constructor<ProfileDto>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ProfileDto)"

    override fun fromJson(reader: JsonReader): ProfileDto {
        var id: Long? = null
        var name: String? = null
        var birthDate: String? = null
        var birthTime: String? = null
        var city: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var timezone: Double? = null
        var gender: String? = null
        var lifeStatus: String? = null
        var maritalStatus: String? = null
        // This starts at 0, not null, because when the key is absent the value still fills the
        // reflective constructor's primitive int slot, which null could not fill. The set mask bit
        // then makes the default apply instead.
        var childrenCount: Int? = 0
        var createdAt: String? = null
        // All bits start set, and each tracked read clears its own bit, so a bit left set marks a
        // parameter to default. A repeated key just overwrites the local, so the last value wins.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Names outside options give -1 and are skipped together with their value, so extra
            // fields are ignored.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // An explicit JSON null fails here with unexpectedNull, while an absent key
                // surfaces only after the loop as missingProperty.
                0 -> id = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> birthDate = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("birthDate", "birthDate", reader)
                3 -> birthTime = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("birthTime", "birthTime", reader)
                4 -> {
                    city = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("city", "city", reader)
                    // This clears bit 4 (0x10), which is city's parameter position.
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> latitude = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("latitude", "latitude", reader)
                6 -> longitude = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("longitude", "longitude", reader)
                7 -> timezone = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("timezone", "timezone", reader)
                8 -> {
                    gender = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("gender", "gender", reader)
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    lifeStatus = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("lifeStatus", "lifeStatus", reader)
                    mask = mask and 0xfffffdff.toInt()
                }
                10 -> {
                    maritalStatus = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("maritalStatus", "maritalStatus", reader)
                    mask = mask and 0xfffffbff.toInt()
                }
                11 -> {
                    childrenCount = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("childrenCount", "childrenCount", reader)
                    mask = mask and 0xfffff7ff.toInt()
                }
                // createdAt may be null yet still clears bit 12, so an explicit null counts as
                // supplied and is not replaced by a default.
                12 -> { createdAt = nullableStringAdapter.fromJson(reader); mask = mask and 0xffffefff.toInt() }
            }
        }
        reader.endObject()
        // All properties with defaults were present: call the primary constructor directly
        if (mask == 0xffffe0ef.toInt()) {
            // 0xffffe0ef is -1 with bits 4 and 8 through 12 cleared. The casts below hold because
            // each tracked local was set by a read that rejects null, with createdAt the
            // exception.
            @Suppress("UNCHECKED_CAST")
            return ProfileDto(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                birthDate = birthDate ?: throw Util.missingProperty("birthDate", "birthDate", reader),
                birthTime = birthTime ?: throw Util.missingProperty("birthTime", "birthTime", reader),
                city = city as String,
                latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
                longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
                timezone = timezone ?: throw Util.missingProperty("timezone", "timezone", reader),
                gender = gender as String,
                lifeStatus = lifeStatus as String,
                maritalStatus = maritalStatus as String,
                childrenCount = childrenCount as Int,
                createdAt = createdAt
            )
        } else {
            // The types must match ProfileDto's constructor in order, followed by the Int mask and
            // the marker, and javaPrimitiveType selects the long, double and int slots. For
            // example, with gender and createdAt absent, bits 8 and 12 stay set, the mask is
            // 0xfffff1ef, and this branch runs.
            val localConstructor = this.constructorRef ?: ProfileDto::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType, String::class.java, String::class.java,
                String::class.java, String::class.java, Double::class.javaPrimitiveType,
                Double::class.javaPrimitiveType, Double::class.javaPrimitiveType,
                String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Absent tracked properties go in as their initial null or 0, which the constructor
            // ignores wherever the mask bit is set. The last null fills the marker slot, and an
            // exception thrown by the constructor arrives wrapped in InvocationTargetException.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                birthDate ?: throw Util.missingProperty("birthDate", "birthDate", reader),
                birthTime ?: throw Util.missingProperty("birthTime", "birthTime", reader),
                city,
                latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
                longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
                timezone ?: throw Util.missingProperty("timezone", "timezone", reader),
                gender,
                lifeStatus,
                maritalStatus,
                childrenCount,
                createdAt,
                mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ProfileDto?) {
        // A null value fails fast instead of being written, so a nullSafe() wrapper is needed to
        // emit JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All thirteen fields are written in options order, and none is omitted for holding a
        // default value. A null createdAt goes through the nullable adapter.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("birthDate")
        stringAdapter.toJson(writer, value_.birthDate)
        writer.name("birthTime")
        stringAdapter.toJson(writer, value_.birthTime)
        writer.name("city")
        stringAdapter.toJson(writer, value_.city)
        writer.name("latitude")
        doubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value_.longitude)
        writer.name("timezone")
        doubleAdapter.toJson(writer, value_.timezone)
        writer.name("gender")
        stringAdapter.toJson(writer, value_.gender)
        writer.name("lifeStatus")
        stringAdapter.toJson(writer, value_.lifeStatus)
        writer.name("maritalStatus")
        stringAdapter.toJson(writer, value_.maritalStatus)
        writer.name("childrenCount")
        intAdapter.toJson(writer, value_.childrenCount)
        writer.name("createdAt")
        nullableStringAdapter.toJson(writer, value_.createdAt)
        writer.endObject()
    }
}
