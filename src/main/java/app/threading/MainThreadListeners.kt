package app.threading

import android.os.Looper

class MainThreadListeners {

    @JvmField
    val listeners = HashSet<Any?>()

    private companion object {
        var mainThread: Thread? = null
    }

    /**
     * Asserts that this is called on the main thread and fails if any listener is registered.
     */
    fun assertEmptyOnMainThread() {
        // Caches the main looper's thread on first use, so later checks compare threads by
        // identity.
        if (mainThread == null) {
            mainThread = Looper.getMainLooper().thread
        }
        if (Thread.currentThread() !== mainThread) {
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
