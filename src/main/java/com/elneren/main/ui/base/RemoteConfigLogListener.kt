/*
 * Logs each received RemoteAdSettings under the "RemoteConfig" tag through the activity's logger,
 * then passes the same value to the wrapped listener.
 */
package com.elneren.main.ui.base

import com.elneren.firebase.config.RemoteAdSettings

internal class RemoteConfigLogListener(
    private val activity: SplashActivity,
    private val listener: (RemoteAdSettings) -> Unit
) : (RemoteAdSettings) -> Unit {
    override fun invoke(it: RemoteAdSettings) {
        activity.logger.d("RemoteConfig", it.toString())
        listener(it)
    }
}
