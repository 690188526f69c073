/*
 * Keeps one AdMob interstitial and one Facebook interstitial in the companion object, and offers
 * helpers that show the AdMob ad before moving to another screen if it has finished loading. The
 * companion's load functions have to run before any show helper, because every helper reads those
 * same static ads. Each AdMob show helper calls show and then installs a fresh AdListener. That
 * listener's onAdClosed requests the next ad before doing any navigation, so the user moves on
 * only after dismissing the ad. The close-only variants write the outcome into UtilsDiary flags
 * instead of navigating.
 */
package com.valrebex.with.lock.myjournal.notepad.utils

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.util.Log
import com.valrebex.with.lock.myjournal.notepad.R
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError

/**
 * Instances hold no state of their own, and every method works on the companion's static ads, so
 * all instances share one AdMob ad and one Facebook ad.
 */
class InterstitalAdsSplash_New {


    /**
     * Shows the loaded ad and waits to start newIntent until the ad is closed. With no loaded ad,
     * the activity starts at once. The calling activity stays on the back stack either way.
     */
    fun ShowAdMob(context: Activity, newIntent: Intent) {
        if (mInterstitialAd != null && mInterstitialAd!!.isLoaded) {
            mInterstitialAd!!.show()
            // Setting the listener replaces whatever listener an earlier helper installed, so only
            // this call's navigation runs on close.
            mInterstitialAd!!.adListener = object : AdListener() {
                override fun onAdClosed() {
                    mInterstitialAd!!.loadAd(AdRequest.Builder().build())
                    context.startActivity(newIntent)
                }
            }
        } else {
            context.startActivity(newIntent)
        }
    }

    /**
     * Works like ShowAdMob, but also finishes the calling activity after starting newIntent, on
     * both branches. It also resets the shared sharedPref from context.
     */
    fun adMobShoeClose(context: Activity,newIntent: Intent)
    {
        sharedPref= SharedPref(context)
        if (mInterstitialAd != null && mInterstitialAd!!.isLoaded) {
            mInterstitialAd!!.show()
            mInterstitialAd!!.adListener=object:AdListener(){
                override fun onAdClosed() {
                    // Code to be executed when the interstitial ad is closed.
                    mInterstitialAd!!.loadAd(AdRequest.Builder().build())
                    context.startActivity(newIntent)
                    context.finish()
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()

                }

                // Every load failure reported here immediately issues another ad request.
                override fun onAdFailedToLoad(p0: LoadAdError?) {
                    super.onAdFailedToLoad(p0)
                    mInterstitialAd!!.loadAd( AdRequest.Builder().build())

                }

            }


        } else {
            context.startActivity(newIntent)
            context.finish()
        }
    }
    /**
     * Works like adMobShoeClose, but leaves the calling activity running.
     */
    fun madMobShoeClose(context: Activity,newIntent: Intent)
    {
        sharedPref= SharedPref(context)
        if (mInterstitialAd != null && mInterstitialAd!!.isLoaded) {
            mInterstitialAd!!.show()
            mInterstitialAd!!.adListener=object:AdListener(){
                override fun onAdClosed() {
                    // Code to be executed when the interstitial ad is closed.
                    mInterstitialAd!!.loadAd(AdRequest.Builder().build())
                    context.startActivity(newIntent)
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                }

                override fun onAdFailedToLoad(p0: LoadAdError?) {
                    super.onAdFailedToLoad(p0)
                    mInterstitialAd!!.loadAd( AdRequest.Builder().build())
                }

            }


        } else {
            context.startActivity(newIntent)

        }
    }

