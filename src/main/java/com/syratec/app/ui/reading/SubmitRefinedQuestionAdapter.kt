/*
 * Casts its argument to a non-null String for submitRefinedQuestion, so a null argument fails the
 * cast before the call.
 */
package com.syratec.app.ui.reading

class SubmitRefinedQuestionAdapter(private val viewModel: ReadingFormViewModel) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        this.viewModel.submitRefinedQuestion((p1 as String))
        return Unit
    }
}
