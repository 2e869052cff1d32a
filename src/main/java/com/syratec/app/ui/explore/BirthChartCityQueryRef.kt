/*
 * Callable object that passes each city query string to BirthChartViewModel.setCityQuery.
 */
package com.syratec.app.ui.explore

class BirthChartCityQueryRef(private val receiver: BirthChartViewModel) : (String) -> Unit {

    override fun invoke(query: String) {
        receiver.setCityQuery(query)
    }
}
