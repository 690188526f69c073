package com.elneren.firebase.analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Sends app events to Firebase Analytics; the value, when given, goes under the "value" key.
 */
class FirebaseAnalyticsHelper(context: Context) {
    private val analytics = FirebaseAnalytics.getInstance(context)

    fun logEvent(name: String, value: String = "") {
        analytics.logEvent(name, Bundle().apply { putString("value", value) })
    }
}
