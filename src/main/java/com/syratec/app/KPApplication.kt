package com.syratec.app

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import android.util.Log
import com.google.firebase.messaging.FirebaseMessaging
import com.syratec.app.data.auth.TokenStore
import com.syratec.app.data.push.PushTokenRegistrar
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

@HiltAndroidApp
class KPApplication : HiltApplicationBase() {

    @Inject lateinit var pushRegistrar: PushTokenRegistrar
    @Inject lateinit var tokenStore: TokenStore

    override fun onCreate() {
        super.onCreate()

        // Register notification channels (Android 8+).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Re-creating a channel with an existing ID only updates its name and description, so
            // importance changes here do not reach existing installs.
            val nm = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            nm.createNotificationChannel(
                NotificationChannel(
                    DEFAULT_CHANNEL_ID,
                    "General",
                    NotificationManager.IMPORTANCE_DEFAULT,
                ).apply { description = "General notifications" }
            )
            nm.createNotificationChannel(
                NotificationChannel(
                    CHANNEL_DAILY_READING,
                    "Daily Reading",
                    NotificationManager.IMPORTANCE_HIGH,
                ).apply { description = "Morning and evening daily-reading notifications" }
            )
            nm.createNotificationChannel(
                NotificationChannel(
                    CHANNEL_ACCOUNT,
                    "Account",
                    NotificationManager.IMPORTANCE_DEFAULT,
                ).apply { description = "Payment failed, renewal confirmed, trial ending" }
            )
        }

        // Flush any FCM token that arrived before a user was logged in.
        tokenStore.getPendingFcmToken()?.let { pending ->
            if (tokenStore.getAccessToken() != null) pushRegistrar.registerFcmToken(pending)
        }

        // Fetch the current FCM token; getInstance() fails when Firebase is not configured.
        try {
            // Only getInstance() and listener registration are inside this try; the listener runs
            // later, outside it, and reads the token only from a task that succeeded.
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (task.isSuccessful) task.result?.let { token -> pushRegistrar.registerFcmToken(token) }
            }
        } catch (ex: Exception) {
            Log.w(TAG, "FCM not initialised (likely missing google-services.json): ${ex.message}")
        }
    }

    companion object {
        /**
         * Channel IDs persist in system settings; renaming one creates a new channel and leaves
         * the old one behind.
         */
        const val DEFAULT_CHANNEL_ID   = "kp_default"
        const val CHANNEL_DAILY_READING = "kp_daily_reading"
        const val CHANNEL_ACCOUNT        = "kp_account"
        private const val TAG = "KPApplication"
    }
}
