/*
 * Callable object that passes each picked RpCity to RulingPlanetsViewModel.selectCity;
 * RulingPlanetsScreen gives it to CityPicker as onSelect.
 */
package com.syratec.app.ui.explore

import com.syratec.app.data.explore.RpCity

class RulingPlanetsCitySelectorRef(private val receiver: RulingPlanetsViewModel) : (RpCity) -> Unit {

    override fun invoke(city: RpCity) {
        receiver.selectCity(city)
    }
}
