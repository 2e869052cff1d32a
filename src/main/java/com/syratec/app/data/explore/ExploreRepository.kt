package com.syratec.app.data.explore

import com.syratec.app.network.ToolsApi
import com.syratec.app.network.dto.BirthChartRequest
import com.syratec.app.network.dto.GeocodeResultDto
import com.syratec.app.network.dto.HoraryRequest
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Talks to the backend tool endpoints for the Explore tools.
 * Network failures and unusable answers are mapped to user-facing [Failure] messages.
 */
class ExploreRepository(private val api: ToolsApi) {

    /** Calculate the KP natal birth chart on the backend. */
    suspend fun calculateBirthChart(request: BirthChartRequest): ExploreState = try {
        val resp = api.calculateBirthChart(request)
        val body = resp.body()
        // A 2xx alone is not enough: a body without an ascendant is reported as a failure rather
        // than shown as an empty chart.
        if (resp.isSuccessful && body != null && body.ascendant != null)
            Success(body)
        else if (resp.code() == 400)
            Failure("Those birth details didn't compute. Check the date, time and city, then try again.")
        else
            Failure("The calculator didn't answer. Please try again in a moment.")
    } catch (e: IOException) {
        Failure("Couldn't reach the server. Check your connection and try again.")
    } catch (e: Exception) {
        Failure("The calculator didn't answer. Please try again in a moment.")
    }

    /** Compute the KP horary chart for a 1-249 number. */
    suspend fun fetchHoraryChart(number: Int): ExploreState {
        // Checked before any request, so out-of-range numbers never reach the backend; 0 and 250
        // are both rejected.
        if (number !in 1..249) return Failure("Enter a number from 1 to 249.")
        return try {
            val resp = api.calculateHorary(HoraryRequest(number))
            val body = resp.body()
            if (resp.isSuccessful && body != null && body.division != null)
                Success(body)
            else
                Failure("The calculator didn't answer. Please try again in a moment.")
        } catch (e: IOException) {
            Failure("Couldn't reach the server. Check your connection and try again.")
        } catch (e: Exception) {
            Failure("The calculator didn't answer. Please try again in a moment.")
        }
    }

    /** Calculate the ruling planets for the given date. */
    suspend fun fetchRulingPlanets(date: String): ExploreState = try {
        val resp = api.getRulingPlanetsToday(date)
        val body = resp.body()
        // A reply whose rp is null counts as no answer.
        if (resp.isSuccessful && body != null && body.rp != null)
            Success(body)
        else
            Failure("The calculator didn't answer. Please try again in a moment.")
    } catch (e: CancellationException) {
        // A load cancelled for a newer city stays cancelled instead of reporting a failure.
        throw e
    } catch (e: IOException) {
        Failure("Couldn't reach the server. Check your connection and try again.")
    } catch (e: Exception) {
        Failure("The calculator didn't answer. Please try again in a moment.")
    }

    /** Backend city lookup; queries shorter than two characters return nothing. */
    suspend fun searchCities(query: String): List<GeocodeResultDto> {
        // Trimmed first, so " a " counts as one character and returns an empty list without a
        // request.
        if (query.trim().length < 2) return emptyList()
        return try {
            val resp = api.searchGeocode(query.trim())
            // Errors and a null body both give an empty list, so callers cannot tell "no matches"
            // from a failed lookup.
            if (resp.isSuccessful) resp.body() ?: emptyList() else emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }
}

sealed interface ExploreState
