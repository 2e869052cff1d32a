/*
 * Successful ExploreState holding the untyped response body, which readers must cast.
 */
package com.syratec.app.data.explore

data class Success(val data: Any?) : ExploreState
