/*
 * Loads and shows AdMob interstitial ads held in two independent slots, each with its own ad
 * reference and loaded flag. The load methods fill a slot through InterstitialAd.load and report
 * back through listener lambdas. The show methods attach a FullScreenContentCallback that clears
 * the slot once the ad is shown, dismissed or fails to show, and then call show on that slot's ad.
 * showAdmobInterAfterCache adds a gate based on the isAdmobReady string and updates the shared
 * isInterShowing flag. A slot only holds an ad after its load callback fires, so loading must
 * complete before a show can display anything.
 */
package com.elneren.ads.admob

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.elneren.lib.extension.isNetworkAvailable
import org.koin.core.component.KoinComponent
import timber.log.Timber

class AdmobInters: KoinComponent {
    companion object{
        /**
         * Shared by every instance through the companion object. showAdmobInterAfterCache sets it
         * true on impression and false on dismissal or failure; elsewhere in this class it is only
         * logged.
         */
        var isInterShowing = false
    }
    /**
     * Status string read by showAdmobInterAfterCache. The empty default matches none of its
     * branches, so nothing shows until a caller sets it to "ready". After an impression it becomes
     * "already-shown", and after a failed show it becomes "notReady".
     */
    var isAdmobReady = ""
    /**
     * Slot 1 state: this flag and admobInterstitialAd1 are always set or cleared together.
     */
    var isAdLoaded1 = false
    var admobInterstitialAd1: InterstitialAd? = null
    var isAdLoaded2 = false
    var admobInterstitialAd2: InterstitialAd? = null


