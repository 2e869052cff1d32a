/*
 * Reads and writes LogoutRequest as a JSON object with deviceId and allDevices for Moshi. fromJson
 * clears a mask bit for each key it sees. With both keys present it calls the constructor
 * directly; otherwise a cached reflective constructor applies the declared defaults to the absent
 * ones.
 */
package com.syratec.app.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LogoutRequestJsonAdapter(moshi: Moshi) : JsonAdapter<LogoutRequest>() {
   private val options: JsonReader.Options = JsonReader.Options.of("deviceId", "allDevices")
   private val nullableStringAdapter: JsonAdapter<String?> =
         moshi.adapter(String::class.java, emptySet(), "deviceId")
   /**
    * Non-null Boolean adapter, so an explicit null for allDevices throws rather than becoming
    * false.
    */
   private val booleanAdapter: JsonAdapter<Boolean> =
         moshi.adapter(Boolean::class.java, emptySet(), "allDevices")

   @Volatile
   private var constructorRef: Constructor<LogoutRequest>? = null

   override fun toJson(writer: JsonWriter, value_: LogoutRequest?) {
      if (value_ == null) {
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("deviceId");
         this.nullableStringAdapter.toJson(writer, value_.deviceId);
         writer.name("allDevices");
         this.booleanAdapter.toJson(writer, value_.allDevices);
         writer.endObject();
      }
   }

   override fun toString(): String {
      // 35 is the length of GeneratedJsonAdapter(LogoutRequest).
      return buildString(35) {
         append("GeneratedJsonAdapter(").append("LogoutRequest").append(')')
      };
   }

   override fun fromJson(reader: JsonReader): LogoutRequest {
      var deviceId: String? = null;
      reader.beginObject();
      // When the key is absent, bit 1 stays set and the constructor applies the parameter's
      // declared default rather than this initial value.
      var allDevices: Boolean = false;
      var mask0: Int = -1;

      while (reader.hasNext()) {
         when (reader.selectName(this.options)) {
            -1 -> {
               // Unknown name, skip it.
               reader.skipName();
               reader.skipValue();
            }
            0 -> {
               deviceId = this.nullableStringAdapter.fromJson(reader);
               mask0 = mask0 and 1.inv();
            }
            1 -> {
               allDevices = this.booleanAdapter.fromJson(reader)
                     ?: throw Util.unexpectedNull("allDevices", "allDevices", reader);
               mask0 = mask0 and 2.inv();
            }
         }
      }

      reader.endObject();
      // -4 is -1 with bits 0 and 1 cleared, meaning both keys were present; for example,
      // {"allDevices":true} alone leaves -3 and takes the reflective path.
      if (mask0 == -4) {
         return LogoutRequest(deviceId, allDevices);
      } else {
         // Reflectively invoke the synthetic defaults constructor
         val localConstructor: Constructor<LogoutRequest> = this.constructorRef
               ?: LogoutRequest::class.java.getDeclaredConstructor(String::class.java,
                     Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                     Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it };

         // The mask selects which arguments get defaults, and the trailing null fills the
         // synthetic constructor's marker parameter.
         val instance: Any = localConstructor.newInstance(deviceId, allDevices, mask0, null);
         return instance as LogoutRequest;
      }
   }
}
