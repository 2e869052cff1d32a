/*
 * Runs Play purchases from launch to backend confirmation to consume or acknowledge, and publishes
 * the results as flows. purchasesListener receives each flow outcome and launches validatePurchase
 * on scope. validatePurchase posts the token through PlayBillingApi, records confirmed tokens in
 * shared preferences, finalizes the receipt and emits a BillingEvent on purchaseEvents.
 * restorePurchases runs the same validation over what Play owns, then recomputes the subscription
 * and lifetime flags from the tokens in validatedTokens. loadProductDetails and restorePurchases
 * connect through ensureConnected themselves, but the two launch methods do not connect first and
 * take a ProductDetails from the caller.
 */
package com.syratec.app.data.billing

import android.app.Activity
import android.content.Context
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.syratec.app.network.PlayBillingApi
import com.syratec.app.network.dto.ValidateErrorResponse
import com.syratec.app.network.dto.ValidatePurchaseRequest
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Owns the Play Billing connection and hands each purchase token to the
 * backend for validation. No accounting decision is made here: the client
 * only grants what the server reports back.
 *
 * Once the server has granted a purchase it is finalized in one of two ways:
 *   * Consumables use [BillingClient.consumeAsync] so they can be bought again.
 *   * Everything else (lifetime, subscriptions) uses
 *     [BillingClient.acknowledgePurchase]; consuming would make it re-buyable.
 */
