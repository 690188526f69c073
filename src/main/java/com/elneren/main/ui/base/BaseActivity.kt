/*
 * Base for the app's view-binding activities: applies the saved language before creation, exposes
 * Koin-injected ad and analytics helpers, and tracks whether the activity sits between onResume
 * and onPause. The locale applied at creation is remembered, so onRestart can compare it with the
 * currently saved language and recreate the activity when they differ.
 */
package com.elneren.main.ui.base

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.elneren.ads.admob.AdmobCollapsible
import com.elneren.ads.admob.AdmobInters
import com.elneren.ads.admob.AdmobNative
import com.elneren.firebase.analytics.FirebaseAnalyticsHelper
import com.elneren.lib.base.MVVMBaseActivity
import com.elneren.main.data.utils.SharedPref
import java.util.Locale
import org.koin.android.ext.android.inject

abstract class BaseActivity<VB : ViewBinding> : MVVMBaseActivity<VB>() {
    private var mCurrentLocale1: Locale? = null
    val admobNative: AdmobNative by inject()
    val admobInters: AdmobInters by inject()
    val admobCollapsible: AdmobCollapsible by inject()
    /**
     * Starts true, so it reads as running even before the first onResume.
     */
    private var activityRunning: Boolean = true
    fun isActivityRunning() = activityRunning
    val firebaseAnalyticsHelper: FirebaseAnalyticsHelper by inject()
    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the configuration is already updated when the base class
        // does its setup.
        setLocale(SharedPref(this).language)
        super.onCreate(savedInstanceState)
    }

    fun logEvent(event: String) {
        // Every name gets the prefix "diary82_" and an empty second argument; logEvent("open")
        // logs "diary82_open".
        firebaseAnalyticsHelper.logEvent("diary82_$event", "")
    }


    override fun onPause() {
        super.onPause()
        activityRunning = false
    }

    override fun onResume() {
        super.onResume()
        activityRunning = true
    }

    override fun onRestart() {
        super.onRestart()
        val locale = locale
        // If the language was changed while the activity was stopped, this recreates it once; the
        // new onCreate applies the saved language again.
        if (locale != mCurrentLocale1) {
            mCurrentLocale1 = locale
            recreate()
        }
    }

    private val locale: Locale
        get() = Locale(SharedPref(this).language)

    private fun setLocale(lang: String) {
        val myLocale = Locale(lang)
        val res = resources
        val dm = res.displayMetrics
        val conf = res.configuration
        // Updating the configuration changes the Resources of this context, so later string and
        // layout lookups use the new language.
        conf.locale = myLocale
        res.updateConfiguration(conf, dm)
        mCurrentLocale1 = myLocale
    }


}
