// Stand-in for Firebase Cloud Messaging's service base class (com.google.firebase:firebase-messaging), whose
// dependency closure did not resolve here. A plain Service with the two callbacks an app overrides; with no
// Firebase in this build nothing calls them but the host (or a test).
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class FirebaseMessagingService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    open fun onNewToken(token: String) {}

    open fun onMessageReceived(message: RemoteMessage) {}
}

/** An incoming message: its data pairs and its optional notification part. */
class RemoteMessage(val data: Map<String, String>, val notification: Notification? = null) {
    class Notification(val title: String?, val body: String?)
}
