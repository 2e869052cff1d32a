package app.threading

import android.os.Looper
import kotlin.jvm.internal.o0_2

class MainThreadListeners {

    @JvmField
    val listeners = HashSet<Any?>()

    /**
     * Asserts that this is called on the main thread and fails if any listener is registered.
     */
    fun assertEmptyOnMainThread() {
        // Caches the main looper's thread on first use, so later checks compare threads by
        // identity.
        if (o0_2.a == null) {
            o0_2.a = Looper.getMainLooper().thread
        }
        if (Thread.currentThread() !== o0_2.a) {
            throw IllegalStateException("Must be called on the Main thread.")
        }
        // An empty set returns normally.
        val iterator = listeners.iterator()
        if (iterator.hasNext()) {
            // No entry can be of the expected listener type, so any element fails here.
            iterator.next()!!
            throw ClassCastException()
        }
    }
}
