/*
 * Wraps BirthChartViewModel.setTimezone as a (String) -> Unit function that passes its argument on
 * unchanged.
 */
package com.syratec.app.ui.explore

class SetTimezoneReference(receiver: BirthChartViewModel) : Function1<String, Unit> {
    private val receiver = receiver
    override fun invoke(p1: String): Unit = receiver.setTimezone(p1)
}
