/*
 * No-argument callable that calls RulingPlanetsViewModel.load each time it is invoked.
 */
package com.syratec.app.ui.explore

class RulingPlanetsLoadAction(private val receiver: RulingPlanetsViewModel) : () -> Unit {

    override fun invoke() {
        receiver.load()
    }
}
