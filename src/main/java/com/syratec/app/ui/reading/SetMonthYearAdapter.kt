/*
 * Casts its one argument to Number and passes the Int value to setMonthYear, for example 3.0
 * becomes 3, then returns Unit.
 */
package com.syratec.app.ui.reading

class SetMonthYearAdapter(private val viewModel: ReadingFormViewModel) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        this.viewModel.setMonthYear((p1 as Number).toInt())
        return Unit
    }
}
