/*
 * Loads up to two AdMob native ads into separate slots, keeps the latest ad of each slot in public
 * fields, and binds a stored ad into an inflated NativeAdView placed in a caller's container. Each
 * load call builds an AdLoader. Its native-ad callback replaces and destroys the slot's previous
 * ad. Its AdListener updates the slot's loaded flag and the shared click flag, fires the caller's
 * callbacks and logs each event to Firebase analytics. A show call works only after a load has
 * stored an ad; otherwise it runs its failure callback.
 */
package com.elneren.ads.admob

import android.app.Activity
import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.elneren.ads.R
import com.elneren.firebase.analytics.FirebaseAnalyticsHelper
import com.elneren.lib.extension.beGone
import com.elneren.lib.extension.beInVisible
import com.elneren.lib.extension.beVisible
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Each slot field keeps one NativeAd until a newer load replaces and destroys it or, for slot 1
 * only, a click clears it; the class has no other teardown.
 */
class AdmobNative : KoinComponent {

    /**
     * Injected lazily through Koin on first use, so a FirebaseAnalyticsHelper definition must be
     * registered before any listener logs an event.
     */
    private val firebaseAnalyticsHelper: FirebaseAnalyticsHelper by inject()

    /**
     * Written by the loader's native-ad callback and read by the matching show call; null sends
     * that show call down its failure path.
     */
    var nativeAd1: NativeAd? = null
    var nativeAd2: NativeAd? = null

    /**
     * Set true by each slot's onAdLoaded; slot 2 resets its flag on click or failure, while this
     * class never resets the slot 1 flag.
     */
    var nativeAdLoaded1: Boolean = false
    var nativeAdLoaded2: Boolean = false

    /** track user interaction  */
    var nativeAdClicked = false

    /** populate a native ad view with data from a given native ad  */
    fun populateNativeAdView(nativeAd: NativeAd, adView: NativeAdView) {
        // Asset views are looked up by id in the inflated layout; a missing id leaves that view
        // null, and the casts below then throw whenever the ad supplies that asset.
        adView.mediaView = adView.findViewById(R.id.ad_media)
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)
        adView.bodyView = adView.findViewById(R.id.ad_body)

        // Set other ad assets.
        if (null == nativeAd.headline) {
            // Missing headline, body or media become invisible and keep their layout space,
            // whereas a missing call to action or icon below uses gone and collapses.
            adView.headlineView?.beInVisible()
        } else {
            adView.headlineView?.beVisible()
            // The selected state lets a marquee-ellipsized TextView scroll long text.
            adView.headlineView?.isSelected = true
            (adView.headlineView as TextView).text = nativeAd.headline
        }

        if (null == nativeAd.body) {
            adView.bodyView?.beInVisible()
        } else {
            adView.bodyView?.beVisible()
            adView.bodyView?.isSelected = true
            (adView.bodyView as TextView).text = nativeAd.body
        }

        if (null == nativeAd.mediaContent) {
            adView.mediaView?.beInVisible()
        } else {
            adView.mediaView?.beVisible()
            adView.mediaView?.setMediaContent(nativeAd.mediaContent!!)
        }

        if (null == nativeAd.callToAction) {
            adView.callToActionView?.beGone()
        } else {
            adView.callToActionView?.beVisible()
            (adView.callToActionView as Button).text = nativeAd.callToAction
        }

        if (null == nativeAd.icon) {
            adView.iconView?.beGone()
        } else {
            (adView.iconView as ImageView).setImageDrawable(nativeAd.icon?.drawable)
            // The drawable is set before the view is made visible, so it first appears with the
            // new icon.
            adView.iconView?.beVisible()
        }

