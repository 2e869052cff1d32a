/*
 * Adapts an AuthViewModel's age-confirm dismissal into a plain no-argument callback.
 */
package com.syratec.app.ui.auth

/** Function reference to [AuthViewModel.dismissSocialAgeConfirm]. */
class DismissSocialAgeConfirmRef(private val receiver: AuthViewModel) : () -> Unit {
    override fun invoke() { receiver.dismissSocialAgeConfirm() }
}
