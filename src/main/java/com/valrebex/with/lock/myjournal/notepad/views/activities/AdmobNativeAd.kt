/*
 * Loads native ads for two ad unit ids and keeps, for each slot, the newest ad and a status string
 * in shared companion fields. Each load method records the requested slot in selectedAd and
 * registers a callback that swaps in the new ad and destroys the old one. It also registers a
 * listener that sets the slot status to "loaded" or "failed", writes the slot into UtilsDiary and
 * posts an AdLoadStatus event on the default EventBus. Results arrive asynchronously, so
 * subscribers learn of a change through that event.
 */
package com.valrebex.with.lock.myjournal.notepad.views.activities

import android.content.Context

import com.valrebex.with.lock.myjournal.notepad.R
import com.valrebex.with.lock.myjournal.notepad.utils.AdLoadStatus
import com.valrebex.with.lock.myjournal.notepad.utils.UtilsDiary
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.formats.UnifiedNativeAd

import org.greenrobot.eventbus.EventBus

open class AdmobNativeAd {

    companion object {

        /**
         * Null until the first successful load. After that it holds the latest ad, and a failed
         * load leaves the previous ad in place.
         */
        var nativeAd1: UnifiedNativeAd? = null
        var adStatus1: String? = null
        var nativeAd2: UnifiedNativeAd? = null
        var adStatus2: String? = null
        var selectedAd: String? = null
        var idType: String? = null
        var idNumber: String? = null
        fun loadAdId1(context: Context) {
            // This is set when the request is made, not when it finishes, so it names the last
            // slot requested, whatever the outcome.
            selectedAd = "ad1"
            val builder1 = AdLoader.Builder(
                context,
                context.getString(R.string.admob_native_id1)
            ).forUnifiedNativeAd { ad ->

                if (nativeAd1 != null) {
                    nativeAd1?.destroy()
                }
                nativeAd1 = ad
            }
            builder1.withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(errorCode: Int) {
                    super.onAdFailedToLoad(errorCode)
                    adStatus1 = "failed"
                    // The UtilsDiary fields are written before posting, so a subscriber reading
                    // them while handling the event sees this slot.
                    UtilsDiary.idType = "ad"
                    UtilsDiary.idNumber = "id1"
                    EventBus.getDefault().post(AdLoadStatus(false, "ad", "id1"))

                }

                override fun onAdClosed() {
                    super.onAdClosed()
                }


                override fun onAdClicked() {
                    super.onAdClicked()
                    // A click builds a fresh loader from the same builder. Its result runs through
                    // the same callback and listener, replacing nativeAd1 and posting another
                    // event.
                    val adLoader = builder1.build()
                    adLoader.loadAd(AdRequest.Builder().build())
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    adStatus1 = "loaded"
                    UtilsDiary.idType = "ad"
                    UtilsDiary.idNumber = "id1"
                    EventBus.getDefault().post(AdLoadStatus(true, "ad", "id1"))
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                }
            })
            // loadAd returns at once; the status and ad fields change later, in the callbacks.
            val adLoader = builder1.build()
            adLoader.loadAd(AdRequest.Builder().build())

        }

        /**
         * Mirrors loadAdId1 for the second ad unit and the slot-2 fields. Both methods write the
         * shared selectedAd and UtilsDiary fields, so the call that finishes last decides their
         * values.
         */
        fun loadAdId2(context: Context) {
            selectedAd = "ad2"
            val builder1 = AdLoader.Builder(
                context,
                context.getString(R.string.admob_native_id2)
            ).forUnifiedNativeAd { ad ->

                if (nativeAd2 != null) {
                    nativeAd2?.destroy()
                }
                nativeAd2 = ad
            }
            builder1.withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(errorCode: Int) {
                    super.onAdFailedToLoad(errorCode)
                    adStatus2 = "failed"
                    UtilsDiary.idType = "ad"
                    UtilsDiary.idNumber = "id2"
                    EventBus.getDefault().post(AdLoadStatus(false, "ad", "id2"))
                }


                override fun onAdLoaded() {
                    super.onAdLoaded()
                    adStatus2 = "loaded"
                    UtilsDiary.idType = "ad"
                    UtilsDiary.idNumber = "id2"
                    EventBus.getDefault().post(AdLoadStatus(true, "ad", "id2"))
                }


                override fun onAdClicked() {
                    super.onAdClicked()
                    val adLoader = builder1.build()
                    adLoader.loadAd(AdRequest.Builder().build())
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                }
            })
            val adLoader = builder1.build()
            adLoader.loadAd(AdRequest.Builder().build())

        }
    }
}
