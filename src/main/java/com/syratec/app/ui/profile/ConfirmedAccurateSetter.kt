/*
 * Casts the callback value to Boolean and passes it to the view model's setConfirmedAccurate.
 */
package com.syratec.app.ui.profile

class ConfirmedAccurateSetter(
    private val viewModel: ProfileFormViewModel
) : (Any) -> Any {
    override fun invoke(p: Any): Any {
        val it: Boolean = p as Boolean
        viewModel.setConfirmedAccurate(it)
        return Unit
    }
}
