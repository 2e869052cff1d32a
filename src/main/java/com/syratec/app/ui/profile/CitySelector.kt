/*
 * Casts the callback value to a GeocodeResultDto and passes it to the view model's city selection.
 */
package com.syratec.app.ui.profile

import com.syratec.app.network.dto.GeocodeResultDto

class CitySelector(private val viewModel: ProfileFormViewModel) : (Any) -> Any {
    override fun invoke(p: Any): Any {
        val it: GeocodeResultDto = p as GeocodeResultDto
        viewModel.selectCity(it)
        return Unit
    }
}