    /**
     * Navigates nowhere. It shows the ad if ready and requests the next one on close or on a
     * failed load. With no loaded ad it does nothing.
     */
    fun madMobShoeClose(context: Activity)
    {
        sharedPref= SharedPref(context)
        if (mInterstitialAd != null && mInterstitialAd!!.isLoaded) {
            mInterstitialAd!!.show()
            mInterstitialAd!!.adListener=object:AdListener(){
                override fun onAdClosed() {
                    // Code to be executed when the interstitial ad is closed.
                    mInterstitialAd!!.loadAd(AdRequest.Builder().build())

                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                }

                override fun onAdFailedToLoad(p0: LoadAdError?) {
                    super.onAdFailedToLoad(p0)
                    mInterstitialAd!!.loadAd( AdRequest.Builder().build())
                }

            }


        }
    }
    /**
     * Requires loadInterstitialAd to have run first, because mInterstitialAd is read with !! and
     * not null-checked. When the ad is shown, the launch happens in onAdClosed with the same code,
     * so onActivityResult still receives that request code.
     */
    fun adMobStartActivityResult(
        context: Activity,
        newIntent: Intent,
        code: Int
    ) {


        if (mInterstitialAd!!.isLoaded) {
            mInterstitialAd!!.show()
        } else {
            context.startActivityForResult(newIntent, code)
        }

        // This listener is installed on both branches, not only after show.
        mInterstitialAd!!.adListener = object : AdListener() {
            override fun onAdClosed() {
                mInterstitialAd!!.loadAd(AdRequest.Builder().build())
                context.startActivityForResult(newIntent, code)
            }
        }
    }

