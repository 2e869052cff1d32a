/*
 * Casts its argument to Number and passes the Int value to setYearSelect, for example 2.0 becomes
 * 2, then returns Unit.
 */
package com.syratec.app.ui.reading

class SetYearSelectAdapter(private val viewModel: ReadingFormViewModel) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        this.viewModel.setYearSelect((p1 as Number).toInt())
        return Unit
    }
}
