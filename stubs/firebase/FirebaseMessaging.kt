// Stand-in for Firebase Cloud Messaging's client (com.google.firebase:firebase-messaging), whose dependency closure
// did not resolve here. It covers only the members the app calls, and answers as the real client does in a build
// without Firebase configuration (no google-services.json): getInstance() fails, so no push token exists.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseMessaging private constructor() {
    val token: Task<String> get() = Tasks.forException(notConfigured())

    companion object {
        private fun notConfigured() = IllegalStateException("Default FirebaseApp is not initialized in this process.")

        @JvmStatic
        fun getInstance(): FirebaseMessaging = throw notConfigured()
    }
}
