/*
 * Searches places with a GET that puts the query in the q parameter and returns a list of results.
 */
package com.syratec.app.network

import com.syratec.app.network.dto.GeocodeResultDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface GeocodeApi {
    @GET("api/geocode")
    suspend fun searchGeocode(@Query("q") query: String): Response<List<GeocodeResultDto>>
}
