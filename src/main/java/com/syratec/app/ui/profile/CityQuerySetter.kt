/*
 * Forwards a String to the view model's city query, and any other input throws ClassCastException.
 */
package com.syratec.app.ui.profile

class CityQuerySetter(private val viewModel: ProfileFormViewModel) : (Any) -> Any {
    override fun invoke(p: Any): Any {
        val it: String = p as String
        viewModel.setCityQuery(it)
        return Unit
    }
}
