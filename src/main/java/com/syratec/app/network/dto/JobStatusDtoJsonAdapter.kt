/*
 * Converts JobStatusDto to and from JSON with Moshi. fromJson requires status and rejects JSON
 * null for status and progress, while the five nullable fields accept null. Each optional key read
 * clears its bit in mask0; status has no bit. If all six optional keys arrive, the object is built
 * directly; otherwise a cached reflective constructor receives the mask. toJson writes all seven
 * keys in a fixed order.
 */
package com.syratec.app.network.dto

import g8.StringTable
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

// Moshi adapter for JobStatusDto; mask0 clears one bit per optional property read, and any
// property not read falls back to its constructor default.

class JobStatusDtoJsonAdapter(moshi: Moshi) : JsonAdapter<JobStatusDto>() {
    /**
     * Index order must match the when branches below; status is index 0 and owns no mask bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "status",
        "progress",
        "phase",
        "predictionId",
        "error",
        "kind",
        "profileId",
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "status",
    )

    /**
     * Reads the non-null progress value; a null result is turned into unexpectedNull below.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.javaPrimitiveType,
        emptySet(),
        "progress",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "phase",
    )

    /**
     * Shared by predictionId and profileId; it uses the boxed Long type, so a JSON null decodes to
     * null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(
        Long::class.javaObjectType,
        emptySet(),
        "predictionId",
    )

    /**
     * Set on first use by the fallback branch of fromJson and reused after that.
     */
    @Volatile
    private var constructorRef: Constructor<JobStatusDto>? = null

    override fun toString(): String = StringTable.lookup(34, "GeneratedJsonAdapter(JobStatusDto)")

    override fun fromJson(reader: JsonReader): JobStatusDto { var status: String? = null
      // Seeded with 0, so progress stays non-null even when the key is absent, which keeps the !!
      // below from throwing.
      var progress: Int? = 0
      var phase: String? = null
      var predictionId: Long? = null
      var error: String? = null
      var kind: String? = null
      var profileId: Long? = null
      // All bits are set at the start; branches 1 to 6 clear 0x02 through 0x40, and bit 0x01 is
      // never cleared.
      var mask0 = -1
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }

          // status clears no bit because it has no default; if it is absent, that is caught after
          // the loop.
          0 -> status = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("status", "status", reader)

          1 -> {
            progress = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("progress",
                    "progress", reader)
            mask0 = mask0 and 2.inv()
          }

          2 -> {
            // An explicit JSON null still clears the bit, so the null is passed on as read instead
            // of falling back to the default.
            phase = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 4.inv()
          }

          3 -> {
            predictionId = nullableLongAdapter.fromJson(reader)
            mask0 = mask0 and 8.inv()
          }

          4 -> {
            error = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0x10.inv()
          }

          5 -> {
            kind = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0x20.inv()
          }

          6 -> {
            profileId = nullableLongAdapter.fromJson(reader)
            mask0 = mask0 and 0x40.inv()
          }
        }
      }
      reader.endObject()
      // Equals 0x7e.inv() only when all six optional keys were seen. Example:
      // {"status":"x","progress":5} clears just 0x02, which leaves 0x7c set, so the reflective
      // branch runs.
      if (mask0 == 0x7e.inv()) {
        return JobStatusDto(
          status = status ?: throw Util.missingProperty("status", "status", reader),
          progress = progress!!,
          phase = phase,
          predictionId = predictionId,
          error = error,
          kind = kind,
          profileId = profileId,
        )
      } else {
        // Takes the seven values, the int mask and a marker slot passed as null. status is still
        // checked first, so a missing status throws missingProperty in either branch.
        val localConstructor: Constructor<JobStatusDto> = this.constructorRef ?:
            JobStatusDto::class.java.getDeclaredConstructor(String::class.java,
            Int::class.javaPrimitiveType, String::class.java, Long::class.javaObjectType, String::class.java,
            String::class.java, Long::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(
          status ?: throw Util.missingProperty("status", "status", reader),
          progress,
          phase,
          predictionId,
          error,
          kind,
          profileId,
          mask0,
          null,
        )
      }
    }

    /**
     * Nullable fields go through the nullable adapters, so a null property is handed to the writer
     * as null rather than skipped here.
     */
    override fun toJson(writer: JsonWriter, value_: JobStatusDto?) {
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("status")
      stringAdapter.toJson(writer, value_.status)
      writer.name("progress")
      intAdapter.toJson(writer, value_.progress)
      writer.name("phase")
      nullableStringAdapter.toJson(writer, value_.phase)
      writer.name("predictionId")
      nullableLongAdapter.toJson(writer, value_.predictionId)
      writer.name("error")
      nullableStringAdapter.toJson(writer, value_.error)
      writer.name("kind")
      nullableStringAdapter.toJson(writer, value_.kind)
      writer.name("profileId")
      nullableLongAdapter.toJson(writer, value_.profileId)
      writer.endObject()
    }
  }
