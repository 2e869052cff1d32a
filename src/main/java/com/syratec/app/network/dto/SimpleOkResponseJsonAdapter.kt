/*
 * Reads and writes SimpleOkResponse as a JSON object with one boolean member, "ok". Other members
 * are skipped, and a JSON null for "ok" throws.
 */
package com.syratec.app.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SimpleOkResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SimpleOkResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ok")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "ok")

  @Volatile
  private var constructorRef: Constructor<SimpleOkResponse>? = null

  override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("SimpleOkResponse").append(')') }

  override fun fromJson(reader: JsonReader): SimpleOkResponse {
    // This false never reaches the result when "ok" is absent: mask0 stays -1, and the mask-taking
    // constructor substitutes the declared default true, so "{}" yields ok = true.
    var ok: Boolean? = false
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          ok = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ok", "ok", reader)
          // Assigning instead of masking gives the same value because only bit 0 is in use.
          mask0 = 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"ok": false} leaves mask0 = 0xfffffffe and builds SimpleOkResponse(false)
    // directly.
    if (mask0 == 0xfffffffe.toInt()) {
      // Every defaulted parameter was present
      return SimpleOkResponse(ok!!)
    }
    val localConstructor: Constructor<SimpleOkResponse> = this.constructorRef ?:
        SimpleOkResponse::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    return localConstructor.newInstance(ok, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: SimpleOkResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The member is always written, since ok is a non-null boolean.
    writer.beginObject()
    writer.name("ok")
    booleanAdapter.toJson(writer, value_.ok)
    writer.endObject()
  }
}
