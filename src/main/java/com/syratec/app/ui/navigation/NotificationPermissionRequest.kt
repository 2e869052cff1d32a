/*
 * Asks for the POST_NOTIFICATIONS runtime permission on Android 13 (TIRAMISU) and later, but only
 * when it is not yet granted, and sends the Boolean result to the callback the launcher was
 * registered with.
 */
package com.syratec.app.ui.navigation

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.core.content.ContextCompat

class NotificationPermissionRequest(
    private val context: Context,
    private val launcher: ManagedActivityResultLauncher<String, Boolean>,
) {
    fun request() {
        // Below API 33 the system has no notification runtime permission to request, so the method
        // returns without doing anything.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS,
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }
}
