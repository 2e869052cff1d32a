/*
 * Runs one dashboard view-model action picked by kind: 0 dismisses the error, and every other
 * value, 1 included, refreshes.
 */
package com.syratec.app.ui.screens

import com.syratec.app.ui.dashboard.DashboardViewModel

class DashboardActions(
    val model: DashboardViewModel,
    val kind: Int
) : () -> Any? {
    override operator fun invoke(): Any? {
        when (kind) {
            0 -> {
                model.dismissError()
            }
            1 -> {
                model.refresh()
            }
            else -> {
                model.refresh()
            }
        }
        // The return value is always Unit, whichever action ran.
        return Unit
    }
}
