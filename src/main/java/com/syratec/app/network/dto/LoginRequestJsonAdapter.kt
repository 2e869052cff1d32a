/*
 * Serializes LoginRequest to a JSON object and parses one back for Moshi. email and password are
 * required: an explicit null throws at once through unexpectedNull, and an absent key throws
 * missingProperty after the object ends. The five optional strings clear bits 2 to 6 of a mask
 * when present. The mask chooses between the plain constructor and a cached reflective one that
 * fills absent optional fields with their defaults.
 */
package com.syratec.app.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LoginRequestJsonAdapter(moshi: Moshi) : JsonAdapter<LoginRequest>() {
   /**
    * Positions are selectName's indexes: 0 email, 1 password, and 2 to 6 the optional fields,
    * which clear mask bits 4 to 64.
    */
   private val options: JsonReader.Options = JsonReader.Options.of("email", "password", "deviceId",
         "platform", "appVersion", "deviceModel", "locale")
   /**
    * Used only for email and password, whose values must not be null.
    */
   private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")
   private val nullableStringAdapter: JsonAdapter<String?> =
         moshi.adapter(String::class.java, emptySet(), "deviceId")

   /**
    * Cached after the first lookup; a concurrent first call may look it up twice, which only
    * repeats the work.
    */
   @Volatile
   private var constructorRef: Constructor<LoginRequest>? = null

   /**
    * Every key is written in the same order, including the optional ones when they hold null.
    */
   override fun toJson(writer: JsonWriter, value_: LoginRequest?) {
      if (value_ == null) {
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("email");
         this.stringAdapter.toJson(writer, value_.email);
         writer.name("password");
         this.stringAdapter.toJson(writer, value_.password);
         writer.name("deviceId");
         this.nullableStringAdapter.toJson(writer, value_.deviceId);
         writer.name("platform");
         this.nullableStringAdapter.toJson(writer, value_.platform);
         writer.name("appVersion");
         this.nullableStringAdapter.toJson(writer, value_.appVersion);
         writer.name("deviceModel");
         this.nullableStringAdapter.toJson(writer, value_.deviceModel);
         writer.name("locale");
         this.nullableStringAdapter.toJson(writer, value_.locale);
         writer.endObject();
      }
   }

   override fun toString(): String {
      // 34 is the length of GeneratedJsonAdapter(LoginRequest).
      return buildString(34) {
         append("GeneratedJsonAdapter(").append("LoginRequest").append(')')
      };
   }

   override fun fromJson(reader: JsonReader): LoginRequest {
      var email: String? = null;
      reader.beginObject();
      var password: String? = null;
      var deviceId: String? = null;
      var platform: String? = null;
      var appVersion: String? = null;
      var deviceModel: String? = null;
      var locale: String? = null;
      // Required fields never clear a bit, so bits 0 and 1 stay set whatever the input.
      var mask0: Int = -1;

      while (reader.hasNext()) {
         when (reader.selectName(this.options)) {
            -1 -> {
               // Unknown name, skip it.
               reader.skipName();
               reader.skipValue();
            }
            0 -> {
               // Reading an explicit null throws here, before the rest of the object is read.
               email = this.stringAdapter.fromJson(reader);
               if (email == null) {
                  throw Util.unexpectedNull("email", "email", reader);
               }
            }
            1 -> {
               password = this.stringAdapter.fromJson(reader);
               if (password == null) {
                  throw Util.unexpectedNull("password", "password", reader);
               }
            }
            2 -> {
               deviceId = this.nullableStringAdapter.fromJson(reader);
               mask0 = mask0 and 4.inv();
            }
            3 -> {
               platform = this.nullableStringAdapter.fromJson(reader);
               mask0 = mask0 and 8.inv();
            }
            4 -> {
               appVersion = this.nullableStringAdapter.fromJson(reader);
               mask0 = mask0 and 16.inv();
            }
            5 -> {
               deviceModel = this.nullableStringAdapter.fromJson(reader);
               mask0 = mask0 and 32.inv();
            }
            6 -> {
               locale = this.nullableStringAdapter.fromJson(reader);
               mask0 = mask0 and 64.inv();
            }
         }
      }

      reader.endObject();
      // -125 is -1 with bits 2 to 6 cleared (4+8+16+32+64 = 124), so all five optional keys were
      // present; email and password still need checks because the mask does not track them.
      if (mask0 == -125) {
         if (email == null) {
            throw Util.missingProperty("email", "email", reader);
         } else if (password == null) {
            throw Util.missingProperty("password", "password", reader);
         } else {
            return LoginRequest(email, password, deviceId, platform, appVersion, deviceModel, locale);
         }
      } else {
         // Reflectively invoke the synthetic defaults constructor
         val localConstructor: Constructor<LoginRequest> = this.constructorRef
               ?: LoginRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                     String::class.java, String::class.java, String::class.java, String::class.java,
                     String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                     .also { this.constructorRef = it };

         // The required checks run again on this path, so a missing email or password fails with
         // missingProperty before any reflective call.
         if (email == null) {
            throw Util.missingProperty("email", "email", reader);
         } else if (password == null) {
            throw Util.missingProperty("password", "password", reader);
         } else {
            // The mask tells the constructor which optional arguments to replace with defaults;
            // the last null fills the marker parameter.
            val args: Array<Any?> = arrayOf(email, password, deviceId, platform, appVersion, deviceModel, locale, mask0, null);
            val instance: Any = localConstructor.newInstance(*args);
            return instance as LoginRequest;
         }
      }
   }
}
