/*
 * Runs a geocode search and returns its results, with an empty list standing in for queries under
 * two characters, HTTP errors, missing bodies and exceptions.
 */
package com.syratec.app.data.dashboard

import com.syratec.app.network.GeocodeApi
import com.syratec.app.network.dto.GeocodeResultDto

class SearchRepository(private val api: GeocodeApi) {

    suspend fun search(query: String): List<GeocodeResultDto> {
        if (query.length < 2) return emptyList()
        return try {
            api.searchGeocode(query).let { resp ->
                if (resp.isSuccessful) resp.body() ?: emptyList()
                else emptyList()
            }
        } catch (_: Exception) {
            emptyList()
        }
    }
}
