/*
 * No-argument callable that calls BirthChartViewModel.retry each time it is invoked.
 */
package com.syratec.app.ui.explore

class BirthChartRetryRef(private val receiver: BirthChartViewModel) : () -> Unit {

    override fun invoke() {
        receiver.retry()
    }
}
