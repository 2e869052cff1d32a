/*
 * Adapts an AuthViewModel's age-confirm retry into a plain no-argument callback.
 */
package com.syratec.app.ui.auth

/** Function reference to [AuthViewModel.confirmAgeAndRetrySocial]. */
class ConfirmAgeAndRetrySocialRef(private val receiver: AuthViewModel) : () -> Unit {
    override fun invoke() { receiver.confirmAgeAndRetrySocial() }
}
