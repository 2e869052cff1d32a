/*
 * Returns the view model's setMonthSelect as a bound function reference.
 */
package com.syratec.app.ui.reading

@Suppress("RedundantLambdaArrow")
private fun MonthSelectReference(viewModel: ReadingFormViewModel) =
    viewModel::setMonthSelect
