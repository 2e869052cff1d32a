/*
 * Error result of ExploreState, carrying a message ready to show the user.
 */
package com.syratec.app.data.explore

data class Failure(val message: String) : ExploreState
