/*
 * Lets the user pick an app language from a fixed list. Confirming a choice stores its code in
 * SharedPref and restarts from SplashActivity. Leaving the screen goes through funBackPress,
 * which, unless isBillPayed is set, picks an interstitial route from the langActInter and
 * langActInterFb flags, blocks input, shows a loading overlay, and after a delay finishes the
 * activity and asks adss to show an ad. Each onResume re-enables input, applies colours and runs
 * showNativeAd, which chooses Facebook or AdMob native content from two slots per network.
 * EventBus, registered between onStart and onStop, delivers AdLoadStatus events that retry
 * showNativeAd or request the other slot, and addStatus keeps an ad from being placed twice.
 */
package com.valrebex.with.lock.myjournal.notepad.views.activities.Language

import android.content.Context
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
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valrebex.with.lock.myjournal.notepad.Ads.FacebookNativeAd
import com.valrebex.with.lock.myjournal.notepad.R
import com.valrebex.with.lock.myjournal.notepad.adapters.LanguageAdapter
import com.valrebex.with.lock.myjournal.notepad.interfaces.LanguageClickListener
import com.valrebex.with.lock.myjournal.notepad.models.Language
import com.valrebex.with.lock.myjournal.notepad.utils.AdLoadStatus
import com.valrebex.with.lock.myjournal.notepad.utils.InterstitalAdsSplash_New
import com.valrebex.with.lock.myjournal.notepad.utils.SharedPref
import com.valrebex.with.lock.myjournal.notepad.utils.UtilsDiary
import com.valrebex.with.lock.myjournal.notepad.views.activities.AdmobNativeAd
import com.valrebex.with.lock.myjournal.notepad.views.activities.BaseActivity.BaseActivity
import com.valrebex.with.lock.myjournal.notepad.views.activities.splashactivity.SplashActivity
import com.facebook.ads.AdOptionsView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdLayout
import com.google.android.gms.ads.formats.MediaView
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the LanguageClickListener for its own adapter, so row taps come back into
 * onLanguageClickListener.
 */
class LanguageActivity : BaseActivity(), LanguageClickListener {

