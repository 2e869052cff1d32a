/*
 * Forwards each String it receives to the view model's setMaritalStatus.
 */
package com.syratec.app.ui.profile

private class SetMaritalStatusAction(
    private val viewModel: ProfileFormViewModel,
) : (String) -> Unit {
    override fun invoke(value: String) =
        viewModel.setMaritalStatus(value)
}
