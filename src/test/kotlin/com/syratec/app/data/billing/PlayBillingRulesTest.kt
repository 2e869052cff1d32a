/*
 * Checks how PlayBillingManager turns purchase-listener callbacks and restore requests into
 * BillingEvent values on its purchaseEvents flow. It also checks that these calls grant no
 * ownership. The manager comes from the app's singleton component, and its private listener is
 * fetched by reflection so the test can hand it purchases directly. Each test collects events on a
 * background scope while it acts, then compares what arrived. Every test instance registers its
 * own fresh account first.
 */
package com.syratec.app.data.billing

import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.syratec.app.BackendStandInTestBase
import com.syratec.app.HostPlayStore
import com.syratec.app.data.auth.AuthRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * PlayBillingManager's rules for what Play hands its purchase listener, driven with the test's own purchases
 * (nothing in the app or its start does this), against the stand-in, whose validation never grants.
 */
@RunWith(RobolectricTestRunner::class)
class PlayBillingRulesTest : BackendStandInTestBase() {
    private val manager = graph.billingRepositoryProvider.get() as PlayBillingManager
    /**
     * Reflection on the private field named purchasesListener; renaming that field in
     * PlayBillingManager makes this throw NoSuchFieldException.
     */
    private val listener = PlayBillingManager::class.java.getDeclaredField("purchasesListener")
        .apply { isAccessible = true }.get(manager) as PurchasesUpdatedListener

    /**
     * Builds a Purchase from the same JSON form the billing library parses; only product,
     * purchaseState and token vary, and the signature is a fixed string.
     */
    private fun purchase(product: String, state: Int, token: String) = Purchase(
        """{"orderId":"GPA.$token","packageName":"com.syratec.app","productId":"$product","purchaseTime":1,"purchaseState":$state,"purchaseToken":"$token","acknowledged":false}""",
        "signature",
    )

    init {
        runBlocking { (graph.authRepositoryProvider.get() as AuthRepository).register("Buyer", "buyer${System.nanoTime()}@example.com", "secret123", ageConfirmed = true) }
    }

    private fun result(code: Int) = BillingResult.newBuilder().setResponseCode(code).build()

    /** Runs [block] and returns the events the manager emitted meanwhile, once [count] have come. */
    private fun eventsOf(count: Int, block: suspend () -> Unit): List<BillingEvent> = runBlocking {
        val events = mutableListOf<BillingEvent>()
        val scope = CoroutineScope(Dispatchers.Default)
        // Appends each event to the list until the scope is cancelled below.
        scope.launch { manager.purchaseEvents.toList(events) }
        // Gives the collector time to subscribe before block runs, so early emissions are not
        // missed.
        Thread.sleep(100)
        block()
        val deadline = System.currentTimeMillis() + 10_000
        // Checks every 20 ms until count events have arrived or 10 seconds pass, then returns
        // whatever came; a missing event shows up as a shorter list in the assertion.
        while (synchronized(events) { events.size } < count && System.currentTimeMillis() < deadline) Thread.sleep(20)
        scope.cancel()
        events.toList()
    }

    @Test
    fun aPendingPurchaseWaitsAndAnUnpaidOneIsRefusedWithoutGrantingAnything() {
        val events = eventsOf(2) {
            // Two separate OK callbacks with one purchase each, so the outcomes differ only by
            // purchaseState.
            listener.onPurchasesUpdated(result(BillingResponseCode.OK), listOf(purchase("kp_lifetime", 4, "tok-pending")))
            listener.onPurchasesUpdated(result(BillingResponseCode.OK), listOf(purchase("kp_lifetime", 0, "tok-unpaid")))
        }
        // Each purchase is validated in its own coroutine, so the two events have no fixed order.
        assertEquals(setOf(PurchasePending("kp_lifetime"), PurchaseFailure("kp_lifetime", "Google reports this purchase was cancelled. Nothing has been charged.")), events.toSet())
        // Neither purchase may turn on lifetime ownership.
        assertFalse(manager.ownsLifetime.value)
    }

    @Test
    fun aRestoreWithoutAPlayStoreFailsThenFinishesWithNothing() {
        // Removes the Play Store's service resolution, so billing has nothing to bind to.
        HostPlayStore.remove(app)
        val events = eventsOf(2) { manager.restorePurchases() }
        // A list, not a set: the connection failure must come first, then RestoreFinished with
        // zero purchases.
        assertEquals(listOf(PurchaseFailure(null, "Couldn't reach Google Play. Check your connection and try again."), RestoreFinished(0)), events)
        assertFalse(manager.hasActiveSubscription.value)
    }
}
