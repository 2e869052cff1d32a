/*
 * Returns the view model's setSelectedEvent as a bound function reference.
 */
package com.syratec.app.ui.reading

@Suppress("RedundantLambdaArrow")
private fun SelectedEventReference(viewModel: ReadingFormViewModel) =
    viewModel::setSelectedEvent
