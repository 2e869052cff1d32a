/*
 * Wraps the view model's city-clearing call as a no-argument function object.
 */
package com.syratec.app.ui.profile

private class ClearCitySelectionAction(
    private val viewModel: ProfileFormViewModel,
) : () -> Unit {
    override fun invoke() = viewModel.clearCitySelection()
}
