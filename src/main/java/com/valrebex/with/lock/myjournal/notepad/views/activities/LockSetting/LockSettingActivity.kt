/*
 * The screen turns the diary password lock on or off and opens password setup, and shows one
 * native ad plus an interstitial on the way out. onCreate applies colours and listeners; onResume
 * syncs the switch, re-enables the controls and calls showNativeAd, which picks AdMob or Facebook
 * from two stored string flags and a selected slot. A slot that already holds an ad is rendered
 * and the other slot is reloaded, while EventBus AdLoadStatus events between onStart and onStop
 * retry or hide the ad area. For unpaid users a back press locks the controls through backPending,
 * then finishes after a delay and shows an interstitial.
 */
package com.valrebex.with.lock.myjournal.notepad.views.activities.LockSetting

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Switch
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.valrebex.with.lock.myjournal.notepad.Ads.FacebookNativeAd
import com.valrebex.with.lock.myjournal.notepad.R
import com.valrebex.with.lock.myjournal.notepad.utils.AdLoadStatus
import com.valrebex.with.lock.myjournal.notepad.utils.InterstitalAdsSplash_New
import com.valrebex.with.lock.myjournal.notepad.utils.SharedPref
import com.valrebex.with.lock.myjournal.notepad.utils.UtilsDiary
import com.valrebex.with.lock.myjournal.notepad.views.activities.AdmobNativeAd
import com.valrebex.with.lock.myjournal.notepad.views.activities.BaseActivity.BaseActivity
import com.valrebex.with.lock.myjournal.notepad.views.activities.setPassword.SetPasswordActivity
import com.facebook.ads.AdOptionsView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdLayout
import com.google.android.gms.ads.formats.MediaView
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LockSettingActivity : BaseActivity() {

    /**
     * Assigned in onCreate; every later `!!` on it relies on onCreate having run first.
     */
    var sharedPref: SharedPref? = null
    /**
     * Assigned at the end of onCreate; the interstitial methods fall back to a plain back or
     * finish when it is null.
     */
    private var adss: InterstitalAdsSplash_New? = null
    /**
     * Written only by showNativeAd as "fb", "ad" or "no", naming the provider it chose.
     */
    var selectedNative : String? = null
    var selectedInter : String? = null
    var nativeAdLayout: NativeAdLayout? = null
    var adView: ConstraintLayout? = null
    var unifiedNativeAd: UnifiedNativeAd? = null
    var nativeAd: NativeAd? = null
    /**
     * Starts false and becomes true once a native ad is rendered or a failure is handled; onEvent
     * checks it so a late load event neither re-renders nor hides the ad area a second time.
     */
    var addStatus : Boolean? = false
    /**
     * Set only by notclickables; while true, onBackPressed returns at once, so a second press
     * can't queue another delayed finish.
     */
    private var backPending = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lock_setting)
        sharedPref = SharedPref(this)
        setSetting()
        setClickListeners()
        // Created after setSetting and setClickListeners, which don't use it.
        adss = InterstitalAdsSplash_New()
    }


    /**
     * Paints the root and the status bar with the saved background colour. The QR icon is hidden
     * only when qrIconStatus equals the string "false", since these flags are stored as strings.
     */
    fun setSetting() {
        findViewById<ConstraintLayout>(R.id.lock_root)
            .setBackgroundColor(sharedPref!!.bgColor)
        findViewById<TextView>(R.id.activity_title).text = getString(R.string.set_diary_lock)
        window.statusBarColor = sharedPref!!.bgColor
        if (sharedPref!!.qrIconStatus=="false")findViewById<ImageView>(R.id.qr_icon).visibility =
            View.GONE
    }

    override fun onResume() {
        super.onResume()
        // Only ever checks the switch and never unchecks it here; if the checked state changes,
        // the listener from setClickListeners runs as well.
        if (sharedPref!!.isUsePassword) {

                findViewById<Switch>(R.id.password_switch).isChecked = true
        }
        // Re-enables the controls in case notclickables disabled them before the screen was left.
        clickables()

        // Runs on every resume, so returning from SetPasswordActivity re-renders a ready ad slot.
        showNativeAd()
    }

    fun setClickListeners() {
        // Turning the switch on stores the flag only when a password already exists; otherwise it
        // opens SetPasswordActivity with source "other" and writes nothing here. Turning it off
        // always stores false.
        findViewById<Switch>(R.id.password_switch).setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                if (sharedPref!!.isPasswordSetup) {
                    sharedPref!!.setUsePassword(true)
                } else {
                    val intent = Intent(this, SetPasswordActivity::class.java)
                    intent.putExtra("source", "other")
                    startActivity(intent)
                }
            } else sharedPref!!.setUsePassword(false)
        }

        // Tapping the row toggles the switch, so it goes through the same listener as a direct
        // tap.
        findViewById<ConstraintLayout>(R.id.const1).setOnClickListener {
            findViewById<Switch>(R.id.password_switch).toggle()
        }
        // Opens password setup with source "other" whether or not a password already exists.
        findViewById<ConstraintLayout>(R.id.const2).setOnClickListener {
            val intent = Intent(this, SetPasswordActivity::class.java)
            intent.putExtra("source", "other")
            startActivity(intent)
        }
        findViewById<ImageView>(R.id.back_arrow).setOnClickListener {
            onBackPressed()
        }

        // Any exception from openQrReference is caught and printed, so a failure leaves the screen
        // open.
        findViewById<ImageView>(R.id.qr_icon).setOnClickListener {
            try {
                UtilsDiary.openQrReference(this)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // disables clicks on the AdMob native ad views
    fun makeNonClickAbleAD()
    {
        findViewById<MediaView>(R.id.ad_media).isClickable = false
        findViewById<TextView>(R.id.ad_headline).isClickable = false
        findViewById<TextView>(R.id.ad_body).isClickable = false
        findViewById<ImageView>(R.id.ad_icon).isClickable = false
    }

    // disables clicks on the Facebook native ad views
    fun makeNonClickAbleFB()
    {
        findViewById<com.facebook.ads.MediaView>(R.id.native_ad_media).isClickable = false
        findViewById<TextView>(R.id.native_ad_social_context).isClickable = false
        findViewById<TextView>(R.id.native_ad_body).isClickable = false
        findViewById<com.facebook.ads.MediaView>(R.id.native_ad_icon).isClickable = false
    }


    /**
     * Unregisters the ad from earlier views, inflates loading_fb_native into the fb_ad container
     * (replacing its contents) and puts the ad options view first in the choices container. It
     * then fills the texts and registers the title, button, icon and media as the clickable views.
     */
    private fun inflateAd(nativeAd: NativeAd) {
        nativeAd.unregisterView()
        nativeAdLayout = findViewById(R.id.fb_ad)
        val inflater = LayoutInflater.from(this)
        adView = inflater.inflate(
            R.layout.loading_fb_native,
            nativeAdLayout, false
        ) as ConstraintLayout
        nativeAdLayout!!.removeAllViews()
        nativeAdLayout!!.addView(adView)
        // Looked up on the activity after adView was added, so it resolves to the container inside
        // the freshly inflated layout.
        val adChoicesContainer = findViewById<LinearLayout>(R.id.ad_choices_container)
        val adOptionsView = AdOptionsView(this, nativeAd, nativeAdLayout)
        adChoicesContainer.removeAllViews()
        adChoicesContainer.addView(adOptionsView, 0)
        val fl_adMedia =
            adView!!.findViewById<com.facebook.ads.MediaView>(R.id.native_ad_media)
        val nativeAdTitle = adView!!.findViewById<TextView>(R.id.native_ad_title)
        val nativeAdIcon =
            adView!!.findViewById<com.facebook.ads.MediaView>(R.id.native_ad_icon)
        val nativeAdSocialContext =
            adView!!.findViewById<TextView>(R.id.native_ad_social_context)
        val nativeAdBody = adView!!.findViewById<TextView>(R.id.native_ad_body)
        val sponsoredLabel =
            adView!!.findViewById<TextView>(R.id.native_ad_sponsored_label)
        val nativeAdCallToAction =
            adView!!.findViewById<Button>(R.id.native_ad_call_to_action)

        //setting the texts
        nativeAdTitle.text = nativeAd.getAdvertiserName()
        nativeAdBody.text = nativeAd.getAdBodyText()
        nativeAdSocialContext.text = nativeAd.getAdSocialContext()
        // INVISIBLE rather than GONE, so the button keeps its space when the ad has no call to
        // action.
        nativeAdCallToAction.visibility =
            if (nativeAd.hasCallToAction()) View.VISIBLE else View.INVISIBLE
        nativeAdCallToAction.text = nativeAd.getAdCallToAction()
        sponsoredLabel.text = nativeAd.getSponsoredTranslation()
        // Creating a list of clickable views
        val clickableViews: MutableList<View> = ArrayList()
        clickableViews.add(nativeAdTitle)
        clickableViews.add(nativeAdCallToAction)
        clickableViews.add(nativeAdIcon)
        clickableViews.add(fl_adMedia)

        //registering the clickable views for a registered/inflated ad
        nativeAd.registerViewForInteraction(
            adView,
            fl_adMedia,
            nativeAdIcon,
            clickableViews
        )
    } // end of inflateAd
    /**
     * If slot 1 holds an ad, marks addStatus, asks for slot 2 to load for next time, renders slot
     * 1 and hides the spinner. If slot 1 failed, it requests slot 2 and hides the ad area without
     * setting addStatus. Otherwise slot 1 is still loading, so the spinner stays up until onEvent
     * calls back.
     */
    private fun showFacebookNative1() {
        if (FacebookNativeAd.getNativeAd1() != null) {
            addStatus = true
            FacebookNativeAd.loadNativeFacebookAd2(this)
            nativeAd = FacebookNativeAd.getNativeAd1()
            inflateAd(nativeAd!!)
            findViewById<TextView>(R.id.tv_ad_loading).visibility = View.INVISIBLE
            findViewById<ProgressBar>(R.id.pb_ad_loading).visibility = View.INVISIBLE
            findViewById<com.facebook.ads.MediaView>(R.id.native_ad_media)
        } else if (FacebookNativeAd.getAdStatus1() == "failed") {
            FacebookNativeAd.loadNativeFacebookAd2(this)
            hideNativeAnim()
        } else Log.d("ddd", "dd")
    }

     /**
      * Mirror of showFacebookNative1 with the slots swapped: showing slot 2 or finding it failed
      * triggers a load of slot 1.
      */
     fun showFacebookNative2() {
        if (FacebookNativeAd.getNativeAd2() != null) {
            addStatus = true
            FacebookNativeAd.loadNativeFacebookAd1(this)
            nativeAd = FacebookNativeAd.getNativeAd2()
            inflateAd(nativeAd!!)
            findViewById<TextView>(R.id.tv_ad_loading).visibility = View.INVISIBLE
            findViewById<ProgressBar>(R.id.pb_ad_loading).visibility = View.INVISIBLE
            findViewById<com.facebook.ads.MediaView>(R.id.native_ad_media)
        } else if (FacebookNativeAd.getAdStatus2() == "failed") {
            FacebookNativeAd.loadNativeFacebookAd1(this)
            hideNativeAnim()
        } else Log.d("ddd", "dd")
    }

    /**
     * Uses GONE for the loading text, the spinner and the whole native_ad_const block, so the
     * screen collapses the ad area instead of leaving a gap.
     */
    fun hideNativeAnim()
    {

            findViewById<TextView>(R.id.tv_ad_loading).visibility = View.GONE
            findViewById<ProgressBar>(R.id.pb_ad_loading).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.native_ad_const).visibility=View.GONE
    }


    /**
     * A paid user gets no ad. Otherwise the flag pair (FB, AD) chooses: ("true","false") goes to
     * Facebook and ("false","true") goes to AdMob. Any other pair, including both "true", hides
     * the area. A selected slot other than "ad1" or "ad2" renders nothing but still records the
     * provider.
     */
    fun showNativeAd() {
        if (!sharedPref!!.isBillPayed) {

            if (sharedPref!!.lockSettingActivityNativeAdStatusFB == "true" &&
                sharedPref!!.lockSettingActivityNativeAdStatusAD == "false"
            ) {
                if (FacebookNativeAd.getSelectedAd() == "ad1") {
                    showFacebookNative1()
                } else if (FacebookNativeAd.getSelectedAd() == "ad2") {
                    showFacebookNative2()
                }
                // Set even when the selected slot matched neither "ad1" nor "ad2".
                selectedNative = "fb"


            } else if (sharedPref!!.lockSettingActivityNativeAdStatusFB == "false" &&
                sharedPref!!.lockSettingActivityNativeAdStatusAD == "true"
            ) {
                if (AdmobNativeAd.getSelectedAd() == "ad1") {
                    showAdmobNativeAd1()
                } else if (AdmobNativeAd.getSelectedAd() == "ad2") {
                    showAdmobNativeAd2()
                }
                selectedNative = "ad"

            } else {
                hideNativeAnim()
                selectedNative = "no"
            }



        } else {
            hideNativeAnim()
            selectedNative = "no"
        }

    }


    /**
     * Same slot logic as the Facebook version, except that a failure also sets addStatus, so later
     * load events don't try again.
     */
    fun showAdmobNativeAd1() {

        if (AdmobNativeAd.getNativeAd1() != null) {
            addStatus = true
            AdmobNativeAd.loadAdId2(this)
            unifiedNativeAd = AdmobNativeAd.getNativeAd1()
            // Inflated with a null parent, so the root's layout params are dropped; it then
            // replaces whatever admob_ad held.
            val adView = layoutInflater
                .inflate(R.layout.layout_screen_admob_native, null) as UnifiedNativeAdView
            populateUnifiedNativeAdView(unifiedNativeAd, adView)
            findViewById<FrameLayout>(R.id.admob_ad).removeAllViews()
            findViewById<FrameLayout>(R.id.admob_ad).addView(adView)
            findViewById<TextView>(R.id.tv_ad_loading).visibility = View.GONE
            findViewById<ProgressBar>(R.id.pb_ad_loading).visibility = View.GONE
        } else if (AdmobNativeAd.getAdStatus1() == "failed") {
            hideNativeAnim()
            addStatus = true
            AdmobNativeAd.loadAdId2(this)
        } else Log.d("ddd", "dd")
    }

    fun showAdmobNativeAd2() {

        if (AdmobNativeAd.getNativeAd2() != null) {
            addStatus = true
            AdmobNativeAd.loadAdId1(this)
            unifiedNativeAd = AdmobNativeAd.getNativeAd2()
            val adView = layoutInflater
                .inflate(R.layout.layout_screen_admob_native, null) as UnifiedNativeAdView
            populateUnifiedNativeAdView(unifiedNativeAd, adView)
            findViewById<FrameLayout>(R.id.admob_ad).removeAllViews()
            findViewById<FrameLayout>(R.id.admob_ad).addView(adView)
            findViewById<TextView>(R.id.tv_ad_loading).visibility = View.GONE
            findViewById<ProgressBar>(R.id.pb_ad_loading).visibility = View.GONE
        } else if (AdmobNativeAd.getAdStatus2() == "failed") {
            hideNativeAnim()
            addStatus = true
            AdmobNativeAd.loadAdId1(this)
        } else Log.d("ddd", "dd")
    }



    /**
     * Requests the opposite slot with the application context. "id1" loads slot 2 and any other id
     * loads slot 1; a type other than "fb" or "ad" does nothing. For example ("ad", "id1") calls
     * AdmobNativeAd.loadAdId2.
     */
    fun loadNewNativeAd(type: String, idNumber: String) {


        if (type == "fb") {
            if (idNumber == "id1") {
                FacebookNativeAd.loadNativeFacebookAd2(this.applicationContext)
            } else {
                FacebookNativeAd.loadNativeFacebookAd1(this.applicationContext)
            }

        } else if (type == "ad") {
            if (idNumber == "id1") {
                AdmobNativeAd.loadAdId2(this.applicationContext)
            } else {
                AdmobNativeAd.loadAdId1(this.applicationContext)
            }
        }
    }

    /**
     * Registers the asset views with the UnifiedNativeAdView, then writes the ad's text and icon
     * into separate `_admob` views. A missing body makes the body view INVISIBLE, a missing icon
     * makes the icon view GONE and a missing call to action hides the button. setNativeAd is
     * called last to bind the ad. With a null ad, only the registration and setNativeAd(null) run.
     */
    private fun populateUnifiedNativeAdView(
        nativeAd: UnifiedNativeAd?,
        adView: UnifiedNativeAdView
    ) {
        // Set the media view. Media content will be automatically populated in the media view once
        // adView.setNativeAd() is called.
        val mediaView: MediaView = adView.findViewById(R.id.ad_media)
        // FIT_XY stretches the media to fill the view without keeping its aspect ratio.
        mediaView.setImageScaleType(ImageView.ScaleType.FIT_XY)
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.mediaView = mediaView
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_icon)
        adView.bodyView = adView.findViewById(R.id.ad_body)

        if (nativeAd != null) {
            val mAdHeadlineText: TextView = adView.findViewById(R.id.ad_headline_admob)
            mAdHeadlineText.text = nativeAd.headline
        }
        if (nativeAd != null) {
            if (nativeAd.body == null) {
                val bodyView: View = adView.bodyView
                bodyView.visibility = View.INVISIBLE
            } else {
                val mAdBody: TextView = adView.findViewById(R.id.ad_body_admob)
                mAdBody.text = nativeAd.body
                val bodyView: View = adView.bodyView
                bodyView.visibility = View.VISIBLE
            }
        }
        if (nativeAd != null) {
            if (nativeAd.icon == null) {
                val iconView: View = adView.iconView
                iconView.visibility = View.GONE
            } else {
                val mAdIcon: ImageView = adView.findViewById(R.id.ad_icon_admob)
                mAdIcon.setImageDrawable(nativeAd.icon.drawable)
                val iconView: View = adView.iconView
                iconView.visibility = View.VISIBLE
            }
        }
        if (nativeAd != null) {
            if (nativeAd.callToAction == null) {
                val btnUpdate: Button = adView.findViewById(R.id.btn_install1_admob)
                btnUpdate.visibility = View.GONE
            } else {
                val btnUpdate: Button = adView.findViewById(R.id.btn_install1_admob)
                btnUpdate.text = nativeAd.callToAction
            }
        }
        adView.setNativeAd(nativeAd)
    }


    /**
     * A paid user takes the default back. Otherwise the pair (lockSettingInterFB,
     * lockSettingInterAD) chooses: ("true","false") shows Facebook, ("false","true") shows AdMob,
     * ("true","true") goes to mediationFun and ("pfb","pfb") goes to mediationFunFb. Any other
     * pair takes the default back. Every ad branch calls notclickables first.
     */
    private fun funBackPressed() {
        //find status of interAD and showing right ad, when have not purchased yet
        if (!sharedPref!!.isBillPayed) {
            if (sharedPref!!.lockSettingInterFB == "true" &&
                sharedPref!!.lockSettingInterAD == "false"
            ) {
                // Disabling the controls before the delayed work is posted stops the back arrow or
                // rows from starting another action during the wait.
                notclickables()
                showInterstitialFb()
            } else if (sharedPref!!.lockSettingInterFB == "false" &&
                sharedPref!!.lockSettingInterAD == "true"
            ) {
                notclickables()
                showInterstitialAdmob()
            }  else if (sharedPref!!.lockSettingInterFB == "true" &&
                sharedPref!!.lockSettingInterAD == "true"
            ) {
                notclickables()
                mediationFun()
            } else if (sharedPref!!.lockSettingInterFB == "pfb" &&
                sharedPref!!.lockSettingInterAD == "pfb"
            ) {
                notclickables()
                mediationFunFb()
            } else if (sharedPref!!.lockSettingInterFB == "false" &&
                sharedPref!!.lockSettingInterAD == "false"
            ) {
                super.onBackPressed()
            } else {
                super.onBackPressed()

            }
        }else
        {
            super.onBackPressed()
        }
    }

    /**
     * Also sets backPending, which nothing in this class clears, so back stays ignored until the
     * activity finishes.
     */
    private fun notclickables() {

        backPending = true
        findViewById<ConstraintLayout>(R.id.const2).isClickable = false
        findViewById<ConstraintLayout>(R.id.const1).isClickable = false
        findViewById<ImageView>(R.id.qr_icon).isClickable = false
        findViewById<ImageView>(R.id.back_arrow).isClickable = false
        findViewById<Switch>(R.id.password_switch).isClickable = false
    }

    /**
     * Restores clicks only; backPending keeps its value.
     */
    private fun clickables() {

        findViewById<ConstraintLayout>(R.id.const2).isClickable = true
        findViewById<ConstraintLayout>(R.id.const1).isClickable = true
        findViewById<ImageView>(R.id.qr_icon).isClickable = true
        findViewById<ImageView>(R.id.back_arrow).isClickable = true
        findViewById<Switch>(R.id.password_switch).isClickable = true
    }

    /**
     * Shows the loading overlay, then after progLockSetting milliseconds finishes and shows the
     * Facebook interstitial. It also shows the AdMob one when UtilsDiary.getAdShowed_fb() returns
     * true. With progLockSetting at 1500, the overlay stays up for 1.5 seconds.
     */
    private fun mediationFunFb() {
        if (adss != null) {
            findViewById<ConstraintLayout>(R.id.loading_root).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.constloademail).visibility = View.VISIBLE
            // Handler() binds to the looper of the calling thread, here the main thread.
            val handler = Handler()
            // The delay is read from progLockSetting in milliseconds. The activity is finished
            // first, then the ad is shown with it as the context.
            handler.postDelayed({ //finish after the configured delay and show ad
                finish()
                adss!!.fb_adShowCloseOnly(this)
                if (UtilsDiary.getAdShowed_fb()) {
                    adss!!.adMobShowCloseOnly(this)
                }
            }, sharedPref!!.progLockSetting.toLong())
        }
        else super.onBackPressed()
    }

    /**
     * Same as mediationFunFb but AdMob is shown first and Facebook follows when
     * UtilsDiary.getAdShowed() is true. With no adss it calls finish() instead of the default
     * back.
     */
    fun mediationFun() {
        if (adss != null) {
            findViewById<ConstraintLayout>(R.id.loading_root).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.constloademail).visibility = View.VISIBLE
            val handler = Handler()
            handler.postDelayed({ //finish after the configured delay and show ad
                finish()
                adss!!.adMobShowCloseOnly(this)
                if (UtilsDiary.getAdShowed()) {
                    adss!!.fb_adShowCloseOnly(this)
                }
            }, sharedPref!!.progLockSetting.toLong())
        }
        else finish()
    }


    /**
     * Same overlay and delay as the mediation methods, showing only the Facebook interstitial;
     * with no adss it takes the default back.
     */
    fun showInterstitialFb() {
        if (adss != null) {
            findViewById<ConstraintLayout>(R.id.loading_root).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.constloademail).visibility = View.VISIBLE
            val handler = Handler()
            handler.postDelayed({ //finish after the configured delay and show ad
                finish()
                adss!!.fb_adShowCloseOnly(this)
            }, sharedPref!!.progLockSetting.toLong())
        }
        else super.onBackPressed()
    }

   /**
    * AdMob-only counterpart of showInterstitialFb, with adss checked again inside the delayed
    * block.
    */
   fun showInterstitialAdmob() {
        if (adss != null) {
            findViewById<ConstraintLayout>(R.id.loading_root).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.constloademail).visibility = View.VISIBLE
            val handler = Handler()
            handler.postDelayed({ //finish after the configured delay and show ad
                finish()
                if (adss != null) {
                    adss!!.adMobShowCloseOnly(this)
                }
            }, sharedPref!!.progLockSetting.toLong())
        }
        else super.onBackPressed()
    }


    //back button controller
  override fun onBackPressed() {
        // Ignores presses once an ad exit is pending, so funBackPressed runs at most once per
        // exit.
        if (backPending) return
        funBackPressed()
    }


    //eventBus part
    override fun onStart() {
        super.onStart()
        // Registering here and unregistering in onStop means AdLoadStatus events reach onEvent
        // only while the screen is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread so the handler can change views directly. isLoaded and
     * addStatus are force-unwrapped, so a null in either throws. A load with nothing shown yet
     * re-runs showNativeAd. A failure hides the area if nothing is shown, sets addStatus and
     * requests the other slot: (false, "fb", "id1") calls loadNativeFacebookAd2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(adloadStatus: AdLoadStatus) {
        if (adloadStatus.isLoaded!!) {
            if (!addStatus!!) { showNativeAd() }
        }else {
             if (!addStatus!!)   hideNativeAnim()
             addStatus = true
            loadNewNativeAd(adloadStatus.idType, adloadStatus.idNumber)

        }
    }

}// end of class
