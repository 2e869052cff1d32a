/*
 * Wraps the predictions list that Moshi reads and writes as one object.
 */
package com.syratec.app.network.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PredictionsListResponse(
  val predictions: List<PredictionListItemDto>
)
