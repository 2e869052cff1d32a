package app.compat

/**
 * Uses [Throwable.addSuppressed] and [Throwable.getSuppressed] directly, falling back to the
 * base implementation when the Android SDK level is known to be below 19.
 */
open class ThrowableSuppression : b7.a_2() {

    final override fun a(cause: Throwable, exception: Throwable) {
        // A null level means not Android or unreadable, so only a known level below 19 uses the
        // base path; addSuppressed exists from API 19.
        if (SdkVersion.sdkVersion?.let { it < 19 } == true) {
            super.a(cause, exception)
        } else {
            cause.addSuppressed(exception)
        }
    }

    final override fun c(exception: Throwable): List<Throwable> {
        return if (SdkVersion.sdkVersion?.let { it < 19 } == true) {
            super.c(exception)
        } else {
            exception.suppressed.asList()
        }
    }

    object SdkVersion {
        @JvmField
        val sdkVersion: Int? =
            runCatching {
                // Read through reflection so this also runs where android.os.Build is absent.
                val buildClass = Class.forName("android.os.Build\$VERSION")
                // SDK_INT is static, so get(null) reads it; a non-Int or non-positive value
                // becomes null.
                val field = buildClass.getField("SDK_INT")
                (field.get(null) as? Int)
            }.getOrNull()?.takeIf { it > 0 }
    }
}
