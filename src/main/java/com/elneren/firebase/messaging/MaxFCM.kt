package com.elneren.firebase.messaging

import com.google.firebase.messaging.FirebaseMessaging

object MaxFCM {
    /**
     * Lets Firebase Messaging register this install for push messages.
     */
    fun init() {
        FirebaseMessaging.getInstance().isAutoInitEnabled = true
    }
}
