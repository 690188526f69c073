/*
 * Initializes the default Firebase app from the given Android context.
 */
package com.elneren.firebase

import android.content.Context

import com.google.firebase.FirebaseApp

class FireSetup {
    fun initialize(context: Context) {
        FirebaseApp.initializeApp(context)
    }
}
