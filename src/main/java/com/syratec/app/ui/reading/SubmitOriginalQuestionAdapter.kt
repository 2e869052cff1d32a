/*
 * Exposes the view model's submitOriginalQuestion as a no-argument function that returns Unit
 * after the call.
 */
package com.syratec.app.ui.reading

class SubmitOriginalQuestionAdapter(private val viewModel: ReadingFormViewModel) : () -> Any? {
    override fun invoke(): Any? {
        this.viewModel.submitOriginalQuestion()
        return Unit
    }
}
