/*
 * Wraps the view model's dismissRefinePicker call as a no-argument function that returns Unit.
 */
package com.syratec.app.ui.reading

class DismissRefinePickerAdapter(private val viewModel: ReadingFormViewModel) : () -> Any? {
    override fun invoke(): Any? {
        this.viewModel.dismissRefinePicker()
        return Unit
    }
}
