// Stand-in for Google Play's in-app billing service (the Play Store's "com.android.vending.billing.InAppBillingService.BIND"
// service), which this machine and Robolectric (the host here) lack. The real Play Billing library binds to it and
// calls it through its own IInAppBillingService proxy; this Binder answers the calls on the app's paths in that
// proxy's parcel layout: billing supported, product details from its own small catalogue, the purchases that a
// test's own call added, acknowledge and consume (remembered), and every buy request answered as the user cancelling
// it, so nothing is charged or granted. The host registers it as com.android.vending's service (see the README).
package stubs.playstore

import android.os.Binder
import android.os.Bundle
import android.os.Parcel
import java.util.Collections
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

class PlayStoreBillingService : Binder() {
    private class Product(val type: String, val name: String, val priceMicros: Long)

    private val catalogue = mapOf(
        "kp_monthly" to Product("subs", "Monthly", 499_000_000),
        "kp_lifetime" to Product("inapp", "Lifetime", 2_999_000_000),
        "kp_reading_single" to Product("inapp", "Single Reading", 99_000_000),
        "kp_reading_pack_3" to Product("inapp", "3-Reading Pack", 249_000_000),
        "kp_lifetime_topup_50" to Product("inapp", "+25 Reading Credits", 999_000_000),
        "kp_extra_profile" to Product("inapp", "+1 Birth Profile", 199_000_000),
    )

    private val purchases = mutableListOf<JSONObject>()

    /**
     * Tokens acknowledged and consumed, and the product ids of the buy requests, in the order they came; the
     * library's threads add to them while a test reads them.
     */
    val acknowledged: MutableList<String> = Collections.synchronizedList(mutableListOf())
    val consumed: MutableList<String> = Collections.synchronizedList(mutableListOf())
    val buyRequests: MutableList<String> = Collections.synchronizedList(mutableListOf())

    /** Only a test's own call: a purchase that this Play Store holds for the account. */
    fun holdPurchase(packageName: String, productId: String, purchaseToken: String) = synchronized(this) {
        purchases += JSONObject().put("orderId", "GPA.$purchaseToken").put("packageName", packageName)
            .put("productId", productId).put("purchaseTime", System.currentTimeMillis()).put("purchaseState", 0)
            .put("purchaseToken", purchaseToken).put("acknowledged", false)
    }

    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean = synchronized(this) {
        if (code !in listOf(IS_BILLING_SUPPORTED, GET_BUY_INTENT, GET_PURCHASES, CONSUME, GET_PRODUCT_DETAILS, ACKNOWLEDGE)) {
            return super.onTransact(code, data, reply, flags)
        }
        data.enforceInterface(DESCRIPTOR)
        data.readInt()
        val packageName = data.readString()!!
        reply!!.writeNoException()
        when (code) {
            IS_BILLING_SUPPORTED -> reply.writeInt(OK)
            GET_PRODUCT_DETAILS -> {
                val type = data.readString()
                val ids = data.readMarkedBundle()!!.getStringArrayList("ITEM_ID_LIST").orEmpty()
                val details = ids.mapNotNull { id -> catalogue[id]?.takeIf { it.type == type }?.let { details(packageName, id, it) } }
                reply.writeMarkedBundle(result(OK).apply { putStringArrayList("DETAILS_LIST", ArrayList(details)) })
            }
            GET_PURCHASES -> {
                val type = data.readString()
                val owned = purchases.filter { catalogue[it.getString("productId")]?.type == type }
                reply.writeMarkedBundle(result(OK).apply {
                    putStringArrayList("INAPP_PURCHASE_ITEM_LIST", ArrayList(owned.map { it.getString("productId") }))
                    putStringArrayList("INAPP_PURCHASE_DATA_LIST", ArrayList(owned.map { it.toString() }))
                    // Signatures are empty strings; Play signs each purchase's data, so code that
                    // verifies them would reject these.
                    putStringArrayList("INAPP_DATA_SIGNATURE_LIST", ArrayList(owned.map { "" }))
                })
            }
            ACKNOWLEDGE -> {
                val token = data.readString()!!
                purchases.filter { it.getString("purchaseToken") == token }.forEach { it.put("acknowledged", true) }
                acknowledged += token
                reply.writeMarkedBundle(result(OK))
            }
            CONSUME -> {
                val token = data.readString()!!
                purchases.removeAll { it.getString("purchaseToken") == token }
                consumed += token
                reply.writeMarkedBundle(result(OK))
            }
            GET_BUY_INTENT -> {
                buyRequests += data.readString()!!
                reply.writeMarkedBundle(result(USER_CANCELED, "User canceled."))
            }
        }
        true
    }

    private fun details(packageName: String, id: String, product: Product): String {
        // Price is always in rupees; Play quotes it in the currency of the user's country.
        val price = JSONObject().put("priceAmountMicros", product.priceMicros).put("priceCurrencyCode", "INR")
            .put("formattedPrice", String.format(Locale.US, "₹%,.2f", product.priceMicros / 1_000_000.0))
        val json = JSONObject().put("productId", id).put("type", product.type).put("title", product.name)
            .put("name", product.name).put("packageName", packageName)
        if (product.type == "subs") {
            val offer = JSONObject().put("basePlanId", "monthly").put("offerIdToken", "offer-$id-monthly")
                .put("pricingPhases", JSONArray().put(price.put("billingPeriod", "P1M").put("recurrenceMode", 1)))
            json.put("subscriptionOfferDetails", JSONArray().put(offer))
        } else {
            json.put("oneTimePurchaseOfferDetails", price)
        }
        return json.toString()
    }

    private fun result(code: Int, message: String = "") =
        Bundle().apply { putInt("RESPONSE_CODE", code); putString("DEBUG_MESSAGE", message) }

    /** A Bundle as the library's proxy writes and reads one: a non-zero marker, then the Bundle. */
    private fun Parcel.readMarkedBundle(): Bundle? = if (readInt() != 0) Bundle.CREATOR.createFromParcel(this) else null

    private fun Parcel.writeMarkedBundle(bundle: Bundle) {
        writeInt(1)
        bundle.writeToParcel(this, 0)
    }

    companion object {
        const val DESCRIPTOR = "com.android.vending.billing.IInAppBillingService"
        const val BIND_ACTION = "com.android.vending.billing.InAppBillingService.BIND"
        private const val OK = 0
        private const val USER_CANCELED = 1

        // The proxy's transaction codes.
        private const val IS_BILLING_SUPPORTED = 1
        private const val GET_BUY_INTENT = 8
        private const val GET_PURCHASES = 11
        private const val CONSUME = 12
        private const val GET_PRODUCT_DETAILS = 901
        private const val ACKNOWLEDGE = 902
    }
}
