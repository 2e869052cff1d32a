/*
 * Wraps BirthChartViewModel.submit as a () -> Unit function that calls submit on each invocation.
 */
package com.syratec.app.ui.explore

class SubmitReference(receiver: BirthChartViewModel) : Function0<Unit> {
    private val receiver = receiver
    override fun invoke(): Unit = receiver.submit()
}
