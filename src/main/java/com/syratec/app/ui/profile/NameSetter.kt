/*
 * Casts the callback value to String and passes it to setName.
 */
package com.syratec.app.ui.profile

class NameSetter(private val viewModel: ProfileFormViewModel) : (Any) -> Any {
    override fun invoke(p: Any): Any {
        val it: String = p as String
        viewModel.setName(it)
        return Unit
    }
}
