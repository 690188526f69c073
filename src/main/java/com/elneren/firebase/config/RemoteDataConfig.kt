/*
 * Loads ad unit ids from Firebase Remote Config as one JSON string under a single key and parses
 * it with Gson. On success, getSplashRemoteConfig replaces the companion's shared
 * remoteAdSettings, which the ad id getters read. Until then those getters return default values.
 */
package com.elneren.firebase.config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson

import org.koin.core.component.KoinComponent

class RemoteDataConfig : KoinComponent{

    private var remoteConfig: FirebaseRemoteConfig? = null
    /**
     * Passed as seconds, so fetches are at least 3600 seconds (one hour) apart.
     */
    private val timeInMillis = 3600L
    private val remoteTopic = "after_v75"

    companion object {

        var remoteAdSettings: RemoteAdSettings = RemoteAdSettings()

        val admobSplashNativeId get() = remoteAdSettings.splash_native_id.value
        val admobAppNativeId get() = remoteAdSettings.app_native_id.value
        val admobInterSplashId get() = remoteAdSettings.inter_one_id.value
        val admobInterDashId get() = remoteAdSettings.inter_two_id.value
        fun getAdmobAppOpenId() = remoteAdSettings.app_open_id.value
        val admobCollapsibleId get() = remoteAdSettings.collapsible_banner_id.value
    }

    /**
     * The instance is cached, so settings and defaults are set only once, and both async calls are
     * not awaited.
     */
    private fun getInstance(): FirebaseRemoteConfig? {
        if (remoteConfig != null) {
            return remoteConfig
        }
        remoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(timeInMillis).build()
        remoteConfig?.setConfigSettingsAsync(configSettings)
        // The default is the JSON of an empty RemoteAdSettings, so the key has a value before any
        // fetch.
        remoteConfig?.setDefaultsAsync(mapOf(remoteTopic to Gson().toJson(RemoteAdSettings())))

        return remoteConfig
    }

    private fun getRemoteConfig(): RemoteAdSettings {
        return Gson().fromJson(getInstance()?.getString(remoteTopic), RemoteAdSettings::class.java)
    }

    fun getSplashRemoteConfig(listener: (RemoteAdSettings) -> Unit, failedListener: () -> Unit) {
        val config = getInstance()
        val task = config?.fetchAndActivate()
        task?.addOnCompleteListener { completedTask ->
            if (completedTask.isSuccessful) {
                // Shared settings are updated before the listener runs, so the getters already
                // return the new ids inside it.
                remoteAdSettings = getRemoteConfig()
                listener.invoke(remoteAdSettings)
            }else{
                failedListener.invoke()
            }
        }?.addOnFailureListener { exception ->
            exception.printStackTrace()
        }

    }

}
