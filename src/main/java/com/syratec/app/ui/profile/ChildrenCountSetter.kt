/*
 * Hands a numeric callback value to the view model as the children count.
 */
package com.syratec.app.ui.profile

class ChildrenCountSetter(private val viewModel: ProfileFormViewModel) : (Any) -> Any {
    override fun invoke(p: Any): Any {
        // Any Number is accepted, and fractions truncate, so 2.7 becomes 2.
        val it: Int = (p as Number).toInt()
        viewModel.setChildrenCount(it)
        return Unit
    }
}
