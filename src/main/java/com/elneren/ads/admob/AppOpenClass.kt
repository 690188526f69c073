/*
 * Loads and shows an AdMob app-open ad when the app process returns to the foreground. The class
 * registers itself for activity callbacks, which keep track of the current activity, and for
 * process lifecycle events. On process ON_START, it waits 200 ms and then shows the cached ad if
 * no interstitial is showing. fetchAd stores at most one ad. Dismissing the ad clears it and
 * starts the next fetch. isShowingAd lives in the companion object so every instance sees it, and
 * fetchAd must succeed before anything can be shown.
 */
package com.elneren.ads.admob

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.elneren.firebase.config.RemoteDataConfig
import timber.log.Timber

class AppOpenClass(
    private val appClass: Application
) : LifecycleObserver, Application.ActivityLifecycleCallbacks, LifecycleEventObserver {


    private val tag = "Admob_AppOpen"
    private var appOpenAd: AppOpenAd? = null
    private var currentActivity: Activity? = null

    private var fullScreenContentCallback: FullScreenContentCallback? = null

    companion object {
        /**
         * Set when the ad appears and cleared on dismissal, so isAdAvailable refuses a second show
         * while one is on screen.
         */
        var isShowingAd = false
    }

    init {
        appClass.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * When an ad is already cached or one is showing, this returns without loading and never calls
     * the listener.
     */
    fun fetchAd(listener: (isLoaded: Boolean) -> Unit) {
        Timber.tag(tag).e("fetchAd %s", isAdAvailable())
        // Check if ad exists and can be shown.
        if (isAdAvailable())
            return

        val loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                appOpenAd = ad
                listener(true)
                Timber.tag(tag).e("loaded")
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                appOpenAd = null
                listener(false)
                Timber.tag(tag).e("error %s", loadAdError)
            }
        }

        val request = getAdRequest()
        // The ad unit id is read from remote config on every load.
        AppOpenAd.load(
            appClass,
            RemoteDataConfig.getAdmobAppOpenId(),
            request,
            1, // portrait orientation
            loadCallback
        )
    }

    private fun showAdIfAvailable(
        listener: (isLoaded: Boolean) -> Unit
    ) {
        // Only show ad if there is not already an app open ad currently showing
        // and an ad is available.
        if (!isAdAvailable()) {
            // Nothing is cached or something is already showing, so the listener gets false at
            // once.
            listener(false)
            return
        }

        fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                // Set the reference to null so isAdAvailable() returns false.
                appOpenAd = null
                isShowingAd = false

                // Preloads the next ad so the following foreground start has one ready; the empty
                // lambda discards the load result.
                fetchAd {}
                listener(true)
            }

            override fun onAdShowedFullScreenContent() {
                isShowingAd = true
            }
        }
        appOpenAd?.fullScreenContentCallback = fullScreenContentCallback

        // Without a tracked activity the ad stays cached for the next attempt, and the listener
        // reports false.
        currentActivity?.let {
            appOpenAd?.show(it)
        } ?: listener(false)
    }

    /**
     * Checks that an ad is loaded and neither an app open ad nor an interstitial is showing.
     */

    private fun isAdAvailable(): Boolean {
        Timber.tag(tag).e(
            "%s%s",
            "isAdAvailable: isShowingAd = $isShowingAd" +
                    ", dontShowAppOpen = ${AdmobInters.isInterShowing}" +
                    " isAppOpenNotNull = ", appOpenAd
        )
        // An ad counts as available only when one is cached and neither an app-open ad nor an
        // interstitial is showing.
        return !isShowingAd && appOpenAd != null && !AdmobInters.isInterShowing
    }

    /**
     * Creates and returns ad request.
     */
    private fun getAdRequest(): AdRequest = AdRequest.Builder().build()

    override fun onActivityCreated(p0: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(p0: Activity) {
        currentActivity = p0
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityPaused(p0: Activity) {

    }

    override fun onActivityStopped(p0: Activity) {}
    override fun onActivitySaveInstanceState(p0: Activity, p1: Bundle) {}
    override fun onActivityDestroyed(p0: Activity) {
        // The identity check keeps a destroyed older activity from clearing a newer one recorded
        // by onActivityStarted or onActivityResumed.
        if (currentActivity === p0) currentActivity = null
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                if (currentActivity != null) {
                    // The interstitial flag is checked when the post fires, so an interstitial
                    // that started during the 200 ms still suppresses this ad.
                    Handler(Looper.getMainLooper()).postDelayed({
                        if (!AdmobInters.isInterShowing) {
                            showAdIfAvailable {}
                        }
                    }, 200)
                }
            }
            else -> {}
        }
    }
}
