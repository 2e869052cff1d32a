/*
 * Forwards each String it receives to the view model's setTimezone.
 */
package com.syratec.app.ui.profile

private class SetTimezoneAction(
    private val viewModel: ProfileFormViewModel,
) : (String) -> Unit {
    override fun invoke(value: String) =
        viewModel.setTimezone(value)
}
