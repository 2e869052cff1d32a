/*
 * Turns billing connection callbacks into state on PlayBillingManager: a finished setup writes
 * READY or DISCONNECTED into the manager's _connectionState and resumes the waiting coroutine with
 * true or false, while a later disconnect only updates the state and logs.
 */
package com.syratec.app.data.billing

import android.util.Log
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class BillingStateListener(
    private val manager: PlayBillingManager,
    private val cont: CancellableContinuation<Boolean>,
) : BillingClientStateListener {
    override fun onBillingSetupFinished(result: BillingResult) {
        if (result.responseCode == BillingResponseCode.OK) {
            manager._connectionState.value = PlayBillingManager.ConnectionState.READY
            // Resuming twice throws, so the isActive guard skips the resume once the waiting
            // coroutine has been cancelled or resumed.
            if (cont.isActive) cont.resume(true)
        } else {
            manager._connectionState.value = PlayBillingManager.ConnectionState.DISCONNECTED
            Log.w("KpBilling", "Billing setup failed: ${PlayBillingManager.describeBillingResult(result)}")
            if (cont.isActive) cont.resume(false)
        }
    }

    /**
     * Leaves cont untouched, so callers see the drop only through _connectionState.
     */
    override fun onBillingServiceDisconnected() {
        manager._connectionState.value = PlayBillingManager.ConnectionState.DISCONNECTED
        Log.w("KpBilling", "Billing disconnected")
    }
}
