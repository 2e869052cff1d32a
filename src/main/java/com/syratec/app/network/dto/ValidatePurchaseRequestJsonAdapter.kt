/*
 * Converts between JSON objects and ValidatePurchaseRequest, and all three string keys are
 * required. fromJson reads known keys into nullable locals and rejects an explicit null at once.
 * After the object closes, it reports the first absent key in the order productId, purchaseToken,
 * productType. toJson writes the three keys in that same order.
 */
package com.syratec.app.network.dto

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class ValidatePurchaseRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ValidatePurchaseRequest>() {

    /**
     * The indexes 0 to 2 that selectName returns follow this order and must match the when
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("productId", "purchaseToken", "productType")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "productId")

    override fun fromJson(reader: JsonReader): ValidatePurchaseRequest {
        var productId: String? = null
        var purchaseToken: String? = null
        var productType: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    productId = stringAdapter.fromJson(reader)
                    // A JSON null fails here, naming the key, before the rest of the object is
                    // read; a repeated key keeps its last value.
                    if (productId == null) {
                        throw Util.unexpectedNull("productId", "productId", reader)
                    }
                }
                1 -> {
                    purchaseToken = stringAdapter.fromJson(reader)
                    if (purchaseToken == null) {
                        throw Util.unexpectedNull("purchaseToken", "purchaseToken", reader)
                    }
                }
                2 -> {
                    productType = stringAdapter.fromJson(reader)
                    if (productType == null) {
                        throw Util.unexpectedNull("productType", "productType", reader)
                    }
                }
                -1 -> {
                    // Unrecognised keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key that never appeared leaves its local null, so the elvis throws; for
        // {"productId":"a"} the error names purchaseToken.
        return ValidatePurchaseRequest(
            productId = productId ?: throw Util.missingProperty("productId", "productId", reader),
            purchaseToken = purchaseToken
                ?: throw Util.missingProperty("purchaseToken", "purchaseToken", reader),
            productType = productType
                ?: throw Util.missingProperty("productType", "productType", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ValidatePurchaseRequest?) {
        // A null request cannot be written; callers that need null output must wrap the adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("productId")
        stringAdapter.toJson(writer, value_.productId)

        writer.name("purchaseToken")
        stringAdapter.toJson(writer, value_.purchaseToken)

        writer.name("productType")
        stringAdapter.toJson(writer, value_.productType)

        writer.endObject()
    }

    /**
     * 45 is the exact length of the label built below.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("ValidatePurchaseRequest").append(')')
    }
}
