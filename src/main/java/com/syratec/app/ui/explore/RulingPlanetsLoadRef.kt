/*
 * No-argument callable that calls RulingPlanetsViewModel.load; RulingPlanetsScreen uses it as the
 * error view's retry action.
 */
package com.syratec.app.ui.explore

class RulingPlanetsLoadRef(private val receiver: RulingPlanetsViewModel) : () -> Unit {

    override fun invoke() {
        receiver.load()
    }
}
