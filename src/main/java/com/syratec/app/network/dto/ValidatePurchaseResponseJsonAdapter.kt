/*
 * Converts between JSON objects and ValidatePurchaseResponse, whose nine keys are all optional.
 * Only plan, cycle and orderId may hold null. fromJson reads each known key into a local, throws
 * on null for the Boolean and Int keys, and clears one mask bit per key found. If all nine keys
 * appear, it calls the plain constructor. Otherwise it calls the Kotlin default-argument
 * constructor, found by reflection once and cached, with the mask, so absent keys take the
 * declared defaults. toJson always writes all nine keys in the order of options.
 */
package com.syratec.app.network.dto

import androidx.compose.runtime.internal.StabilityInferred
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class ValidatePurchaseResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ValidatePurchaseResponse>() {

    /**
     * The position in this list is the index selectName returns and matches branches 0 to 8 in
     * fromJson. A new key therefore needs a branch, a mask bit and a constructor slot.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "ok",
        "plan",
        "cycle",
        "creditsAdded",
        "profileSlotAdded",
        "orderId",
        "autoRenewing",
        "acknowledged",
        "consumed",
    )

    /**
     * One adapter per value type serves every key of that type.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "ok")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "plan")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "creditsAdded")

    @Volatile
    private var constructorRef: Constructor<ValidatePurchaseResponse>? = null

    override fun fromJson(reader: JsonReader): ValidatePurchaseResponse {
        // These starting values only fill the slots of absent keys; in the reflective call the
        // mask makes the constructor ignore them.
        var ok: Boolean? = false
        var plan: String? = null
        var cycle: String? = null
        var creditsAdded: Int? = 0
        var profileSlotAdded: Int? = 0
        var orderId: String? = null
        var autoRenewing: Boolean? = false
        var acknowledged: Boolean? = false
        var consumed: Boolean? = false

        // Each cleared bit marks a property that was present in the JSON.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    ok = booleanAdapter.fromJson(reader)
                    // An explicit null is rejected rather than treated as a missing key, so the
                    // default never stands in for it.
                    if (ok == null) {
                        throw Util.unexpectedNull("ok", "ok", reader)
                    }
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    // plan accepts null, and a JSON null still clears the bit, so it replaces the
                    // default.
                    plan = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    cycle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    creditsAdded = intAdapter.fromJson(reader)
                    if (creditsAdded == null) {
                        throw Util.unexpectedNull("creditsAdded", "creditsAdded", reader)
                    }
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    profileSlotAdded = intAdapter.fromJson(reader)
                    if (profileSlotAdded == null) {
                        throw Util.unexpectedNull("profileSlotAdded", "profileSlotAdded", reader)
                    }
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    orderId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    autoRenewing = booleanAdapter.fromJson(reader)
                    if (autoRenewing == null) {
                        throw Util.unexpectedNull("autoRenewing", "autoRenewing", reader)
                    }
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    acknowledged = booleanAdapter.fromJson(reader)
                    if (acknowledged == null) {
                        throw Util.unexpectedNull("acknowledged", "acknowledged", reader)
                    }
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    consumed = booleanAdapter.fromJson(reader)
                    if (consumed == null) {
                        throw Util.unexpectedNull("consumed", "consumed", reader)
                    }
                    mask0 = mask0 and (1 shl 8).inv()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Only bits 0 to 8 are ever cleared, so a full object leaves mask0 at ~511 (-512). For
        // {"ok":true,"creditsAdded":5}, mask0 is -1 & ~1 & ~8 = -10, so the reflective branch
        // runs.
        return if (mask0 == ((1 shl 9) - 1).inv()) {
            ValidatePurchaseResponse(
                ok = ok!!,
                plan = plan,
                cycle = cycle,
                creditsAdded = creditsAdded!!,
                profileSlotAdded = profileSlotAdded!!,
                orderId = orderId,
                autoRenewing = autoRenewing!!,
                acknowledged = acknowledged!!,
                consumed = consumed!!,
            )
        } else {
            // The parameter types must match the default-argument constructor exactly. They are
            // primitives for the Boolean and Int properties, then the Int mask and the marker
            // class. Any mismatch makes getDeclaredConstructor throw NoSuchMethodException.
            @Suppress("DEPRECATION")
            val ctor = constructorRef ?: ValidatePurchaseResponse::class.java
                .getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                .also { constructorRef = it }
            // For the -10 example, bits 1, 2 and 4 to 8 stay set, so those seven properties take
            // defaults and only ok and creditsAdded come from the JSON.
            ctor.newInstance(
                ok,
                plan,
                cycle,
                creditsAdded,
                profileSlotAdded,
                orderId,
                autoRenewing,
                acknowledged,
                consumed,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ValidatePurchaseResponse?) {
        // A null value cannot be written directly; the message points callers to nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("ok")
        booleanAdapter.toJson(writer, value_.ok)

        writer.name("plan")
        nullableStringAdapter.toJson(writer, value_.plan)

        writer.name("cycle")
        nullableStringAdapter.toJson(writer, value_.cycle)

        writer.name("creditsAdded")
        intAdapter.toJson(writer, value_.creditsAdded)

        writer.name("profileSlotAdded")
        intAdapter.toJson(writer, value_.profileSlotAdded)

        writer.name("orderId")
        nullableStringAdapter.toJson(writer, value_.orderId)

        writer.name("autoRenewing")
        booleanAdapter.toJson(writer, value_.autoRenewing)

        writer.name("acknowledged")
        booleanAdapter.toJson(writer, value_.acknowledged)

        writer.name("consumed")
        booleanAdapter.toJson(writer, value_.consumed)

        writer.endObject()
    }

    /**
     * 46 is the exact length of the label built below.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("ValidatePurchaseResponse").append(')')
    }
}
