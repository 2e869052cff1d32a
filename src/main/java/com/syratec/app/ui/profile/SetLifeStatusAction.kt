/*
 * Forwards each String it receives to the view model's setLifeStatus.
 */
package com.syratec.app.ui.profile

private class SetLifeStatusAction(
    private val viewModel: ProfileFormViewModel,
) : (String) -> Unit {
    override fun invoke(value: String) =
        viewModel.setLifeStatus(value)
}
