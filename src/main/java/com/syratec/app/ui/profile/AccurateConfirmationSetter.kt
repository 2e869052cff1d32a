/*
 * Forwards a Boolean callback value to the view model's accuracy confirmation, returning Unit.
 */
package com.syratec.app.ui.profile

class AccurateConfirmationSetter(private val viewModel: ProfileFormViewModel) : (Any) -> Any {
    override fun invoke(p: Any): Any {
        val it: Boolean = p as Boolean
        viewModel.setConfirmedAccurate(it)
        return Unit
    }
}
