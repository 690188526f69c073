/*
 * Application entry point whose onCreate creates the notification channel, forces light mode,
 * builds the app-open ad helper, starts Koin with the database, lib, app, Firebase and ads
 * modules, then starts logging and Firebase. The companion exposes the application instance,
 * assigned in init so it is set before onCreate runs, and the shared AppOpenClass. Koin starts
 * here because Application.onCreate runs before any activity resolves its injected fields.
 */
package com.elneren.main.ui.base

import android.app.NotificationChannel
import android.app.NotificationManager
import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDexApplication
import com.elneren.ads.admob.AppOpenClass
import com.elneren.ads.di.adsModule
import com.elneren.database.di.databaseModules
import com.elneren.firebase.FireSetup
import com.elneren.firebase.di.firebaseModules
import com.elneren.lib.di.libModules
import com.elneren.lib.utils.logger.MaxLogger
import com.elneren.main.di.modules.appModules
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.GlobalContext

class MaxApp : MultiDexApplication() {
    companion object {
        lateinit var instance: MaxApp
            private set
        var appOpenClass: AppOpenClass? = null
    }

    init {
        instance = this
    }

    override fun onCreate() {
        super.onCreate()
        createNotificationChannel()
        AppCompatDelegate.setDefaultNightMode(
            AppCompatDelegate.MODE_NIGHT_NO
        )
        // Kept in the companion so other components reach this one instance.
        appOpenClass = AppOpenClass(this)
        initKoin()
        MaxLogger().initialize()
        startFirebase()

    }
    private fun startFirebase() {
        FireSetup().initialize(this)
    }
    private fun initKoin() {
        // Koin can be started only once per process; a second startKoin call throws.
        GlobalContext.startKoin {
            androidLogger()
            androidContext(this@MaxApp)
            modules(
                databaseModules,
                libModules,
                appModules,
                firebaseModules,
                adsModule
            )
        }
    }
    private fun createNotificationChannel() {
        // Notifications must post to "customChannelId" to use this channel; an existing channel
        // keeps its user-set importance, and only name and description are updated on later
        // launches.
        val channel = NotificationChannel("customChannelId", "Custom Channel", NotificationManager.IMPORTANCE_DEFAULT)
        channel.description = "Custom Notification Channel"
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }
}
