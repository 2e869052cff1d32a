/*
 * Adapts confirmAgeAndRetrySocial on the given view model into a plain () -> Unit callback.
 */
package com.syratec.app.ui.auth

class ConfirmAgeAndRetrySocialAction(private val receiver: AuthViewModel) : () -> Unit {
    override fun invoke() {
        receiver.confirmAgeAndRetrySocial()
    }
}
