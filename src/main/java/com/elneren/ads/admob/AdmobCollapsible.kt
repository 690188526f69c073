/*
 * Loads a bottom-collapsible AdMob banner into one AdView kept in this object, then attaches that
 * view to a container on request. loadAdmobCollapsible needs a non-empty ad unit id from remote
 * config and a network. It replaces any earlier AdView and sizes the new one as an anchored
 * adaptive banner through adSize or getAdSize. It then requests it and registers a listener that
 * logs each event to analytics and calls the caller's callbacks. After onAdLoaded sets
 * isAdLoadedCollapsible, showCollapsibleAd moves the view into the given layout.
 */
package com.elneren.ads.admob

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.elneren.firebase.analytics.FirebaseAnalyticsHelper
import com.elneren.firebase.config.RemoteDataConfig
import com.elneren.lib.extension.beVisible
import com.elneren.lib.extension.isNetworkAvailable
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AdmobCollapsible : KoinComponent {

    /**
     * The current banner; each successful load call replaces it, so a reference held elsewhere may
     * point to a destroyed view.
     */
    var adViewCollapsible: AdView? = null
    private val firebaseAnalyticsHelper: FirebaseAnalyticsHelper by inject()

    /**
     * Set true in onAdLoaded and checked by showCollapsibleAd before it dereferences
     * adViewCollapsible.
     */
    var isAdLoadedCollapsible = false

    fun loadAdmobCollapsible(
        activity: Activity,
        adContainer: FrameLayout,
        loadListener: () -> Unit,
        failListener: () -> Unit,
        onAdClosed: () -> Unit,
        onAdOpened : () -> Unit
    ) {
        // With an empty id or no network the call returns at once and none of the callbacks fire.
        if (RemoteDataConfig.admobCollapsibleId.isNotEmpty() && activity.isNetworkAvailable()) {
            // Each call destroys the previous AdView and builds a new one.
            adViewCollapsible?.destroy()
            adViewCollapsible = AdView(activity)
            adViewCollapsible?.adUnitId = RemoteDataConfig.admobCollapsibleId
            // currentWindowMetrics exists only from API 30, so older devices take the
            // DisplayMetrics path in getAdSize.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                adViewCollapsible!!.setAdSize(adSize(activity, adContainer))
            } else {
                adViewCollapsible!!.setAdSize(getAdSize(activity, adContainer))
            }

            val extras = Bundle()
            // The AdMob collapsible banner extra, asking for the banner to expand anchored at the
            // bottom.
            extras.putString("collapsible", "bottom")

            val adRequest: AdRequest =
                AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                    .build()
            adViewCollapsible?.loadAd(adRequest)

            adViewCollapsible?.adListener = object : AdListener() {
                override fun onAdLoaded() {
                    Log.e("AdmobCollapsibleBanner", "Ad loaded")
                    firebaseAnalyticsHelper.logEvent(
                        "collapsible_banner_ad_loaded_82",
                        "loaded"
                    )
                    isAdLoadedCollapsible = true
                    loadListener()

                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.e("AdmobCollapsibleBanner", "Ad Error: ${adError.message}")
                    firebaseAnalyticsHelper.logEvent(
                        "collapsible_banner_ad_failed_82",
                        "failed"
                    )
                    failListener()
                }

                override fun onAdOpened() {
                    Log.e("AdmobCollapsibleBanner", "onAdOpened")
                    firebaseAnalyticsHelper.logEvent(
                        "collapsible_banner_ad_opened_82",
                        "opened"
                    )
                    onAdOpened.invoke()
                }

                override fun onAdClicked() {
                    Log.e("AdmobCollapsibleBanner", "Ad Clicked")
                    // A click rebuilds and reloads a fresh banner with the same callbacks,
                    // destroying the clicked AdView.
                    loadAdmobCollapsible(activity, adContainer, loadListener, failListener, onAdClosed,onAdOpened)
                    firebaseAnalyticsHelper.logEvent(
                        "collapsible_banner_ad_clicked_82",
                        "clicked"
                    )
                }

                override fun onAdClosed() {
                    Log.e("AdmobCollapsibleBanner", "Ad Closed")
                    firebaseAnalyticsHelper.logEvent(
                        "collapsible_banner_ad_closed_82",
                        "closed"
                    )
                    onAdClosed.invoke()
                }

                override fun onAdImpression() {
                    Log.e("AdmobCollapsibleBanner", "Ad Impression")
                    firebaseAnalyticsHelper.logEvent(
                        "collapsible_banner_ad_impression_82",
                        "impression"
                    )
                }
            }

        }

    }


    /**
     * Converts the container width to dp for the adaptive size, for example 1080 px at density
     * 2.75 gives 392 dp; toInt truncates any fraction.
     */
    fun adSize(activity: Activity, adContainer: FrameLayout): AdSize {
        val windowMetrics = activity.windowManager.currentWindowMetrics
        val bounds = windowMetrics.bounds
        var adWidthPixels = adContainer.width.toFloat()
        // A container not yet laid out reports width 0, so the full window width is used instead.
        if (adWidthPixels == 0f) {
            adWidthPixels = bounds.width().toFloat()
        }
        val density = activity.resources.displayMetrics.density
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
    }

    /**
     * Same width-to-dp calculation as adSize for devices below API 30, using the display's
     * metrics.
     */
    private fun getAdSize(mActivity: Activity, adContainer: FrameLayout): AdSize {
        // Determine the screen width (less decorations) to use for the ad width.
        val display = mActivity.windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density

        var adWidthPixels = adContainer.width.toFloat()

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }

        val adWidth = (adWidthPixels / density).toInt()
        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(mActivity, adWidth)
    }

    /**
     * Does nothing until a load has succeeded; otherwise the container keeps whatever it showed.
     */
    fun showCollapsibleAd(linearLayout: FrameLayout) {
        if (isAdLoadedCollapsible) {

            linearLayout.beVisible()

            // Clears the container so only the banner remains in it.
            linearLayout.removeAllViews()
            // Detach the ad view from any previous container before adding it here
            if (adViewCollapsible!!.parent != null) {
                (adViewCollapsible!!.parent as ViewGroup).removeView(adViewCollapsible)
            }
            // Fills the container with the banner.
            linearLayout.addView(
                adViewCollapsible,
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
        }
    }
}
