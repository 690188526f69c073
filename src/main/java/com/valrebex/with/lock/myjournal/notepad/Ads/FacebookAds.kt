/*
 * Creates a Facebook interstitial ad and starts loading it. The ad is held in a companion-level
 * field so that other code can reach it once it has loaded. The listener only logs errors and
 * impressions, and the display, dismiss, load and click callbacks do nothing.
 */
package com.valrebex.with.lock.myjournal.notepad.Ads

import android.content.Context
import android.util.Log
import com.valrebex.with.lock.myjournal.notepad.R

class FacebookAds {

    companion object {

        /**
         * Null until the first call, and replaced by a fresh, unloaded ad on each call to
         * facebookInterstitialAds.
         */
        var interstitialAd: com.facebook.ads.InterstitialAd? = null

        fun facebookInterstitialAds(context: Context) {
            try{
            interstitialAd = com.facebook.ads.InterstitialAd(context, context.getString(R.string.facebook_interstitial));
                Log.d("id", context.getString(R.string.facebook_interstitial))

            val interstitialAdListener: com.facebook.ads.InterstitialAdListener = object :
                com.facebook.ads.InterstitialAdListener {
                override fun onInterstitialDisplayed(ad: com.facebook.ads.Ad) {
                }

                override fun onInterstitialDismissed(ad: com.facebook.ads.Ad) {
                }

                override fun onError(ad: com.facebook.ads.Ad?, adError: com.facebook.ads.AdError) {
                    Log.e(
                        "Facebook ad",
                        "Interstitial ad failed to load: " + adError.errorMessage
                    )
                }

                override fun onAdLoaded(ad: com.facebook.ads.Ad) {}
                override fun onAdClicked(ad: com.facebook.ads.Ad) {}
                override fun onLoggingImpression(ad: com.facebook.ads.Ad) {
                    Log.d("Facebook ad", "Interstitial ad impression logged!")
                }
            }

            // The listener has to be attached through the load config before loadAd, because the
            // load result arrives later on that listener rather than as a return value.
            val loadAdConfig =
                interstitialAd!!.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build()
            interstitialAd!!.loadAd(loadAdConfig)
        }catch (e:Exception)
            {
                // An exception thrown here is printed and then swallowed, so the caller gets no
                // sign of failure and interstitialAd may be left holding an ad that never started
                // loading.
                e.printStackTrace()
            }
        }
    }
}
