/*
 * Forwards each Int it receives to the view model's setChildrenCount.
 */
package com.syratec.app.ui.profile

private class SetChildrenCountAction(
    private val viewModel: ProfileFormViewModel,
) : (Int) -> Unit {
    override fun invoke(value: Int) =
        viewModel.setChildrenCount(value)
}
