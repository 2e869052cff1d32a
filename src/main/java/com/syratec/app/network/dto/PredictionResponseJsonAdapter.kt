/*
 * Converts JSON objects holding prediction, dashaInfo and plan to and from PredictionResponse,
 * handing each value to a per-field Moshi adapter built once in the constructor. fromJson accepts
 * the names in any order and skips unknown ones. It rejects a null or missing prediction or plan.
 * A bit mask then chooses between the plain constructor and a cached default-argument constructor.
 * toJson always writes the three names in that fixed order.
 */
package com.syratec.app.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class PredictionResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PredictionResponse>() {
  /**
   * selectName returns the index of a name in this list, so the order here must match the 0, 1 and
   * 2 branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("prediction", "dashaInfo", "plan")

  private val predictionDtoAdapter: JsonAdapter<PredictionDto> =
      moshi.adapter(PredictionDto::class.java, emptySet(), "prediction")

  /**
   * Its result is stored without a null check, so dashaInfo may end up null.
   */
  private val nullableMapOfStringNullableAnyAdapter:
      JsonAdapter<Map<String, Any?>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Any::class.java), emptySet(), "dashaInfo")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "plan")

  /**
   * The constructor is looked up lazily and cached here; two threads racing at worst repeat the
   * same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<PredictionResponse>? = null

  override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(PredictionResponse)") }

  override fun fromJson(reader: JsonReader): PredictionResponse {
    var prediction: PredictionDto? = null
    var dashaInfo: Map<String, Any?>? = null
    var plan: String? = null
    // Each cleared bit marks a property that was present and overrides its default.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          prediction = predictionDtoAdapter.fromJson(reader)
          // A JSON null for prediction fails here; a name that never appears fails later as a
          // missing property instead.
          if (prediction == null) {
              throw Util.unexpectedNull("prediction", "prediction", reader)
          }
        }
        1 -> {
          dashaInfo = nullableMapOfStringNullableAnyAdapter.fromJson(reader)
          // Clears bit 1, the dashaInfo slot, even when the value is null, so an explicit null
          // overrides the default: -1 and 0xfffffffd gives -3.
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> plan = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("plan", "plan", reader)
      }
    }
    reader.endObject()
    var result: PredictionResponse
    // The mask is -3 only when dashaInfo was seen, so every argument is known and the plain
    // constructor can be called.
    if (mask == -3) {
      @Suppress("UNCHECKED_CAST")
      if (prediction == null) {
          throw Util.missingProperty("prediction", "prediction", reader)
      } else if (plan == null) {
          throw Util.missingProperty("plan", "plan", reader)
      }
      result = PredictionResponse(
        prediction = prediction,
        dashaInfo = dashaInfo,
        plan = plan
      )
    } else {
      // Used when dashaInfo was absent: the mask stays -1 with bit 1 set, and Kotlin's
      // default-argument constructor lets PredictionResponse supply its own value for that
      // parameter.
      val localConstructor: Constructor<PredictionResponse> = this.constructorRef ?:
          PredictionResponse::class.java.getDeclaredConstructor(PredictionDto::class.java,
          Map::class.java, String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      if (prediction == null) {
          throw Util.missingProperty("prediction", "prediction", reader)
      } else if (plan == null) {
          throw Util.missingProperty("plan", "plan", reader)
      }
      result = localConstructor.newInstance(
          prediction,
          dashaInfo,
          plan,
          mask,
          /* DefaultConstructorMarker */ null
      )
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: PredictionResponse?) {
    if (value_ == null) {
      // Null values are only handled when this adapter is wrapped with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("prediction")
    predictionDtoAdapter.toJson(writer, value_.prediction)
    writer.name("dashaInfo")
    nullableMapOfStringNullableAnyAdapter.toJson(writer, value_.dashaInfo)
    writer.name("plan")
    stringAdapter.toJson(writer, value_.plan)
    writer.endObject()
  }
}
