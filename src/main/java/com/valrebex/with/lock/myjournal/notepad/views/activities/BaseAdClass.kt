/*
 * Loads one native ad from the first ad unit id and keeps the newest ad and a "loaded" or "failed"
 * status in companion fields. It posts no events and does not reload on click, so callers have to
 * read the fields themselves.
 */
package com.valrebex.with.lock.myjournal.notepad.views.activities

import android.content.Context

import com.valrebex.with.lock.myjournal.notepad.R
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.formats.UnifiedNativeAd

open class BaseAdClass {
    companion object {
        /**
         * Each successful load destroys the previous ad and replaces it; a failed load leaves it
         * unchanged.
         */
        var nativeAd: UnifiedNativeAd? = null
        /**
         * Null until the first load result arrives.
         */
        var adStatus: String? = null
        fun loadAds(context: Context) {
            val builder = AdLoader.Builder(
                context,
                context.getString(R.string.admob_native_id1)
            ).forUnifiedNativeAd { ad ->

                if (nativeAd != null) {
                    nativeAd?.destroy()
                }
                nativeAd = ad
            }
            builder.withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(errorCode: Int) {
                    super.onAdFailedToLoad(errorCode)
                    adStatus="failed"
                }
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    adStatus="loaded"
                }
            })
            val adLoader = builder.build()
            // The request is asynchronous, so both fields may still hold old values when this
            // method returns.
            adLoader.loadAd(AdRequest.Builder().build())

        }
    }
}
