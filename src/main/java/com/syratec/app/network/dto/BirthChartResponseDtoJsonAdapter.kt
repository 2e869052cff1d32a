/*
 * Converts between a JSON object and a BirthChartResponseDto through Moshi, passing each property
 * to an adapter taken from the Moshi instance given to the constructor. Reading walks the object's
 * names once, keeps each recognised value in a local and clears that property's bit in a mask.
 * After the loop the mask chooses between calling the constructor directly and reflectively
 * calling the defaults constructor, whose lookup is cached in a volatile field. Writing emits all
 * six names in a fixed order.
 */
package com.syratec.app.network.dto

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("CanSealedSubClassBeObject", "ClassName", "DEPRECATION", "RedundantVisibilityModifier", "RedundantWhenExpression", "USELESS_ELVIS", "UnnecessaryOptInAnnotation", "UselessCallOnNotNull")
@StabilityInferred(parameters = 0)
public class BirthChartResponseDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BirthChartResponseDto>() {
  /**
   * selectName returns a name's index in this list, so the when branches 0 to 5 rely on this exact
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ascendant", "planets", "houses",
      "ayanamsa", "currentDasha", "error")

  private val nullableKpPointDtoAdapter: JsonAdapter<KpPointDto?> =
      moshi.adapter<KpPointDto?>(KpPointDto::class.java, emptySet(), "ascendant")

  /**
   * One adapter serves both planets and houses, since both are maps from String keys to
   * KpPointDto.
   */
  private val mapOfStringKpPointDtoAdapter: JsonAdapter<Map<String, KpPointDto>> =
      moshi.adapter<Map<String, KpPointDto>>(Types.newParameterizedType(MutableMap::class.java,
      String::class.java, KpPointDto::class.java), emptySet(), "planets")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter<Double?>(Double::class.javaObjectType,
      emptySet(), "ayanamsa")

  private val nullableCurrentDashaDtoAdapter: JsonAdapter<CurrentDashaDto?> =
      moshi.adapter<CurrentDashaDto?>(CurrentDashaDto::class.java, emptySet(), "currentDasha")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "error")

  /**
   * Set on the first read that lacks some property and reused afterwards; volatile so a value
   * stored by one thread is seen by others.
   */
  @Volatile
  private var constructorRef: Constructor<BirthChartResponseDto>? = null

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("BirthChartResponseDto").append(')') }

  public override fun fromJson(reader: JsonReader): BirthChartResponseDto {
    var ascendant: KpPointDto? = null
    var planets: Map<String, KpPointDto>? = null
    var houses: Map<String, KpPointDto>? = null
    var ayanamsa: Double? = null
    var currentDasha: CurrentDashaDto? = null
    var error: String? = null
    // Starts with every bit set; bit n (0 for ascendant through 5 for error) is cleared once that
    // name is read, so a set bit marks a property absent from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown names and their values, nested objects or arrays included, are consumed so the
          // reader lands on the next name.
          reader.skipValue()
        }
        0 -> {
          ascendant = nullableKpPointDtoAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          // planets may be absent but not an explicit null: a JSON null throws here with the
          // property name and the reader's path.
          planets = mapOfStringKpPointDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "planets", "planets", reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          houses = mapOfStringKpPointDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "houses", "houses", reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          ayanamsa = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          currentDasha = nullableCurrentDashaDtoAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          error = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // Reading all six names clears bits 0 to 5 and leaves 0xffffffc0; a repeated name overwrites
    // the local but leaves the mask unchanged.
    if (mask0 == 0xffffffc0.toInt()) {
      // All parameters with defaults are provided, evaluate the constructor directly.
      @Suppress("UNCHECKED_CAST")
      return BirthChartResponseDto(
        ascendant = ascendant,
        planets = planets as Map<String, KpPointDto>,
        houses = houses as Map<String, KpPointDto>,
        ayanamsa = ayanamsa,
        currentDasha = currentDasha,
        error = error
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<BirthChartResponseDto> = this.constructorRef ?:
          BirthChartResponseDto::class.java.getDeclaredConstructor(KpPointDto::class.java,
          MutableMap::class.java, MutableMap::class.java, Double::class.javaObjectType,
          CurrentDashaDto::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // A set bit tells the Kotlin defaults constructor to use that parameter's declared default
      // instead of the passed value, so an absent planets passed as null is replaced. Example:
      // JSON with only planets and houses gives mask 0xfffffff9, so ascendant, ayanamsa,
      // currentDasha and error take their defaults. The trailing null fills the marker parameter.
      return localConstructor.newInstance(
          ascendant,
          planets,
          houses,
          ayanamsa,
          currentDasha,
          error,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: BirthChartResponseDto?) {
    if (value_ == null) {
      // Only non-null values are accepted; nullSafe() wraps this adapter to handle null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Each name is written even when its value is null; whether such pairs reach the output
    // depends on the writer's serializeNulls setting.
    writer.name("ascendant")
    nullableKpPointDtoAdapter.toJson(writer, value_.ascendant)
    writer.name("planets")
    mapOfStringKpPointDtoAdapter.toJson(writer, value_.planets)
    writer.name("houses")
    mapOfStringKpPointDtoAdapter.toJson(writer, value_.houses)
    writer.name("ayanamsa")
    nullableDoubleAdapter.toJson(writer, value_.ayanamsa)
    writer.name("currentDasha")
    nullableCurrentDashaDtoAdapter.toJson(writer, value_.currentDasha)
    writer.name("error")
    nullableStringAdapter.toJson(writer, value_.error)
    writer.endObject()
  }
}
