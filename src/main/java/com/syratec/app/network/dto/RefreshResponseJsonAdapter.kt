/*
 * Converts a RefreshResponse to and from a JSON object with five optional fields: token,
 * accessToken, refreshToken, expiresIn and refreshExpiresAt. The string fields share one nullable
 * String adapter, and expiresIn uses a nullable Int adapter. fromJson tracks in a bit mask which
 * names appeared, and the mask decides between the plain constructor and the reflective defaults
 * constructor. The computed sessionToken is not a constructor parameter, so it is neither read nor
 * written here.
 */
package com.syratec.app.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class RefreshResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RefreshResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("token", "accessToken",
      "refreshToken", "expiresIn", "refreshExpiresAt")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "token")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "expiresIn")

  /**
   * Cached defaults constructor, filled lazily; threads racing on first use may each look it up,
   * but they store the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<RefreshResponse>? = null

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("RefreshResponse").append(')') }

  public override fun fromJson(reader: JsonReader): RefreshResponse {
    reader.beginObject()
    var token: String? = null
    var accessToken: String? = null
    var refreshToken: String? = null
    var expiresIn: Int? = null
    var refreshExpiresAt: String? = null
    // Bit n is cleared when option n is read, from token at bit 0 through refreshExpiresAt at bit
    // 4.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          token = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          accessToken = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          refreshToken = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          expiresIn = this.nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          refreshExpiresAt = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With all five fields present the mask is 0xFFFFFFE0. If only accessToken and expiresIn
    // arrive, the mask is -1 with bits 1 and 3 cleared, which is 0xFFFFFFF5. In that case token,
    // refreshToken and refreshExpiresAt take their defaults through the reflective call.
    return if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      RefreshResponse(
          token = token,
          accessToken = accessToken,
          refreshToken = refreshToken,
          expiresIn = expiresIn,
          refreshExpiresAt = refreshExpiresAt
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<RefreshResponse> =
          this.constructorRef ?:
          RefreshResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The argument order must match the getDeclaredConstructor types above: five values, then
      // the mask, then null for the marker.
      localConstructor.newInstance(
          token,
          accessToken,
          refreshToken,
          expiresIn,
          refreshExpiresAt,
          mask0,
          null
      )
    }
  }

  /**
   * Names are written in a fixed order; the writer's serializeNulls setting decides whether null
   * values are kept or dropped.
   */
  public override fun toJson(writer: JsonWriter, value_: RefreshResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    this.nullableStringAdapter.toJson(writer, value_.token)
    writer.name("accessToken")
    this.nullableStringAdapter.toJson(writer, value_.accessToken)
    writer.name("refreshToken")
    this.nullableStringAdapter.toJson(writer, value_.refreshToken)
    writer.name("expiresIn")
    this.nullableIntAdapter.toJson(writer, value_.expiresIn)
    writer.name("refreshExpiresAt")
    this.nullableStringAdapter.toJson(writer, value_.refreshExpiresAt)
    writer.endObject()
  }
}
