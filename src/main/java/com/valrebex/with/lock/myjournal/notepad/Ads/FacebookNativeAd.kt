/*
 * Loads two separate Facebook native ads, one per slot, each from its own string resource id, and
 * reports each result on EventBus as an AdLoadStatus holding a success flag, the "fb" tag and
 * "id1" or "id2". All state lives in companion fields shared across the app. Each load call
 * replaces its slot's NativeAd. Results arrive later on the listener, which writes the slot into
 * UtilsDiary.idType and idNumber before posting, so subscribers can read them there.
 */
package com.valrebex.with.lock.myjournal.notepad.Ads

import android.content.Context
import android.util.Log
import com.valrebex.with.lock.myjournal.notepad.R
import com.valrebex.with.lock.myjournal.notepad.utils.AdLoadStatus
import com.valrebex.with.lock.myjournal.notepad.utils.UtilsDiary
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdListener
import org.greenrobot.eventbus.EventBus

open class FacebookNativeAd {

    companion object{
        var nativeAd1: NativeAd? = null
         /**
          * Set to "ad1" or "ad2" when a load starts, not when it finishes, so it names the slot
          * requested most recently.
          */
         var selectedAd:String?=null
         /**
          * Null until the first callback for slot 1, then "failed" or "loaded".
          */
         var adStatus1:String?=null
        var idTye:String?=null
        var idNumber:String?=null

        fun loadNativeFacebookAd1(context: Context) {
            selectedAd="ad1"
            nativeAd1 = NativeAd(context, context.getString(R.string.facebook_native_id1))

            val nativeAdLoadConfig = nativeAd1!!.buildLoadAdConfig()
                .withAdListener(object :NativeAdListener{
                    override fun onError(ad: Ad?, adError: AdError) {
                        Log.d("d","d")
                        // This failure path has no identity check, so an error from an ad that a
                        // later call has already replaced still marks the slot as failed.
                        adStatus1="failed"

                        UtilsDiary.idType = "fb"
                        UtilsDiary.idNumber = "id1"
                        EventBus.getDefault().post(AdLoadStatus(false, "fb", "id1"))
                    }

                    override fun onAdLoaded(ad: Ad) {
                        // Ignores a load callback from an ad that a later call replaced. For
                        // example, after two quick calls, only the second ad marks the slot as
                        // loaded.
                        if (nativeAd1 != null && nativeAd1 == ad) {
                           adStatus1="loaded"
                            UtilsDiary.idType = "fb"
                            UtilsDiary.idNumber = "id1"
                            EventBus.getDefault().post(AdLoadStatus(true, "fb", "id1"))
                        }
                    }

                    override fun onAdClicked(ad: Ad) {

                    }

                    override fun onLoggingImpression(ad: Ad) {
                    }

                    override fun onMediaDownloaded(ad: Ad) {
                    }

                })
                .build()
            // Returns right away; the outcome comes only through the listener above.
            nativeAd1!!.loadAd(nativeAdLoadConfig)

        }

        var nativeAd2: NativeAd? = null
        var adStatus2:String?=null

        /**
         * Same flow as slot 1, but it uses the second resource id and writes to nativeAd2,
         * adStatus2 and "id2".
         */
        fun loadNativeFacebookAd2(context: Context) {
            selectedAd="ad2"
            nativeAd2 = NativeAd(context, context.getString(R.string.facebook_native_id2))
            val nativeAdLoadConfig2 = nativeAd2!!.buildLoadAdConfig()
                .withAdListener(object :NativeAdListener{
                    override fun onError(ad: Ad?, adError: AdError) {
                        Log.d("d","d")
                        adStatus2="failed"
                        UtilsDiary.idType = "fb"
                        UtilsDiary.idNumber = "id2"
                        EventBus.getDefault().post(AdLoadStatus(false, "fb", "id2"))
                    }

                    override fun onAdLoaded(ad: Ad) {
                        // As in slot 1, only the ad currently stored in nativeAd2 can mark the
                        // slot as loaded.
                        if (nativeAd2 != null && nativeAd2 == ad) {
                            adStatus2="loaded"
                            UtilsDiary.idType = "fb"
                            UtilsDiary.idNumber = "id2"
                            EventBus.getDefault().post(AdLoadStatus(true, "fb", "id2"))
                        }
                    }

                    override fun onAdClicked(ad: Ad) {

                    }

                    override fun onLoggingImpression(ad: Ad) {

                    }

                    override fun onMediaDownloaded(ad: Ad) {

                    }

                })
                .build()
            nativeAd2!!.loadAd(nativeAdLoadConfig2)

        }
    }
}
