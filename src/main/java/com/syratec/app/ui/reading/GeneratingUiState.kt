/*
 * Immutable progress snapshot of a generation job; a default instance starts at progress 5 with
 * empty jobId, no prediction and no error.
 */
package com.syratec.app.ui.reading

data class GeneratingUiState(
    val jobId            : String  = "",
    val progress         : Int     = 5,
    val phase            : String  = "Computing planetary significators…",
    val isDone           : Boolean = false,
    val predictionId     : Long?   = null,
    val errorMessage     : String? = null,
    val elapsedSeconds   : Int     = 0,
    val gaveUpWaiting    : Boolean = false,
    val handedOffToBackground: Boolean = false,
)
