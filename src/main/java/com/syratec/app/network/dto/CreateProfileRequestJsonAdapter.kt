/*
 * Reads and writes a CreateProfileRequest as a JSON object through Moshi, using separate adapters
 * for required strings, primitive doubles, nullable strings and a nullable Int. Six properties are
 * required and have no mask bit, while five carry defaults and are tracked in a bit mask as they
 * are read. When the object ends, a missing required property raises an error. Otherwise the mask
 * chooses the direct constructor when every defaulted property was present, or a cached reflective
 * call to the defaults constructor.
 */
package com.syratec.app.network.dto

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("CanSealedSubClassBeObject", "ClassName", "DEPRECATION", "RedundantVisibilityModifier", "RedundantWhenExpression", "USELESS_ELVIS", "UnnecessaryOptInAnnotation", "UselessCallOnNotNull")
@StabilityInferred(parameters = 0)
public class CreateProfileRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CreateProfileRequest>() {
  /**
   * selectName returns a name's index in this list, which must match the when branches 0 to 10.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "birthDate", "birthTime",
      "latitude", "longitude", "timezone", "city", "gender", "lifeStatus", "maritalStatus",
      "childrenCount")

  /**
   * Shared by name, birthDate, birthTime and city, so each of these rejects a JSON null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "name")

  /**
   * Obtained for the primitive double type and used for latitude, longitude and timezone.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.javaPrimitiveType,
      emptySet(), "latitude")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "gender")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "childrenCount")

  @Volatile
  private var constructorRef: Constructor<CreateProfileRequest>? = null

  /**
   * Capacity 42 is the length of the built text: 21 for the prefix with its opening parenthesis,
   * 20 for the class name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("CreateProfileRequest").append(')') }

  public override fun fromJson(reader: JsonReader): CreateProfileRequest {
    // Locals start as null, so after the loop a null required value means its name never appeared.
    var name: String? = null
    var birthDate: String? = null
    var birthTime: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var timezone: Double? = null
    var city: String? = null
    var gender: String? = null
    var lifeStatus: String? = null
    var maritalStatus: String? = null
    var childrenCount: Int? = null
    // Bits 6 to 10 belong to city, gender, lifeStatus, maritalStatus and childrenCount, matching
    // their parameter positions; the required properties at positions 0 to 5 never clear a bit.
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
          // A JSON null for a required property throws at once, while absence is detected only
          // after the loop.
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        }
        1 -> {
          birthDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("birthDate",
              "birthDate", reader)
        }
        2 -> {
          birthTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("birthTime",
              "birthTime", reader)
        }
        3 -> {
          latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude",
              "latitude", reader)
        }
        4 -> {
          longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude",
              "longitude", reader)
        }
        5 -> {
          timezone = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timezone",
              "timezone", reader)
        }
        6 -> {
          city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city",
              reader)
          // Bit 6 (0x40) is cleared only after a non-null city, so the direct path below can cast
          // city without a null check.
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          // Nullable properties clear their bit even when the JSON value is null, so an explicit
          // null replaces the default rather than falling back to it.
          gender = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          lifeStatus = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          maritalStatus = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          childrenCount = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // 0xfffff83f has every bit set except 6 to 10, meaning all five defaulted properties were
    // read.
    if (mask0 == 0xfffff83f.toInt()) {
      // All parameters with defaults are provided, evaluate the constructor directly.
      return CreateProfileRequest(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        birthDate = birthDate ?: throw Util.missingProperty("birthDate", "birthDate", reader),
        birthTime = birthTime ?: throw Util.missingProperty("birthTime", "birthTime", reader),
        latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
        longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
        timezone = timezone ?: throw Util.missingProperty("timezone", "timezone", reader),
        city = city as String,
        gender = gender,
        lifeStatus = lifeStatus,
        maritalStatus = maritalStatus,
        childrenCount = childrenCount
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val localConstructor: Constructor<CreateProfileRequest> = this.constructorRef ?:
          CreateProfileRequest::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Double::class.javaPrimitiveType,
          Double::class.javaPrimitiveType, Double::class.javaPrimitiveType, String::class.java,
          String::class.java, String::class.java, String::class.java,
          Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // Required values are checked here too, so a missing one throws before any object is built.
      // A set bit makes the defaults constructor ignore the passed value: JSON naming only gender
      // among the optional properties leaves mask 0xffffff7f, so city, lifeStatus, maritalStatus
      // and childrenCount take their declared defaults. The trailing null fills the marker
      // parameter.
      return localConstructor.newInstance(
          name ?: throw Util.missingProperty("name", "name", reader),
          birthDate ?: throw Util.missingProperty("birthDate", "birthDate", reader),
          birthTime ?: throw Util.missingProperty("birthTime", "birthTime", reader),
          latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
          longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
          timezone ?: throw Util.missingProperty("timezone", "timezone", reader),
          city,
          gender,
          lifeStatus,
          maritalStatus,
          childrenCount,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: CreateProfileRequest?) {
    // Throws for a null value; nullSafe() wraps the adapter so that it accepts one.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All eleven names are written in declaration order. city always goes out as a string, while
    // null optional values go to the writer, whose serializeNulls setting decides whether they
    // appear.
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("birthDate")
    stringAdapter.toJson(writer, value_.birthDate)
    writer.name("birthTime")
    stringAdapter.toJson(writer, value_.birthTime)
    writer.name("latitude")
    doubleAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    doubleAdapter.toJson(writer, value_.longitude)
    writer.name("timezone")
    doubleAdapter.toJson(writer, value_.timezone)
    writer.name("city")
    stringAdapter.toJson(writer, value_.city)
    writer.name("gender")
    nullableStringAdapter.toJson(writer, value_.gender)
    writer.name("lifeStatus")
    nullableStringAdapter.toJson(writer, value_.lifeStatus)
    writer.name("maritalStatus")
    nullableStringAdapter.toJson(writer, value_.maritalStatus)
    writer.name("childrenCount")
    nullableIntAdapter.toJson(writer, value_.childrenCount)
    writer.endObject()
  }
}
