/*
 * Callable object that hands each chosen geocode result to BirthChartViewModel.selectCity,
 * wherever a (GeocodeResultDto) -> Unit is expected.
 */
package com.syratec.app.ui.explore

import com.syratec.app.network.dto.GeocodeResultDto

class BirthChartCitySelectorRef(private val receiver: BirthChartViewModel) : (GeocodeResultDto) -> Unit {

    override fun invoke(dto: GeocodeResultDto) {
        receiver.selectCity(dto)
    }
}
