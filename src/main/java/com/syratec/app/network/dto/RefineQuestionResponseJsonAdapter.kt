/*
 * Turns a RefineQuestionResponse to and from a JSON object with optional ok, success and questions
 * fields. fromJson records in a bit mask which names appeared. If all three appeared it calls the
 * constructor directly. Otherwise it calls the Kotlin defaults constructor by reflection, so the
 * absent fields take their declared defaults. toJson writes all three names in a fixed order, and
 * the writer's serializeNulls setting decides whether null values are kept.
 */
package com.syratec.app.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class RefineQuestionResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<RefineQuestionResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ok", "success", "questions")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "ok")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "questions")

  /**
   * Looked up once, on first need, and reused; volatile so a constructor cached by one thread is
   * seen by others.
   */
  @Volatile
  private var constructorRef: Constructor<RefineQuestionResponse>? = null

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("RefineQuestionResponse").append(')') }

  public override fun fromJson(reader: JsonReader): RefineQuestionResponse {
    reader.beginObject()
    var ok: Boolean? = null
    var success: Boolean? = null
    var questions: List<String>? = null
    // All bits start set; each field read clears its bit, even when its JSON value is null.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          ok = this.nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          success = this.nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          questions = this.nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only the low three bits matter: with ok, success and questions all present the mask is
    // 0xFFFFFFF8. With only ok present it is 0xFFFFFFFE, so the reflective path runs and success
    // and questions fall back to their defaults.
    return if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      RefineQuestionResponse(
          ok = ok,
          success = success,
          questions = questions
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<RefineQuestionResponse> =
          this.constructorRef ?:
          RefineQuestionResponse::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
          Boolean::class.javaObjectType, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The arguments are the three values, then the mask whose set bits select defaults, then
      // null for the marker parameter.
      localConstructor.newInstance(
          ok,
          success,
          questions,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: RefineQuestionResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ok")
    this.nullableBooleanAdapter.toJson(writer, value_.ok)
    writer.name("success")
    this.nullableBooleanAdapter.toJson(writer, value_.success)
    writer.name("questions")
    this.nullableListOfStringAdapter.toJson(writer, value_.questions)
    writer.endObject()
  }
}