class PlayBillingManager(
    private val context: Context,
    private val billingApi: PlayBillingApi,
    moshi: Moshi,
) {

    /**
     * Parses the error body of a non-2xx backend reply in validatePurchase; its error string
     * either marks the purchase pending or picks the text in errorMessageFor.
     */
    private val errorAdapter = moshi.adapter(ValidateErrorResponse::class.java)

    /**
     * READY is set only by a successful setup callback, and CONNECTING marks an attempt in flight
     * so other ensureConnected callers poll instead of starting a second one.
     */
    enum class ConnectionState { DISCONNECTED, CONNECTING, READY }

    /**
     * Internal rather than private, so other code in the module can read or write it; inside this
     * class only ensureConnected and its listener write it.
     */
    internal val _connectionState = MutableStateFlow(ConnectionState.DISCONNECTED)
    val connectionState: StateFlow<ConnectionState> = _connectionState.asStateFlow()

    /**
     * With no replay, events emitted while nothing collects are lost, and the extra buffer of 8
     * lets emit return at once while up to eight events wait for a slow collector.
     */
    private val _events = MutableSharedFlow<BillingEvent>(extraBufferCapacity = 8)
    val purchaseEvents: SharedFlow<BillingEvent> = _events.asSharedFlow()

    // Keyed by product id.
    private val _productDetails = MutableStateFlow<Map<String, ProductDetails>>(emptyMap())
    /**
     * Replaced as a whole by each loadProductDetails call, never merged.
     */
    val productDetails: StateFlow<Map<String, ProductDetails>> = _productDetails.asStateFlow()

    // Set on restore from the purchases in Play's list that the server has
    // confirmed, and after a validated subscription purchase.
    private val _hasActiveSubscription = MutableStateFlow(false)
    /**
     * validatePurchase raises this for any subscription product, while restorePurchases counts
     * only kp_monthly when it recomputes it.
     */
    val hasActiveSubscription: StateFlow<Boolean> = _hasActiveSubscription.asStateFlow()

    /**
     * Raised only for kp_lifetime, either after its validation or on restore, and restore can also
     * set it back to false.
     */
    private val _ownsLifetime = MutableStateFlow(false)
    val ownsLifetime: StateFlow<Boolean> = _ownsLifetime.asStateFlow()

    /**
     * SupervisorJob keeps one failing validation from cancelling the others; this class never
     * cancels the scope, so launched work lasts as long as the manager.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    // Purchase tokens the server has already confirmed, persisted in prefs.
    // A restore skips the network call for these. Tokens whose validation
    // failed are never recorded here, so they are retried next time.
    private val validatedTokens by lazy { loadValidatedTokens() }

    /**
     * Play invokes this once for each billing flow outcome; since validation and emit suspend,
     * every branch launches on scope instead of working inside the callback.
     */
    private val purchasesListener = PurchasesUpdatedListener { result, purchases ->
        when (result.responseCode) {
            // Purchases in one result are validated in parallel, one coroutine each, and a null
            // list does nothing.
            BillingClient.BillingResponseCode.OK -> purchases?.forEach { purchase ->
                scope.launch { validatePurchase(purchase, restore = false) }
            }
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                // Already owned: re-read what Play owns and make sure the
                // server credited it.
                scope.launch { restorePurchases() }
            }
            // Cancelling emits BillingIdle rather than PurchaseFailure, so it carries no error
            // message.
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                scope.launch { _events.emit(BillingIdle) }
            }
            else -> scope.launch {
                // productId is null because a BillingResult names no product; the text comes from
                // billingErrorText.
                _events.emit(PurchaseFailure(productId = null, message = billingErrorText(result)))
            }
        }
    }

    /**
     * Built once with purchasesListener. Pending purchases are enabled for one-time products, so
     * Play may hand over PENDING purchases, which validatePurchase reports as PurchasePending
     * without contacting the server.
     */
    private val client: BillingClient = BillingClient.newBuilder(context)
        .setListener(purchasesListener)
        .enablePendingPurchases(
            PendingPurchasesParams.newBuilder()
                .enableOneTimeProducts()
                .build(),
        )
        .build()

    /**
     * Runs on first access to validatedTokens. The copy matters because the set from getStringSet
     * must not be modified, and toMutableSet gives an insertion-ordered set that
     * rememberValidatedToken trims from the front.
     */
    private fun loadValidatedTokens(): MutableSet<String> {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val stored = prefs.getStringSet(KEY_VALIDATED_TOKENS, emptySet()).orEmpty()
        return stored.toMutableSet()
    }

    /**
     * Any response code not listed here, such as ERROR, falls through to the generic retry text.
     */
    private fun billingErrorText(result: BillingResult): String = when (result.responseCode) {
        BillingClient.BillingResponseCode.ITEM_UNAVAILABLE ->
            "That product isn't available in your country yet."
        BillingClient.BillingResponseCode.NETWORK_ERROR,
        BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE ->
            "Couldn't reach Google Play. Check your connection and try again."
        BillingClient.BillingResponseCode.BILLING_UNAVAILABLE ->
            "Google Play Billing isn't available on this device or account."
        BillingClient.BillingResponseCode.DEVELOPER_ERROR ->
            "Play rejected the request. Please reinstall from the Play Store and try again."
        else ->
            "Google Play couldn't complete that purchase. Please try again."
    }

    // -- Connection ------------------------------------------------------

    /**
     * Connect if needed and suspend until it's ready. Safe to call from
     * anywhere; concurrent callers share one connection attempt because the
     * state flow is the single source of truth.
     */
    suspend fun ensureConnected(): Boolean {
        // Requiring both means a stale READY flag on a client that has dropped the service falls
        // through to a fresh connection attempt.
        if (client.isReady && _connectionState.value == ConnectionState.READY) return true
        if (_connectionState.value != ConnectionState.CONNECTING) {
            _connectionState.value = ConnectionState.CONNECTING
            // Suspends until onBillingSetupFinished, whose ready flag becomes this call's return
            // value.
            return suspendCancellableCoroutine<Boolean> { cont ->
                client.startConnection(object : BillingClientStateListener {
                    override fun onBillingSetupFinished(result: BillingResult) {
                        val ready = result.responseCode == BillingClient.BillingResponseCode.OK
                        if (ready) {
                            _connectionState.value = ConnectionState.READY
                        } else {
                            _connectionState.value = ConnectionState.DISCONNECTED
                        }
                        // isActive keeps a cancelled caller from being resumed, since a
                        // continuation may be resumed only once.
                        if (cont.isActive) cont.resume(ready)
                    }

                    // Only flips the state; the next ensureConnected call sees DISCONNECTED and
                    // starts a new connection.
                    override fun onBillingServiceDisconnected() {
                        _connectionState.value = ConnectionState.DISCONNECTED
                    }
                })
            }
        } else {
            // Someone else is already connecting; wait for them briefly.
            repeat(20) {
                // Polls every 150 ms for 20 rounds, about 3 seconds in total; if the other attempt
                // fails or takes longer, the final check below returns false.
                kotlinx.coroutines.delay(150)
                if (_connectionState.value == ConnectionState.READY) return true
            }
        }
        return _connectionState.value == ConnectionState.READY
    }

    suspend fun loadProductDetails() {
        // When Play is unreachable this returns quietly and the previous productDetails stay in
        // place.
        if (!ensureConnected()) return
        val resolved = mutableMapOf<String, ProductDetails>()

        // Two queries, one per product type, fill the same map, and both finish before anything is
        // published.
        fetchProductDetails(client, resolved,
            ProductIds.getALL_SUBSCRIPTIONS().map {
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(it)
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
            },
        )
        fetchProductDetails(client, resolved,
            ProductIds.getALL_ONE_TIME_AND_CONSUMABLES().map {
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(it)
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build()
            },
        )

        // Published even when partial, so an id Play did not return is simply absent from the map.
        _productDetails.value = resolved
        val expected = ProductIds.getALL_SUBSCRIPTIONS() + ProductIds.getALL_ONE_TIME_AND_CONSUMABLES()
        // For example, if the two lists hold 3 ids and Play returns 2, the warning names the
        // missing id and the info log reads Loaded 2/3.
        val missing = expected.filterNot { it in resolved }
        if (missing.isNotEmpty()) {
            // A missing id means it hasn't been created in Play Console.
            Log.w(TAG, "Play returned no details for: ${missing.joinToString()} — create these in Play Console.")
        }
        Log.i(TAG, "Loaded ${resolved.size}/${expected.size} product details")
    }

    /**
     * A failed query is logged and treated as owning nothing of that type, so restorePurchases
     * then sets the matching flag to false.
     */
    private suspend fun queryPurchases(productType: String): List<Purchase> =
        suspendCancellableCoroutine { cont ->
            val params = QueryPurchasesParams.newBuilder().setProductType(productType).build()
            client.queryPurchasesAsync(params) { result, purchases ->
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    if (cont.isActive) cont.resume(purchases)
                } else {
                    Log.w(TAG, "queryPurchasesAsync($productType) failed: ${describeBillingResult(result)}")
                    if (cont.isActive) cont.resume(emptyList())
                }
            }
        }

    /**
     * Locks on the set itself, the same monitor used by isServerConfirmed and validatePurchase,
     * because validations run concurrently on Dispatchers.Default.
     */
    private fun rememberValidatedToken(purchaseToken: String) {
        synchronized(validatedTokens) {
            validatedTokens.add(purchaseToken)
            // Bound the set so it can't grow forever. Dropping an old token
            // only means that purchase is validated again on a later restore.
            while (validatedTokens.size > MAX_REMEMBERED_TOKENS) {
                // Removes in iteration order. When a 51st token is added the first entry goes, and
                // for tokens added in this process that is the oldest.
                validatedTokens.remove(validatedTokens.first())
            }
            // The whole set is written as a copy each time; apply writes to disk in the
            // background, so a token lost before the write is just validated again on a later
            // restore.
            context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .edit()
                .putStringSet(KEY_VALIDATED_TOKENS, validatedTokens.toSet())
                .apply()
        }
    }

    /**
     * Reads the current purchases from Play, asks the server to confirm each
     * purchase, refreshes the entitlement flags from the confirmed ones and
     * then reports how many were confirmed.
     */
    suspend fun restorePurchases() {
        // Emitting RestoreFinished(0) after the failure means a collector waiting on
        // RestoreFinished still receives it.
        if (!ensureConnected()) {
            _events.emit(PurchaseFailure(productId = null, message = "Couldn't reach Google Play. Check your connection and try again."))
            _events.emit(RestoreFinished(0))
            return
        }
        val subscriptions = queryPurchases(BillingClient.ProductType.SUBS)
        val oneTime = queryPurchases(BillingClient.ProductType.INAPP)
        val all = subscriptions + oneTime
        var restored = 0
        // Unlike the listener path, purchases are validated one at a time here. validatePurchase
        // returns true only for a new server confirmation, so tokens already known are finalized
        // but not counted.
        all.forEach { purchase ->
            if (validatePurchase(purchase, restore = true)) restored++
        }
        // Recomputed from Play's current list, so a subscription Play no longer returns turns the
        // flag off. A purchase counts only if it is PURCHASED, holds kp_monthly and has a token in
        // validatedTokens, which the loop above may have just added.
        _hasActiveSubscription.value = subscriptions.any {
            it.purchaseState == Purchase.PurchaseState.PURCHASED &&
                "kp_monthly" in it.products &&
                isServerConfirmed(it)
        }
        // Same rule for one-time purchases holding kp_lifetime.
        _ownsLifetime.value = oneTime.any {
            it.purchaseState == Purchase.PurchaseState.PURCHASED &&
                "kp_lifetime" in it.products &&
                isServerConfirmed(it)
        }
        _events.emit(RestoreFinished(restored))
    }

    private fun isServerConfirmed(purchase: Purchase): Boolean =
        synchronized(validatedTokens) { purchase.purchaseToken in validatedTokens }

    /**
     * Consumables always go through consumeAsync, while other products are acknowledged once. Both
     * calls only log failures; the next retry comes from a restore, which finalizes known tokens
     * again.
     */
    private fun finalizePurchase(
        purchase: Purchase,
        productId: String,
        isSubscription: Boolean,
        isConsumable: Boolean,
    ) {
        if (isConsumable) {
            val params = ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
            client.consumeAsync(params) { result, _ ->
                if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                    Log.w(TAG, "consume $productId failed: ${describeBillingResult(result)}")
                }
            }
            return
        }
        // Skipped when Play already records the acknowledgement, which happens when a restore
        // finalizes a known token again.
        if (purchase.isAcknowledged) return
        val params = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        client.acknowledgePurchase(params) { result ->
            if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                Log.w(TAG, "acknowledge $productId (subscription=$isSubscription) failed: ${describeBillingResult(result)}")
            }
        }
    }

    // -- Validation ------------------------------------------------------

    private fun errorMessageFor(code: Int, error: ValidateErrorResponse?): String {
        // Keyed on the server's error string. A null body or an unknown string gives the generic
        // text with the HTTP status, for example "error 500".
        return when (error?.error) {
            "not_purchased" -> "Google reports this purchase was cancelled. Nothing has been charged."
            "not_entitled" -> "Google reports this subscription isn't active right now. If you just paid, give it a minute and try Restore purchases."
            "unknown_sku" -> "This product isn't set up on our side yet. Your payment is safe — email support and we'll apply it manually."
            "plan_grant_failed", "grant_failed" -> "Payment went through but we couldn't update your account. Email support and we'll fix it right away."
            "verification_failed" -> "We couldn't verify the purchase with Google just now. Your payment is safe — reopen this screen shortly."
            else -> "Something went wrong applying that purchase (error $code). Your payment is safe — email support if it doesn't appear shortly."
        }
    }

    /**
     * Returns true only if the server confirmed it granted this purchase.
     * [restorePurchases] counts these.
     */
    private suspend fun validatePurchase(purchase: Purchase, restore: Boolean): Boolean {
        // A pending purchase emits one PurchasePending per product id and is neither sent to the
        // server nor finalized.
        if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {
            purchase.products.forEach { _events.emit(PurchasePending(it)) }
            return false
        }
        // Any other state, such as UNSPECIFIED_STATE, is dropped without an event.
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) return false
        // Only the first product id is validated and finalized, so any further ids in the same
        // purchase are ignored here.
        val productId = purchase.products.firstOrNull()
        if (productId == null) {
            _events.emit(PurchaseFailure(productId = null, message = "Purchase has no product id."))
            return false
        }
        val isSubscription = ProductIds.isSubscription(productId)
        val isConsumable = ProductIds.isConsumable(productId)
        // These are the same strings as BillingClient.ProductType.SUBS and INAPP.
        val productType = if (isSubscription) "subs" else "inapp"

        // On a restore, a token the server has already confirmed only needs
        // finalizing locally, without a network round trip. New purchases
        // (restore = false) always validate.
        if (restore && synchronized(validatedTokens) { purchase.purchaseToken in validatedTokens }) {
            // Returns false so restorePurchases does not count a known purchase as newly restored,
            // and no event is emitted.
            finalizePurchase(purchase, productId, isSubscription, isConsumable)
            return false
        }

        return try {
            // Any exception from this call, or from the body handling and emits below, reaches the
            // catch and is reported as a network failure.
            val response = billingApi.validatePurchase(
                ValidatePurchaseRequest(
                    productId = productId,
                    purchaseToken = purchase.purchaseToken,
                    productType = productType,
                ),
            )
            if (response.isSuccessful) {
                val body = response.body()
                // A 2xx reply without ok=true, or with no body, counts as not granted: nothing is
                // recorded or finalized, so the token is tried again on the next restore.
                if (body?.ok == true) {
                    // Recorded before finalizing, so the flag checks in restorePurchases see the
                    // token even if the consume or acknowledge then fails.
                    rememberValidatedToken(purchase.purchaseToken)
                    // The receipt is finalized only after the server has
                    // granted the purchase.
                    finalizePurchase(purchase, productId, isSubscription, isConsumable)
                    // Flags are only raised here; lowering them is left to restorePurchases.
                    if (isSubscription) _hasActiveSubscription.value = true
                    if (productId == "kp_lifetime") _ownsLifetime.value = true
                    _events.emit(
                        PurchaseSuccess(
                            productId = productId,
                            plan = body.plan,
                            creditsAdded = body.creditsAdded,
                            profileSlotAdded = body.profileSlotAdded,
                            fromRestore = restore,
                        ),
                    )
                    return true
                } else if (!restore) {
                    // A restore emits no failure message, and its only report is the count in
                    // RestoreFinished.
                    _events.emit(PurchaseFailure(
                        productId = productId,
                        message = "We couldn't apply that purchase to your account. Your payment is safe — email support and we'll sort it out.",
                    ))
                }
                false
            } else {
                // Parsing is best-effort: a blank body, invalid JSON or a read error leaves parsed
                // null, which errorMessageFor maps to the generic text.
                val parsed = runCatching {
                    response.errorBody()?.string()?.takeIf { it.isNotBlank() }?.let { errorAdapter.fromJson(it) }
                }.getOrNull()
                // pending_payment emits PurchasePending in both modes and leaves the token
                // unrecorded, so a later restore checks it again.
                if (parsed?.error == "pending_payment") {
                    _events.emit(PurchasePending(productId))
                    return false
                }
                if (!restore) {
                    _events.emit(PurchaseFailure(productId = productId, message = errorMessageFor(response.code(), parsed)))
                }
                false
            }
        } catch (error: Exception) {
            Log.e(TAG, "validatePurchase network error", error)
            if (!restore) {
                _events.emit(PurchaseFailure(
                    productId = productId,
                    message = "Couldn't reach our server. Your payment is safe — reopen this screen and we'll finish setting it up.",
                ))
            }
            false
        }
    }

    // -- Purchase launch -------------------------------------------------

    fun launchPurchaseFlow(activity: Activity, details: ProductDetails) {
        // For products without an offer token. The result of launchBillingFlow is discarded, and
        // the outcome arrives through purchasesListener.
        val productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(details)
            .build()
        val flowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(productParams))
            .build()
        client.launchBillingFlow(activity, flowParams)
    }

    /**
     * The caller chooses which subscription offer to buy by passing its offer token.
     */
    fun launchSubscriptionFlow(activity: Activity, details: ProductDetails, offerToken: String) {
        val productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(details)
            .setOfferToken(offerToken)
            .build()
        val flowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(productParams))
            .build()
        client.launchBillingFlow(activity, flowParams)
    }

    companion object {
        private const val TAG = "KpBilling"
        private const val PREFS_NAME = "kp_billing"
        private const val KEY_VALIDATED_TOKENS = "validated_purchase_tokens"
        /**
         * With the cap at 50, tokens trimmed past it are validated again on a later restore.
         */
        private const val MAX_REMEMBERED_TOKENS = 50

        /**
         * Formats a result for logs as the numeric code plus Play's debug message.
         */
        fun describeBillingResult(result: BillingResult): String =
            "code=${result.responseCode} debug='${result.debugMessage}'"

        /** Static so that its resumption frame ([FetchProductDetailsContinuation]) needs no owner. */
        @JvmStatic
        suspend fun fetchProductDetails(
            client: BillingClient, resolved: MutableMap<String, ProductDetails>, products: List<QueryProductDetailsParams.Product>,
        ) {
            // An empty list returns without calling Play, and the map is left as it was.
            if (products.isEmpty()) return
            val params = QueryProductDetailsParams.newBuilder().setProductList(products).build()
            // On a non-OK code this resumes with an empty list, and the isActive check then skips
            // the second resume, so a failed query only leaves its ids missing.
            val details = suspendCancellableCoroutine<List<ProductDetails>> { cont ->
                client.queryProductDetailsAsync(params) { result, list ->
                    if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                        if (cont.isActive) cont.resume(emptyList())
                    }
                    if (cont.isActive) cont.resume(list.productDetailsList)
                }
            }
            // Keyed by productId, so an id returned again overwrites its earlier entry.
            details.forEach { resolved[it.productId] = it }
        }
    }
}
