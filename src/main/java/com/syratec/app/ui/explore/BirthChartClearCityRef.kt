/*
 * No-argument callable that calls BirthChartViewModel.clearCity each time it is invoked.
 */
package com.syratec.app.ui.explore

class BirthChartClearCityRef(private val receiver: BirthChartViewModel) : () -> Unit {

    override fun invoke() {
        receiver.clearCity()
    }
}
