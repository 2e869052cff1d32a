/*
 * Passes a String callback value to the view model's setGender, returning Unit.
 */
package com.syratec.app.ui.profile

class GenderSetter(private val viewModel: ProfileFormViewModel) : (Any) -> Any {
    override fun invoke(p: Any): Any {
        val it: String = p as String
        viewModel.setGender(it)
        return Unit
    }
}
