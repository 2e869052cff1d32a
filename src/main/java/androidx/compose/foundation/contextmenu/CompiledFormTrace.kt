package androidx.compose.foundation.contextmenu

import androidx.compose.runtime.isTraceInProgress as traceInProgress
import androidx.compose.runtime.traceEventEnd as endTraceEvent
import androidx.compose.runtime.traceEventStart as startTraceEvent

/**
 * The composition-trace calls that the compiled-form lambdas of this package ([ContentLambdaDispatcher],
 * [CapturingContentLambdaDispatcher], [ExploreComposeLambda]) make through the runtime's file class,
 * handed to the runtime.
 */
internal object ComposerKt {
    /**
     * Each member forwards straight to the runtime function of the same name, adding no behaviour
     * of its own.
     */
    fun isTraceInProgress(): Boolean = traceInProgress()

    fun traceEventStart(key: Int, dirty1: Int, dirty2: Int, info: String) = startTraceEvent(key, dirty1, dirty2, info)

    fun traceEventEnd() = endTraceEvent()
}