    /**
     * If the id is non-empty and the network is available, the outcome arrives later through the
     * SDK callback. Otherwise slot 1 is cleared and failedListener runs synchronously before this
     * method returns.
     */
    fun loadInterstitialAd1(activity: Activity,adId: String,loadListener: (() -> Unit),failedListener: (() -> Unit)) {
        if (adId.isNotEmpty() && activity.isNetworkAvailable()) {
            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(
                activity,
                adId,
                adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        Timber.tag("AdInterstitial")
                            .e("onAdFailedToLoad: failed with 1st id because ${adError.message} : $adId")
                        // A failed load also discards any ad slot 1 already held, because the
                        // reference is overwritten with null.
                        admobInterstitialAd1 = null
                        isAdLoaded1 = false
                        failedListener.invoke()
                    }
                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        Timber.tag("AdInterstitial").e("loaded with 1st id : $adId")
                        // The ad is stored before loadListener runs, so the listener can show it
                        // right away.
                        admobInterstitialAd1 = interstitialAd
                        isAdLoaded1 = true
                        loadListener.invoke()
                    }
                })
        } else {
            Timber.tag("AdInterstitial")
                .e("onAdFailedToLoad: failed with 1st id because id is empty or already loaded : $adId")
            admobInterstitialAd1 = null
            isAdLoaded1 = false
            failedListener.invoke()
        }
    }


    /**
     * Same flow as loadInterstitialAd1 but for slot 2. The two slots never change each other's
     * state.
     */
    fun  loadInterstitialAd2(activity: Activity, adId: String, loadListener: (() -> Unit), failedListener: (() -> Unit)) {
        if (adId.isNotEmpty() && activity.isNetworkAvailable()) {
            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(activity, adId, adRequest, object:InterstitialAdLoadCallback(){
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Timber.tag("AdInterstitial")
                        .e("onAdFailedToLoad: failed with 2nd id because ${adError.message} : $adId")
                    admobInterstitialAd2 = null
                    isAdLoaded2 = false
                    failedListener.invoke()
                }
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    Timber.tag("AdInterstitial").e("loaded with 2nd id : $adId")
                    admobInterstitialAd2 = interstitialAd
                    isAdLoaded2 = true
                    loadListener.invoke()
                }
            })
        } else {
            Timber.tag("AdInterstitial")
                .e("onAdFailedToLoad: failed with 2nd id because id is empty or already loaded : $adId")
            admobInterstitialAd2 = null
            isAdLoaded2 = false
            failedListener.invoke()
        }
    }


    // Shows the first loaded ad, preferring ad 1 over ad 2
    private fun showAdmobInterPriorityWise(activity: Activity, impressionListener: () -> Unit, dismissedListener: () -> Unit, failedListener: () -> Unit) {
        when {
            isAdLoaded1 -> showAdmobInterSpecificId(activity,1,admobInterstitialAd1, {
                impressionListener.invoke()

            },{
                dismissedListener.invoke()
            },{
                failedListener.invoke()
            })
            isAdLoaded2 -> showAdmobInterSpecificId(activity, 2,admobInterstitialAd2, {
                impressionListener.invoke()
            },{
                dismissedListener.invoke()
            },{
                failedListener.invoke()
            })
            else -> {
                // When neither slot is loaded, failure is reported at once without calling the
                // SDK.
                failedListener.invoke()
            }
        }
    }

    /**
     * The callback is attached to the ad argument, but the ad actually shown is the slot field
     * chosen by adIndex; for example, index 1 shows admobInterstitialAd1. With any index other
     * than 1 or 2 nothing is shown and no listener runs.
     */
    fun showAdmobInterSpecificId(activity: Activity, adIndex: Int, admobInterstitialAd: InterstitialAd?, impressionListener: () -> Unit, dismissedListener: () -> Unit, failedListener: () -> Unit) {
        // A null ad argument leaves no callback attached.
        admobInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                Timber.tag("AdInterstitial").e("onAdDismissedFullScreenContent %s", adIndex)
                when (adIndex) {
                    1 -> {
                        admobInterstitialAd1 = null
                        isAdLoaded1 = false
                    }
                    2 -> {
                        admobInterstitialAd2 = null
                        isAdLoaded2 = false
                    }
                }
                dismissedListener.invoke()
            }
            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                Timber.tag("AdInterstitial").e("onAdFailedToShowFullScreenContent %s", adIndex)
                // A failed show empties the slot, so that ad is not retried; the caller has to
                // load again.
                when (adIndex) {
                    1 -> {
                        admobInterstitialAd1 = null
                        isAdLoaded1 = false
                    }
                    2 -> {
                        admobInterstitialAd2 = null
                        isAdLoaded2 = false
                    }
                }
                failedListener.invoke()
                super.onAdFailedToShowFullScreenContent(adError)
            }

            override fun onAdImpression() {
                Timber.tag("AdInterstitial").e("onAdImpression %s", adIndex)
                impressionListener.invoke()
                super.onAdImpression()
            }

            override fun onAdShowedFullScreenContent() {
                Timber.tag("AdInterstitial").e("onAdShowedFullScreenContent %s", adIndex)
                // The slot is cleared as soon as the ad is on screen. It reads as empty during
                // display and must be reloaded before another show.
                when (adIndex) {
                    1 -> {
                        admobInterstitialAd1 = null
                        isAdLoaded1 = false
                    }
                    2 -> {
                        admobInterstitialAd2 = null
                        isAdLoaded2 = false
                    }
                }
                super.onAdShowedFullScreenContent()
            }
        }
        // This reads the slot field at call time, after the callback has been attached.
        when (adIndex) {
            1 -> admobInterstitialAd1?.show(activity)
            2 -> admobInterstitialAd2?.show(activity)
        }
    }

    /**
     * Shows an ad only when isActivityRunning is true and isAdmobReady is "ready". The "notReady"
     * and "already-shown" states only log. The admobInterstitialAd argument only receives the
     * callback, as in showAdmobInterSpecificId.
     */
    fun showAdmobInterAfterCache(activity: Activity,adIndex: Int,admobInterstitialAd: InterstitialAd,isActivityRunning: Boolean, impressionListener: () -> Unit, dismissedListener: () -> Unit, failedListener: () -> Unit) {
        if (isActivityRunning) {
            when (isAdmobReady) {
                "notReady" -> {
                    Timber.tag("interStatus").e("setAdStatus: NOT READY")
                    Timber.tag("interStatus").e("isInterShowing: %s", isInterShowing)
                }
                "already-shown" -> {
                    Timber.tag("interStatus").e("setAdStatus: ALREADY SHOWN")
                    Timber.tag("interStatus").e("isInterShowing: %s", isInterShowing)
                }
                "ready" -> {
                    Timber.tag("interStatus").e("setAdStatus: READY")
                    Timber.tag("interStatus").e("isInterShowing: %s", isInterShowing)
                    showAdmobInterSpecificId(activity, adIndex, admobInterstitialAd, {
                        // Setting "already-shown" on impression makes repeated calls to this
                        // method do nothing until the status is set back to "ready".
                        isAdmobReady = "already-shown"
                        isInterShowing = true
                        Timber.tag("interStatus").e("isInterShowing: %s", isInterShowing)
                        // Delays impressionListener by 500 ms on the current thread's looper. The
                        // !! requires this callback to run on a thread with a looper; otherwise it
                        // throws NullPointerException.
                        Handler(Looper.myLooper()!!).postDelayed({
                            impressionListener.invoke()
                        }, 500)
                    }, {
                        // Dismissal keeps "already-shown", while a failed show (below) resets to
                        // "notReady". Either way, a caller must set "ready" before the next show.
                        isAdmobReady = "already-shown"
                        isInterShowing = false
                        Timber.tag("interStatus").e("isInterShowing: %s", isInterShowing)
                        dismissedListener.invoke()
                    }, {
                        isAdmobReady = "notReady"
                        isInterShowing = false
                        Timber.tag("interStatus").e("isInterShowing: %s", isInterShowing)
                        failedListener.invoke()
                    })
                }
            }
        } else {
            // No listener is invoked on this path, so the caller gets no callback when the
            // activity is not running.
            Timber.tag("interStatus").e("Activity not running!")
        }
    }


}
