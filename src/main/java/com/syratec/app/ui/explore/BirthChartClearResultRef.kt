/*
 * No-argument callable that calls BirthChartViewModel.clearResult each time it is invoked.
 */
package com.syratec.app.ui.explore

class BirthChartClearResultRef(private val receiver: BirthChartViewModel) : () -> Unit {

    override fun invoke() {
        receiver.clearResult()
    }
}
