/*
 * Calls the calculation tools: geocoding search, birth chart and horary calculation by POST, and
 * ruling planets for a city by GET. Only the geocode path starts with api/; the others resolve
 * against the base URL under their own prefixes.
 */
package com.syratec.app.network

import com.syratec.app.network.dto.BirthChartRequest
import com.syratec.app.network.dto.BirthChartResponseDto
import com.syratec.app.network.dto.GeocodeResultDto
import com.syratec.app.network.dto.HoraryRequest
import com.syratec.app.network.dto.HoraryResponseDto
import com.syratec.app.network.dto.RulingPlanetsResponseDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ToolsApi {
    /**
     * Same path, parameter and result type as GeocodeApi.searchGeocode.
     */
    @GET("api/geocode")
    suspend fun searchGeocode(@Query("q") query: String): Response<List<GeocodeResultDto>>

    @POST("tools/free-kp-birth-chart/api")
    suspend fun calculateBirthChart(@Body body: BirthChartRequest): Response<BirthChartResponseDto>

    @GET("kp-ruling-planets-today/api")
    suspend fun getRulingPlanetsToday(@Query("city") city: String): Response<RulingPlanetsResponseDto>

    @POST("tools/kp-horary-calculator/api")
    suspend fun calculateHorary(@Body body: HoraryRequest): Response<HoraryResponseDto>
}
