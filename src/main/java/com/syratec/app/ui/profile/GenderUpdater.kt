/*
 * Casts the callback value to String and hands it to setGender.
 */
package com.syratec.app.ui.profile

class GenderUpdater(private val viewModel: ProfileFormViewModel) : (Any) -> Any {
    override fun invoke(p: Any): Any {
        val it: String = p as String
        viewModel.setGender(it)
        return Unit
    }
}
