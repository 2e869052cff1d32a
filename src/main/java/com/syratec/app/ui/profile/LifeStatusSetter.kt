/*
 * Forwards a String callback value to setLifeStatus, and other types throw ClassCastException.
 */
package com.syratec.app.ui.profile

class LifeStatusSetter(private val viewModel: ProfileFormViewModel) : (Any) -> Any {
    override fun invoke(p: Any): Any {
        val it: String = p as String
        viewModel.setLifeStatus(it)
        return Unit
    }
}
