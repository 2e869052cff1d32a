/*
 * Casts its argument to a nullable Long and hands it to setSelectedProfileB, so a null argument
 * passes straight through.
 */
package com.syratec.app.ui.reading

class SetSelectedProfileBAdapter(private val viewModel: ReadingFormViewModel) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        this.viewModel.setSelectedProfileB((p1 as Long?))
        return Unit
    }
}