    /**
     * Created once in onCreate. Every interstitial route checks it for null and falls back to the
     * normal back action when it is missing.
     */
    private var adss: InterstitalAdsSplash_New? = null
    /**
     * Filled by addLanguages before the adapter is built; the adapter receives this same list
     * instance.
     */
    var language: ArrayList<Language> = ArrayList()
    var sharedPref: SharedPref? = null
    var nativeAd: NativeAd? = null
    var unifiedNativeAd: UnifiedNativeAd? = null
    var nativeAdLayout: NativeAdLayout? = null
    /**
     * Holds the last inflated Facebook ad view so inflateAd can remove it from the container
     * before adding a new one.
     */
    var adView: ConstraintLayout? = null
    /**
     * Starts false and becomes true once a native ad is placed or a load failure is handled. While
     * it is false, onEvent treats a successful load as a cue to run showNativeAd again.
     */
    var addStatus: Boolean? = false
    /**
     * Set by showNativeAd to "fb", "ad" or "no" after each decision.
     */
    var selectedNative: String? = null
    var selectedInter:String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_language)
        // Must be created before anything else here, since the back, resume and native-ad code all
        // dereference it with !!.
        sharedPref = SharedPref(applicationContext)

        findViewById<TextView>(R.id.activity_title).text = getString(R.string.select_language)
        val recyclerView = findViewById<RecyclerView>(R.id.language_recycler_view)
        recyclerView.addItemDecoration(
            DividerItemDecoration(
                applicationContext,
                DividerItemDecoration.VERTICAL
            )
        )
        recyclerView.layoutManager = LinearLayoutManager(applicationContext)
        // addLanguages must run before the adapter is built so the list is already filled when it
        // is first bound.
        addLanguages()
        adss = InterstitalAdsSplash_New()

        val adapter = LanguageAdapter(
            language, this
        )
        recyclerView.adapter = adapter

        findViewById<ImageView>(R.id.back_arrow).setOnClickListener {
            funBackPress()
        }
        findViewById<ImageView>(R.id.qr_icon).setOnClickListener {
            // Exceptions from openQrReference are caught and printed, so a failing tap does not
            // end the activity.
            try {
                UtilsDiary.openQrReference(this@LanguageActivity)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * System back and the toolbar arrow share one path.
     */
    override fun onBackPressed() {
        funBackPress()
    }

    /**
     * Example: langActInter "true" with langActInterFb "false" shows the AdMob-only route; both
     * "true" runs mediationFun; both "pfb" runs mediationFunFb. Any other pair, or a paid user,
     * leaves at once through the superclass back action.
     */
    private fun funBackPress() {
        if (!sharedPref!!.isBillPayed)
        {

            if (sharedPref!!.langActInter == "true" && sharedPref!!.langActInterFb == "false")
            {
                // Input is blocked before the delayed ad runs, so further taps cannot start a
                // second route or open the language dialog.
                notClickables()
                showInterstitialAdmob()
            }
            else if (sharedPref!!.langActInter == "false" && sharedPref!!.langActInterFb == "true")
            {
                notClickables()
                showInterstitialFb()
            }
            else if (sharedPref!!.langActInter == "true" && sharedPref!!.langActInterFb == "true")
            {
                notClickables()
                mediationFun()
            }
            else if (sharedPref!!.langActInter == "pfb" && sharedPref!!.langActInterFb == "pfb")
            {
                notClickables()
                mediationFunFb()
            }
            else if (sharedPref!!.langActInter == "false" && sharedPref!!.langActInterFb == "false")
            {
                super.onBackPressed()
            }
            else
            {
                super.onBackPressed()
            }

        } else {
            super.onBackPressed()
        }
    }

    /**
     * Disables the arrow, QR icon and list; onResume undoes this through clickables.
     */
    private fun notClickables() {
        findViewById<ImageView>(R.id.back_arrow).isClickable = false

        findViewById<ImageView>(R.id.qr_icon).isClickable = false
        findViewById<RecyclerView>(R.id.language_recycler_view).isClickable = false
        findViewById<RecyclerView>(R.id.language_recycler_view).isEnabled = false
        // Replaces the list's own click handler with one that does nothing.
        findViewById<RecyclerView>(R.id.language_recycler_view).setOnClickListener {

        }

    }


    private fun clickables() {
        findViewById<ImageView>(R.id.back_arrow).isClickable = true
        findViewById<ImageView>(R.id.qr_icon).isClickable = true
        findViewById<RecyclerView>(R.id.language_recycler_view).isClickable = true
        findViewById<RecyclerView>(R.id.language_recycler_view).isEnabled = true

    }


    /**
     * Facebook-first route: after progChecklist milliseconds it finishes the activity and asks
     * adss for the Facebook ad. It also asks for the AdMob one when UtilsDiary.adShowed_fb is true
     * at that moment.
     */
    private fun mediationFunFb() {
        if (adss != null) {
            findViewById<ConstraintLayout>(R.id.loading_root).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.constloademail).visibility = View.VISIBLE

            // finish is called before the show call, so the activity is already closing when the
            // ad is requested.
            Handler().postDelayed({
                finish()
                adss!!.fb_adShowCloseOnly(this)
                if (UtilsDiary.adShowed_fb) {
                    adss!!.adMobShowCloseOnly(this)
                }
            }, sharedPref!!.progChecklist.toLong())
        } else {
            super.onBackPressed()
        }
    }

    /**
     * AdMob-first mirror of mediationFunFb: the Facebook call follows only when
     * UtilsDiary.adShowed is true after the AdMob call.
     */
    private fun mediationFun() {
        if (adss != null) {
            findViewById<ConstraintLayout>(R.id.loading_root).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.constloademail).visibility = View.VISIBLE


            Handler().postDelayed({
                finish()
                adss!!.adMobShowCloseOnly(this)

                if (UtilsDiary.adShowed) {
                    adss!!.fb_adShowCloseOnly(this)
                }
            }, sharedPref!!.progChecklist.toLong())
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Single-network Facebook route, with the same overlay and progChecklist delay as the
     * mediation routes.
     */
    fun showInterstitialFb() {
        if (adss != null) {
            findViewById<ConstraintLayout>(R.id.loading_root).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.constloademail).visibility = View.VISIBLE
            Handler().postDelayed({
                finish()
                adss!!.fb_adShowCloseOnly(this)
            }, sharedPref!!.progChecklist.toLong())
        } else {
            super.onBackPressed()
        }
    }


    /**
     * Unlike the other routes, the delay comes from progLanguage. The overlay is shown before the
     * null check, so it is turned on even when adss is null.
     */
    fun showInterstitialAdmob() {

        findViewById<ConstraintLayout>(R.id.loading_root).visibility = View.VISIBLE

        findViewById<ConstraintLayout>(R.id.constloademail).visibility = View.VISIBLE

        if (adss != null) {
            Handler().postDelayed({
                finish()
                // Checked again inside the callback because the runnable fires later.
                if (adss != null) {
                    adss!!.adMobShowCloseOnly(this)
                }
            }, sharedPref!!.progLanguage.toLong())
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Runs after onStart, so the EventBus subscription is already active if showNativeAd leaves a
     * loader waiting for an event.
     */
    override fun onResume() {
        super.onResume()
        clickables()
        setSetting()
        showNativeAd()
    }

    /**
     * Looks the AdMob assets up from the activity, so these views must be present in the
     * activity's view hierarchy when it is called.
     */
    fun makeNonClickAbleAD() {
        findViewById<MediaView>(R.id.ad_media).isClickable = false
        findViewById<TextView>(R.id.ad_headline).isClickable = false
        findViewById<TextView>(R.id.ad_body).isClickable = false
        findViewById<ImageView>(R.id.ad_icon).isClickable = false

    }

    /**
     * Facebook counterpart, acting on the media, social context, body and icon views.
     */
    fun makeNonClickAbleFB() {
        findViewById<com.facebook.ads.MediaView>(R.id.native_ad_media).isClickable = false
        findViewById<TextView>(R.id.native_ad_social_context).isClickable = false
        findViewById<TextView>(R.id.native_ad_body).isClickable = false
        findViewById<com.facebook.ads.MediaView>(R.id.native_ad_icon).isClickable = false

    }

    /**
     * Detaches the ad from any earlier views first, then swaps in a freshly inflated
     * loading_fb_native layout, so repeated calls from onResume replace rather than stack ad
     * views.
     */
    private fun inflateAd(nativeAd: NativeAd) {

        nativeAd.unregisterView()
        // Add the Ad view into the ad container.
        nativeAdLayout = findViewById(R.id.native_ad_container)
        adView?.let { nativeAdLayout!!.removeView(it) }
        val inflater = LayoutInflater.from(this)
        // Inflate the Ad view.
        adView = inflater
            .inflate(R.layout.loading_fb_native, nativeAdLayout, false) as ConstraintLayout
        nativeAdLayout!!.addView(adView)
        // Add the AdChoices icon
        val adChoicesContainer = findViewById<LinearLayout>(R.id.ad_choices_container)
        // The AdChoices view goes in at index 0 after the container is cleared, so only one copy
        // exists however often the ad is inflated.
        val adOptionsView = AdOptionsView(this, nativeAd, nativeAdLayout)
        adChoicesContainer.removeAllViews()
        adChoicesContainer.addView(adOptionsView, 0)

        val nativeAdIcon = adView!!.findViewById<com.facebook.ads.MediaView>(R.id.native_ad_icon)
        val nativeAdTitle =
            adView!!.findViewById<TextView>(R.id.native_ad_title)
        val nativeAdMedia =
            adView!!.findViewById<com.facebook.ads.MediaView>(R.id.native_ad_media)
        val nativeAdSocialContext = adView!!.findViewById<TextView>(R.id.native_ad_social_context)
        val nativeAdBody = adView!!.findViewById<TextView>(R.id.native_ad_body)
        val sponsoredLabel = adView!!.findViewById<TextView>(R.id.native_ad_sponsored_label)
        val nativeAdCallToAction = adView!!.findViewById<Button>(R.id.native_ad_call_to_action)

        nativeAdTitle.text = nativeAd.advertiserName

        nativeAdBody.text = nativeAd.adBodyText
        nativeAdSocialContext.text = nativeAd.adSocialContext

        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift.
        nativeAdCallToAction.visibility =
            if (nativeAd.hasCallToAction()) View.VISIBLE else View.INVISIBLE
        nativeAdCallToAction.text = nativeAd.adCallToAction
        sponsoredLabel.text = nativeAd.sponsoredTranslation
        // List of clickable views
        val clickableViews: MutableList<View> = ArrayList()
        clickableViews.add(nativeAdTitle)
        clickableViews.add(nativeAdCallToAction)
        clickableViews.add(nativeAdIcon)
        clickableViews.add(nativeAdMedia)
        // Register the clickable views for ad interaction.
        nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews)
    }

    /**
     * Slot 1 handler. When ad1 is ready it is shown and slot 2 is requested. When ad1 has failed,
     * the placeholder is hidden and slot 2 is requested. Otherwise the loader stays, and onEvent
     * calls showNativeAd again when a load is reported.
     */
    private fun showFacebookNative1() {

        if (FacebookNativeAd.nativeAd1 != null) {
            // Set before inflating so a later load event does not place a second ad over this one.
            addStatus = true
            FacebookNativeAd.loadNativeFacebookAd2(this)

            nativeAd = FacebookNativeAd.nativeAd1
            inflateAd(nativeAd!!)

            findViewById<TextView>(R.id.tv_ad_loading).visibility = View.INVISIBLE
            findViewById<ProgressBar>(R.id.pb_ad_loading).visibility = View.INVISIBLE
            findViewById<com.facebook.ads.MediaView>(R.id.native_ad_media)

        } else if (FacebookNativeAd.adStatus1 == "failed") {
            hideNativeAnim()
            FacebookNativeAd.loadNativeFacebookAd2(this)
        } else {
            Log.d("ddd", "dd")
        }
    }

    /**
     * Mirror of showFacebookNative1 for slot 2, which requests slot 1 in turn.
     */
    private fun showFacebookNative2() {
        if (FacebookNativeAd.nativeAd2 != null) {
            addStatus = true
            FacebookNativeAd.loadNativeFacebookAd1(this)

            nativeAd = FacebookNativeAd.nativeAd2
            inflateAd(nativeAd!!)

            findViewById<TextView>(R.id.tv_ad_loading).visibility = View.INVISIBLE
            findViewById<ProgressBar>(R.id.pb_ad_loading).visibility = View.INVISIBLE
            findViewById<com.facebook.ads.MediaView>(R.id.native_ad_media)
        } else if (FacebookNativeAd.adStatus2 == "failed") {
            Log.d("d", "d")
            hideNativeAnim()
            FacebookNativeAd.loadNativeFacebookAd1(this)
        } else {
            Log.d("ddd", "dd")
        }
    }


     /**
      * Collapses the loading text, spinner and native_ad_const with GONE so they take no space.
      */
     fun hideNativeAnim()
    {
        findViewById<TextView>(R.id.tv_ad_loading).visibility = View.GONE
        findViewById<ProgressBar>(R.id.pb_ad_loading).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.native_ad_const).visibility = View.GONE
    }



    /**
     * Decision table for unpaid users: FB "true" with AD "false" uses Facebook, and FB "false"
     * with AD "true" uses AdMob. Every other combination, including both "true", hides the
     * placeholder and records "no". selectedAd picks the slot; a value other than "ad1" or "ad2"
     * shows nothing yet still records the network.
     */
    fun showNativeAd() {

        if (!sharedPref!!.isBillPayed) {
            if (sharedPref!!.languageActivityNativeAdStatusFB == "true") {

                if (sharedPref!!.languageActivityNativeAdStatusAD == "false") {
                    if (FacebookNativeAd.selectedAd == "ad1")
                    {
                        showFacebookNative1()
                    }
                    else if(FacebookNativeAd.selectedAd == "ad2")
                    {
                        showFacebookNative2()
                    }

                    selectedNative = "fb"

                } else {

                    hideNativeAnim()

                    selectedNative = "no"

                }
            }
            else if(sharedPref!!.languageActivityNativeAdStatusFB == "false")
            {
                if (sharedPref!!.languageActivityNativeAdStatusAD == "true") {

                    if (AdmobNativeAd.selectedAd == "ad1")
                    {
                        showAdmobNativeAd1()
                    }
                    else if(AdmobNativeAd.selectedAd == "ad2")
                    {
                        showAdmobNativeAd2()
                    }

                    selectedNative = "ad"

                } else {

                    hideNativeAnim()

                    selectedNative = "no"

                }
            }

            else {
                hideNativeAnim()
                selectedNative = "no"

            }
        } else {
            hideNativeAnim()
            selectedNative = "no"



        }
    }

    /**
     * Same slot pattern as the Facebook handlers, for AdMob: showing ad1 requests slot 2. A fresh
     * layout_screen_admob_native view replaces whatever admob_ad held.
     */
    fun showAdmobNativeAd1() {
        if (AdmobNativeAd.nativeAd1 != null) {
            addStatus = true

            AdmobNativeAd.loadAdId2(this)

            unifiedNativeAd = AdmobNativeAd.nativeAd1

            val adView = layoutInflater
                .inflate(R.layout.layout_screen_admob_native, null) as UnifiedNativeAdView
            populateUnifiedNativeAdView(unifiedNativeAd, adView)

            findViewById<FrameLayout>(R.id.admob_ad).removeAllViews()
            findViewById<FrameLayout>(R.id.admob_ad).addView(adView)

            findViewById<TextView>(R.id.tv_ad_loading).visibility = View.GONE
            findViewById<ProgressBar>(R.id.pb_ad_loading).visibility = View.GONE


        } else if (AdmobNativeAd.adStatus1 == "failed") {
            hideNativeAnim()
            // On failure addStatus is also set, so later success events no longer run showNativeAd
            // again on this screen.
            addStatus = true

            AdmobNativeAd.loadAdId2(this)
        } else {
            Log.d("ddd", "dd")
        }
    }

    /**
     * Mirror of showAdmobNativeAd1 for slot 2, which requests slot 1.
     */
    fun showAdmobNativeAd2() {
        if (AdmobNativeAd.nativeAd2 != null) {
            addStatus = true

            AdmobNativeAd.loadAdId1(this)

            unifiedNativeAd = AdmobNativeAd.nativeAd2

            val adView = layoutInflater
                .inflate(R.layout.layout_screen_admob_native, null) as UnifiedNativeAdView
            populateUnifiedNativeAdView(unifiedNativeAd, adView)

            findViewById<FrameLayout>(R.id.admob_ad).removeAllViews()
            findViewById<FrameLayout>(R.id.admob_ad).addView(adView)

            findViewById<TextView>(R.id.tv_ad_loading).visibility = View.GONE
            findViewById<ProgressBar>(R.id.pb_ad_loading).visibility = View.GONE



        } else if (AdmobNativeAd.adStatus2 == "failed") {
            hideNativeAnim()

            addStatus = true

            AdmobNativeAd.loadAdId1(this)
        } else {
            Log.d("ddd", "dd")
        }
    }

    /**
     * Delivered on the main thread, so it can touch views directly. isLoaded and addStatus are
     * unwrapped with !!, so a null in either throws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(adloadStatus: AdLoadStatus) {
        if (adloadStatus.isLoaded!!) {
            if (!addStatus!!) {
                // if loaded
                showNativeAd()
            }
        } else {
            // if failed

            if (!addStatus!!) {
               hideNativeAnim()
            }
            // Set after the hide, so the first failure hides the placeholder and later ones only
            // trigger reloads.
            addStatus = true
            loadNewNativeAd(adloadStatus.idType, adloadStatus.idNumber)
        }
    }

    /**
     * Requests the slot opposite the one reported. Type "fb" with "id1" loads Facebook slot 2, and
     * any other id loads slot 1; "ad" does the same for AdMob. Any other type requests nothing.
     */
    fun loadNewNativeAd(type: String, idNumber: String) {


        if (type == "fb") {
            if (idNumber == "id1") {
                FacebookNativeAd.loadNativeFacebookAd2(applicationContext)
            } else {
                FacebookNativeAd.loadNativeFacebookAd1(applicationContext)
            }

        } else if (type == "ad") {
            if (idNumber == "id1") {
                AdmobNativeAd.loadAdId2(applicationContext)
            } else {
                AdmobNativeAd.loadAdId1(applicationContext)
            }
        }


    }


    /**
     * The third value is the code stored as the language when a row is confirmed, e.g. "de" for
     * German. Rows appear in insertion order.
     */
    fun addLanguages() {
        language.add(Language("English", R.drawable.english, "en"))
        language.add(Language("Arabic", R.drawable.arabic, "ar"))
        language.add(Language("Hindi", R.drawable.india, "hi"))
        language.add(Language("African", R.drawable.africa, "af"))
        language.add(Language("Czech", R.drawable.czech, "cs"))
        language.add(Language("German", R.drawable.german, "de"))
        language.add(Language("Greek", R.drawable.greek, "el"))
        language.add(Language("Italian", R.drawable.it, "it"))
        language.add(Language("Japnese", R.drawable.japan, "ja"))
        language.add(Language("Nowegian", R.drawable.nowegian, "no"))
        language.add(Language("Polish", R.drawable.polish, "pl"))
        language.add(Language("Portugues", R.drawable.portugues, "pt"))
        language.add(Language("Swedish", R.drawable.swedish, "sv"))
        language.add(Language("Thai", R.drawable.thai, "th"))
        language.add(Language("Turkish", R.drawable.turkish, "tr"))
        language.add(Language("Vietnamese", R.drawable.vietnaese, "vi"))
    }

    override fun onLanguageClickListener(lang: Language) {
        showAlertDialog(lang)
    }

    /**
     * The dialog cannot be dismissed with back or an outside tap; Cancel closes it without
     * changes.
     */
    fun showAlertDialog(lang: Language) {
        val builder = AlertDialog.Builder(this)
            .setTitle("Are you sure")
            .setMessage("App  will be restarted.")
            .setPositiveButton("ok") { _, _ ->
                sharedPref?.language = lang.notation
                Log.d("checklanguage", sharedPref?.language.toString())
                // The new code is stored before the restart begins.
                triggerRebirth(applicationContext)
                // super here is the superclass back action, so the ad routes in funBackPress are
                // skipped on this exit.
                super.onBackPressed()
            }
            .setNegativeButton("Cancel") { _, _ -> }
        val dialog = builder.create()
        dialog.setCancelable(false)
        dialog.show()
    }


    /**
     * finishAffinity closes this activity and those below it with the same affinity in the task,
     * then SplashActivity is started fresh.
     */
    fun triggerRebirth(context: Context) {

        finishAffinity()
        val intent = Intent(this, SplashActivity::class.java)

        startActivity(intent)
    }

    /**
     * bgColor tints both the status bar and language_root. The QR icon is hidden only when
     * qrIconStatus is "false", and nothing here shows it again.
     */
    fun setSetting() {
        val color = sharedPref!!.bgColor
        window.statusBarColor = color
        findViewById<ConstraintLayout>(R.id.language_root)?.setBackgroundColor(color)

        if (sharedPref!!.qrIconStatus == "false") {
            findViewById<ImageView>(R.id.qr_icon)?.visibility = View.GONE
        }
    }


    /**
     * Registers ad_headline, ad_media, btn_install1, ad_icon and ad_body as the SDK's asset views,
     * while the text and image are written into the matching _admob views.
     */
    private fun populateUnifiedNativeAdView(
        unifiedNativeAd: UnifiedNativeAd?,
        adView: UnifiedNativeAdView
    ) {

        val adMedia = adView.findViewById<MediaView>(R.id.ad_media)
        // FIT_XY stretches the media to fill the view regardless of aspect ratio.
        adMedia.setImageScaleType(ImageView.ScaleType.FIT_XY)
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.mediaView = adMedia
        adView.callToActionView = adView.findViewById(R.id.btn_install1)
        adView.iconView = adView.findViewById(R.id.ad_icon)
        adView.bodyView = adView.findViewById(R.id.ad_body)

        if (unifiedNativeAd != null) {
            (adView.findViewById(R.id.ad_headline_admob) as TextView).text =
                unifiedNativeAd.headline
        }
        if (unifiedNativeAd != null) {
            // A missing body keeps its space with INVISIBLE; a missing icon below is removed with
            // GONE.
            if (unifiedNativeAd.body == null) {
                adView.bodyView.visibility = View.INVISIBLE
            } else {
                (adView.findViewById(R.id.ad_body_admob) as TextView).text = unifiedNativeAd.body
                adView.bodyView.visibility = View.VISIBLE
            }
        }

        if (unifiedNativeAd != null) {
            if (unifiedNativeAd.icon == null) {
                adView.iconView.visibility = View.GONE
            } else {
                (adView.findViewById(R.id.ad_icon_admob) as ImageView).setImageDrawable(
                    unifiedNativeAd.icon
                        .drawable
                )
                adView.iconView.visibility = View.VISIBLE
            }
        }

        if (unifiedNativeAd != null) {
            // When a call to action exists, only its text is set; its visibility stays as the
            // layout defines it.
            if (unifiedNativeAd.callToAction == null) {
                adView.findViewById<Button>(R.id.btn_install1_admob).visibility = View.GONE
            } else {
                adView.findViewById<Button>(R.id.btn_install1_admob).text =
                    unifiedNativeAd.callToAction
            }
        }


        // This method tells the Google Mobile Ads SDK that you
        // have finished populating your native ad view with
        // this native ad.
        adView.nativeAd = unifiedNativeAd
    }

    override fun onStart() {
        super.onStart()
        // The register and unregister pair limits event delivery to the visible lifetime, so
        // onEvent receives nothing after onStop.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }
}