        // Called after all asset views are assigned, so the SDK registers those views for click
        // and impression tracking on this ad.
        adView.setNativeAd(nativeAd)
    }

    /** refresh a native ad  */
    fun loadNativeAd1OnDemand(
        context: Activity,
        nativeAdId: String,
        loaded: () -> Unit,
        failed: () -> Unit,
    ) {
        // An empty ad unit id sends no request and reports failure at once, on the caller's
        // thread.
        if (nativeAdId.isNotEmpty()) {
            val builder = AdLoader.Builder(context, nativeAdId)

            // Runs when an ad arrives and destroys the previous slot-1 ad before storing the new
            // one. Loading ads A then B ends with only B stored and A destroyed.
            builder.forNativeAd { unifiedNativeAd ->
                nativeAd1?.destroy()
                nativeAd1 = unifiedNativeAd
            }

            val videoOptions = VideoOptions.Builder().build()

            val adOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions).build()

            builder.withNativeAdOptions(adOptions)

            val adLoader = builder
                .withAdListener(
                    object : AdListener() {
                        // A click clears nativeAd1 without destroying it, so a following
                        // showNativeAd1 runs nativeFailed until the next load stores an ad.
                        // nativeAdClicked is shared with slot 2.
                        override fun onAdClicked() {
                            super.onAdClicked()
                            nativeAdClicked = true
                            nativeAd1 = null

                            firebaseAnalyticsHelper.logEvent(
                                "admobnative_1_clicked_82",
                                "clicked"
                            )
                        }

                        override fun onAdLoaded() {
                            super.onAdLoaded()
                            // loaded runs before the flag is set, so code inside loaded still sees
                            // the previous nativeAdLoaded1 value.
                            loaded()
                            nativeAdLoaded1 = true

                            firebaseAnalyticsHelper.logEvent(
                                "admobnative_1_loaded_82",
                                "loaded"
                            )
                        }

                        override fun onAdImpression() {
                            super.onAdImpression()
                            firebaseAnalyticsHelper.logEvent(
                                "admobnative_1_impression_82",
                                "impression"
                            )
                        }

                        // Only the failed callback and the analytics event act on an error;
                        // nativeAd1 keeps any earlier ad, so showNativeAd1 may still show it.
                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            failed()
                            val error =
                                String.format(
                                    "domain: %s, code: %d, message: %s",
                                    loadAdError.domain,
                                    loadAdError.code,
                                    loadAdError.message
                                )
                            firebaseAnalyticsHelper.logEvent(
                                "admobnative_1_failed_82",
                                "failed"
                            )
                        }
                    })
                .build()

            // The request is asynchronous, so the listener callbacks fire later; calling again
            // while one is pending starts a second request.
            adLoader.loadAd(AdRequest.Builder().build())
        } else {
            failed()
        }
    }

    /** refresh a native ad  */
    fun loadNativeAd2onDemand(
        activity: Activity,
        nativeAdId: String,
        loaded: () -> Unit,
        failed: () -> Unit,
    ) {
        if (nativeAdId.isNotEmpty()) {
            val builder = AdLoader.Builder(activity, nativeAdId)

            builder.forNativeAd { unifiedNativeAd ->
                // Clean up any previously loaded ad.
                if (nativeAd2 != null) {
                    nativeAd2?.destroy()
                }

                nativeAd2 = unifiedNativeAd
            }

            val videoOptions = VideoOptions.Builder().build()

            val adOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions).build()

            builder.withNativeAdOptions(adOptions)

            val adLoader = builder
                .withAdListener(
                    object : AdListener() {
                        // Unlike slot 1, a click keeps nativeAd2 stored and only clears
                        // nativeAdLoaded2, so showNativeAd2 can still display the clicked ad.
                        override fun onAdClicked() {
                            super.onAdClicked()
                            nativeAdClicked = true
                            nativeAdLoaded2 = false

                            firebaseAnalyticsHelper.logEvent(
                                "admobnative_2_clicked_82",
                                "clicked"
                            )
                        }

                        override fun onAdLoaded() {
                            super.onAdLoaded()
                            // Here the flag is set before loaded runs, so loaded already sees it
                            // as true.
                            nativeAdLoaded2 = true
                            loaded()
                            firebaseAnalyticsHelper.logEvent(
                                "admobnative_2_loaded_82",
                                "loaded"
                            )
                        }

                        override fun onAdImpression() {
                            super.onAdImpression()
                            firebaseAnalyticsHelper.logEvent(
                                "admobnative_2_impression_82",
                                "impression"
                            )
                        }

                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            failed()
                            val error =
                                String.format(
                                    "domain: %s, code: %d, message: %s",
                                    loadAdError.domain,
                                    loadAdError.code,
                                    loadAdError.message
                                )
                            // A failure clears the flag, yet nativeAd2 keeps any ad from an
                            // earlier successful load.
                            nativeAdLoaded2 = false
                            firebaseAnalyticsHelper.logEvent(
                                "admobnative_2_failed_82",
                                "failed"
                            )
                        }
                    })
                .build()

            adLoader.loadAd(AdRequest.Builder().build())
        } else {
            failed()
        }
    }

    /** show the first native ad in the given container  */
    fun showNativeAd1(
        layoutInflater: LayoutInflater,
        adLayout: Int,
        shimmer: ConstraintLayout,
        parent: FrameLayout,
        nativeShown: () -> Unit,
        nativeFailed: () -> Unit,
    ) {
        (layoutInflater.inflate(adLayout, null) as NativeAdView).also { adView ->
            nativeAd1?.also { ad ->
                shimmer.beVisible()
                // The layout is inflated with no parent, so its root must be a NativeAdView, or
                // the cast throws. Inflation happens even when no ad is stored. On that path
                // nativeFailed runs and the containers keep their current visibility.
                parent.beVisible()
                populateNativeAdView(ad, adView)
                parent.apply {
                    // Clearing first keeps exactly one ad view in the container when this is
                    // called repeatedly.
                    this.removeAllViews()
                    this.addView(adView)
                }
                // Runs only after the ad view is attached to parent.
                nativeShown()
            } ?: nativeFailed()
        }
    }

    /** show the second native ad in the given container  */
    fun showNativeAd2(
        layoutInflater: LayoutInflater,
        layout: Int,
        cardView: ConstraintLayout,
        frameLayout: FrameLayout,
        showListener: () -> Unit,
        failedListener: () -> Unit,
    ) {
        (layoutInflater.inflate(layout, null) as NativeAdView).also { adView ->
            nativeAd2?.also { ad ->
                cardView.beVisible()
                // As in slot 1, the layout is inflated even when nativeAd2 is null. On that path
                // only failedListener runs, and both containers keep their visibility.
                frameLayout.beVisible()
                populateNativeAdView(ad, adView)
                frameLayout.apply {
                    // Replacing the children keeps a single ad view in frameLayout across repeated
                    // calls.
                    this.removeAllViews()
                    this.addView(adView)
                }
                // showListener runs after attachment, so the new ad view is already in place.
                showListener()
            } ?: failedListener()
        }
    }
}
