/*
 * Forwards a String callback value to the view model's setMaritalStatus, returning Unit.
 */
package com.syratec.app.ui.profile

class MaritalStatusSetter(private val viewModel: ProfileFormViewModel) : (Any) -> Any {
    override fun invoke(p: Any): Any {
        val it: String = p as String
        viewModel.setMaritalStatus(it)
        return Unit
    }
}
