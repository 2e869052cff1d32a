/*
 * Adapts dismissSocialAgeConfirm on the given view model into a plain () -> Unit callback.
 */
package com.syratec.app.ui.auth

class DismissSocialAgeConfirmAction(private val receiver: AuthViewModel) : () -> Unit {
    override fun invoke() {
        receiver.dismissSocialAgeConfirm()
    }
}
