package app.work

import androidx.work.WorkerParameters.RuntimeExtras
import androidx.work.impl.Processor
import androidx.work.impl.StartStopToken

/**
 * A Runnable that hands the start/stop token and runtime extras to the [Processor].
 */
internal class StartStopRunnable(
        private val processor: Processor,
        private val startStopToken: StartStopToken,
        private val runtimeExtras: RuntimeExtras?
) : Runnable {

    /**
     * Passes the token and extras unchanged, and forwards runtimeExtras even when it is null.
     */
    override fun run() {
        processor.startWork(startStopToken, runtimeExtras)
    }
}
