/*
 * Shows the privacy policy screen and, on back press, uses two stored flag strings to decide
 * whether to leave at once or to show an interstitial first. onBackPressed ignores presses while
 * the loading overlay is up, and otherwise hands off to backPressFun, which picks one of four ad
 * paths or plain back navigation. Each ad path shows the loading_root and constloademail overlays
 * and posts a delayed runnable whose delay comes from SharedPref. That runnable finishes the
 * activity and then asks adss to show one ad, or two in order on the mediation paths.
 */
package com.valrebex.with.lock.myjournal.notepad.views.activities.PrivacyPolicy

import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrebex.with.lock.myjournal.notepad.R
import com.valrebex.with.lock.myjournal.notepad.utils.InterstitalAdsSplash_New
import com.valrebex.with.lock.myjournal.notepad.utils.SharedPref
import com.valrebex.with.lock.myjournal.notepad.utils.UtilsDiary
import com.valrebex.with.lock.myjournal.notepad.views.activities.BaseActivity.BaseActivity

class PrivacyPolicy : BaseActivity() {
    /**
     * Ad helper created in onCreate; every delayed runnable reaches it through adss!!.
     */
    private var adss: InterstitalAdsSplash_New? = null
    var sharedPref: SharedPref? = null
    var selectedInter: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy_policy)
        // Must be set here first, because backPressFun, the ad paths and onResume all dereference
        // it with !!.
        sharedPref = SharedPref(this)
        adss = InterstitalAdsSplash_New()
    }


    override fun onBackPressed() {
        // Every ad path makes this overlay visible, so a second back press during the delay is
        // ignored instead of posting another runnable.
        if (findViewById<ConstraintLayout>(R.id.loading_root).visibility == View.VISIBLE) return
        backPressFun()
    }

    private fun backPressFun(){
        // Users with isBillPayed set skip ads. Otherwise the FB/AD pair picks the path: true/false
        // shows FB only, false/true AdMob only, true/true AdMob then FB, pfb/pfb FB then AdMob.
        // Any other pair, such as false/false or true/pfb, just navigates back.
        if (!(sharedPref!!.isBillPayed)){
            if (sharedPref !!.privacyActivityInterAdStatusFB == "true" && sharedPref!!.privacyActivityInterAdStatusAD == "false") {
                showInterstitialFb()
            }
            else if (sharedPref!!.privacyActivityInterAdStatusFB == "false" && sharedPref!!.privacyActivityInterAdStatusAD == "true") {
                showInterstitialAdmob()
            }
            else if (sharedPref !!.privacyActivityInterAdStatusFB == "true" && sharedPref!!.privacyActivityInterAdStatusAD == "true") {
                mediationFun()
            }
            else if (sharedPref !!.privacyActivityInterAdStatusFB == "pfb" && sharedPref!!.privacyActivityInterAdStatusAD == "pfb") {
                mediationFunFb()
            }
            else if (sharedPref !!.privacyActivityInterAdStatusFB == "false" && sharedPref!!.privacyActivityInterAdStatusAD == "false") {
                super.onBackPressed()
            }
            else{
                super.onBackPressed()
            }
        }
        else{
            super.onBackPressed()
        }
    }


    private fun mediationFunFb() {
        if (adss != null) {

            findViewById<ConstraintLayout>(R.id.loading_root).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.constloademail).visibility = View.VISIBLE
            // Handler() binds to the calling thread's Looper, the main thread here, so the
            // runnable runs on the UI thread after the delay read from progChecklist.
            val handler = Handler()
            val runnable = object : Runnable {
                public override fun run() {
                    // finish() runs before the ad calls. The AdMob call is made only when
                    // UtilsDiary.adShowed_fb is true at that moment.
                    finish()
                    adss!!.fb_adShowCloseOnly(this@PrivacyPolicy)
                    if (UtilsDiary.adShowed_fb) {
                        adss!!.adMobShowCloseOnly(this@PrivacyPolicy)
                    }
                }
            }
            handler.postDelayed(runnable, sharedPref!!.progChecklist.toLong())
        } else {
            super.onBackPressed()
        }
    }

    private fun mediationFun() {
        if (adss != null) {
            findViewById<ConstraintLayout>(R.id.loading_root).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.constloademail).visibility = View.VISIBLE
            val handler = Handler()
            val runnable = object : Runnable {
                override fun run() {
                    // Reverse of the pfb path: AdMob first, then FB only when UtilsDiary.adShowed
                    // is true.
                    finish()
                    adss!!.adMobShowCloseOnly(this@PrivacyPolicy)
                    if (UtilsDiary.adShowed) {

                        adss!!.fb_adShowCloseOnly(this@PrivacyPolicy)
                    }
                }
            }
            handler.postDelayed(runnable, sharedPref!!.progChecklist.toLong())
        } else {
            // Without a helper this path ends the screen with finish(), where the other paths call
            // super.onBackPressed().
            finish()
        }
    }

    fun showInterstitialFb() {
        if (adss != null) {
            findViewById<ConstraintLayout>(R.id.loading_root).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.constloademail).visibility = View.VISIBLE
            val handler = Handler()
            val runnable = object : Runnable {
                public override fun run() {
                    finish()
                    adss!!.fb_adShowCloseOnly(this@PrivacyPolicy)
                }
            }
            handler.postDelayed(runnable, sharedPref!!.progChecklist.toLong())
        } else {
            super.onBackPressed()
        }
    }

    fun showInterstitialAdmob() {
        if (adss != null) {
            findViewById<ConstraintLayout>(R.id.loading_root).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.constloademail).visibility = View.VISIBLE
            val handler = Handler()
            val runnable = object : Runnable {
                override fun run() {
                    finish()
                    adss?.adMobShowCloseOnly(this@PrivacyPolicy)
                }
            }
            // This path alone takes its delay from getProgPrivacyPolicy instead of progChecklist.
            handler.postDelayed(runnable, sharedPref!!.getProgPrivacyPolicy().toLong())
        } else {
            super.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        // The status bar colour is reapplied from SharedPref on every resume.
        window.statusBarColor = sharedPref!!.bgColor
    }
}