    /**
     * Shows the ad without navigating and reports through UtilsDiary. If no ad is loaded, adShowed
     * and exitAdFailed_Admob become true. Once shown, a later onAdLoaded or onAdClosed sets
     * adShowed false. A close also sets exitAdDisp_Admob true, while a failed reload sets the
     * failure flags again.
     */
    fun adMobShowCloseOnly(context: Activity)
    {
        sharedPref= SharedPref(context)
        if (mInterstitialAd?.isLoaded == true) {
            mInterstitialAd?.show()
            mInterstitialAd?.adListener=object:AdListener(){
                override fun onAdClosed() {
                    mInterstitialAd?.loadAd(AdRequest.Builder().build())
                    UtilsDiary.adShowed=false
                    UtilsDiary.exitAdDisp_Admob=true

                }
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    UtilsDiary.adShowed=false
                }
                // A failed reload after showing sets the same flags as having no ad at all, even
                // though an ad was already displayed.
                override fun onAdFailedToLoad(p0: LoadAdError?) {
                    super.onAdFailedToLoad(p0)
                    mInterstitialAd?.loadAd( AdRequest.Builder().build())
                    UtilsDiary.adShowed=true
                    UtilsDiary.exitAdFailed_Admob=true
                }

            }


        } else {
            UtilsDiary.adShowed=true
            UtilsDiary.exitAdFailed_Admob=true
        }
    }
    /**
     * The Facebook counterpart of adMobShowCloseOnly, reporting through UtilsDiary.adShowed_fb.
     * The flag is true when no ad was loaded or an error was reported, and false after display,
     * click or dismissal.
     */
    fun fb_adShowCloseOnly(context: Activity){
        sharedPref= SharedPref(context)
        if (interstitialAd_fb?.isAdLoaded == true) {
            interstitialAd_fb?.show()
            val interstitialAdListenerfb: InterstitialAdListener = object : InterstitialAdListener {
                override fun onInterstitialDisplayed(ad: Ad) {
                    // Interstitial ad displayed callback
                    Log.e(ContentValues.TAG, "Interstitial ad displayed.")
                    UtilsDiary.adShowed_fb=false
                }

                // Dismissal requests the next Facebook ad right away so a later call can find
                // isAdLoaded true. It also clears both the Facebook and AdMob shown flags.
                override fun onInterstitialDismissed(ad: Ad) {
                    // Interstitial dismissed callback
                    Log.e(ContentValues.TAG, "Interstitial ad dismissed.")
                    interstitialAd_fb!!.loadAd()
                    UtilsDiary.adShowed_fb=false
                    UtilsDiary.adShowed=false


                }

                override fun onError(ad: Ad, adError: AdError) {
                    // Ad error callback
                    Log.e(
                        ContentValues.TAG,
                        "Interstitial ad failed to load: " + adError.errorMessage
                    )
                    UtilsDiary.adShowed_fb=true
                }

                override fun onAdLoaded(ad: Ad) {
                    // Interstitial ad is loaded and ready to be displayed

                    Log.d(ContentValues.TAG, "Interstitial ad is loaded and ready to be displayed!")
                }

                override fun onAdClicked(ad: Ad) {
                    // Ad clicked callback

                    Log.d(ContentValues.TAG, "Interstitial ad clicked!")
                    UtilsDiary.adShowed_fb=false
                }

                override fun onLoggingImpression(ad: Ad) {
                    // Ad impression logged callback
                    Log.d(ContentValues.TAG, "Interstitial ad impression logged!")

                }
            }

            interstitialAd_fb!!.buildLoadAdConfig().withAdListener(interstitialAdListenerfb).build()
        }
        else{
            UtilsDiary.adShowed_fb=true
        }

    }



    /**
     * Shows the ad if ready and requests a new one once it is closed. Unlike the other listeners,
     * a load failure here issues no new request.
     */
    fun adMobShowOnly(context: Activity)
    {
        if (mInterstitialAd != null && mInterstitialAd!!.isLoaded) {
            mInterstitialAd!!.show()
            mInterstitialAd!!.adListener=object:AdListener(){
                override fun onAdClosed() {
                    mInterstitialAd!!.loadAd(AdRequest.Builder().build())

                }
                override fun onAdFailedToLoad(errorCode: Int) {
                    super.onAdFailedToLoad(errorCode)
                }
                override fun onAdLoaded() {
                    super.onAdLoaded()

                }

            }
        }
    }

    /**
     * State shared by every instance and caller, so one load serves all screens.
     */
    companion object {
        var sharedPref: SharedPref? = null
        private var mInterstitialAd: com.google.android.gms.ads.InterstitialAd? = null
        private var interstitialAd_fb: InterstitialAd? =null

        /**
         * Creates the AdMob ad once, using the splash unit id from resources, and then calls
         * loadAd only when no ad is loaded. Calling this again while a load is still in flight
         * issues another request, because isLoaded is still false.
         */
        fun loadInterstitialAd(context: Context) {
            sharedPref = SharedPref(context)

            // The log text says "Already loaded", but this branch runs only on the first call,
            // when the ad is created.
            if (mInterstitialAd==null){
                Log.d("mInterstit","Already loaded")
                mInterstitialAd = com.google.android.gms.ads.InterstitialAd(context)
                mInterstitialAd!!.adUnitId = context.getString(R.string.admob_splash_interstitial)

            }

            if (mInterstitialAd!!.isLoaded) { //Ads are loaded and available to be displayed upon call.
                Log.d("mInterstit", "Already loaded")
            } else {
                mInterstitialAd!!.loadAd(AdRequest.Builder().build())
                Log.d("mInterstit", " newReq")
            }
        }

        /**
         * Returns the single Facebook ad. On the first call it creates the ad and starts a load.
         * If the ad is already loaded it only logs, and otherwise it requests a new ad.
         * fb_adShowCloseOnly shows this same object.
         */
        fun loadInterstitialAd_fb(context: Context):InterstitialAd {

            if (interstitialAd_fb==null){
                interstitialAd_fb = InterstitialAd(context,"YOUR_FB_PLACEMENT_ID")
                interstitialAd_fb!!.loadAd()

                Log.d("mInterstit", "== null facebook request")

            }else if (interstitialAd_fb!!.isAdLoaded){
                Log.d("mInterstit", "facebook Already loaded")

            }else{
                interstitialAd_fb!!.loadAd()
                Log.d("mInterstit", "facebook request")
            }

            // The cast cannot fail, because the first branch assigns the field and the other two
            // run only when it is non-null.
            return interstitialAd_fb as InterstitialAd
        }
    }

}
