/*
 * Runs the launch screen: it applies the stored background colour, starts Firebase, remote config,
 * billing and a notification topic subscription, then waits for the start button. Nearly every
 * method dereferences sharedPref with !!, so onCreate must assign it before anything else runs. On
 * a start tap, a user without the paid flag is sent down an interstitial route chosen from two
 * stored string flags. After a stored delay, that route opens PremiumActivity and asks the splash
 * interstitial helper to show its ads, while a paid user opens PremiumActivity at once. The native
 * ad methods pick AdMob or Facebook from another pair of flags, and an AdMob failure falls back to
 * Facebook when both flags are "true".
 */
package com.valrebex.with.lock.myjournal.notepad.views.activities.splashactivity

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.anjlab.android.iab.v3.BillingProcessor
import com.anjlab.android.iab.v3.TransactionDetails
import com.valrebex.with.lock.myjournal.notepad.Ads.FacebookNativeAd
import com.valrebex.with.lock.myjournal.notepad.R
import com.valrebex.with.lock.myjournal.notepad.utils.InterstitalAdsSplash_New
import com.valrebex.with.lock.myjournal.notepad.utils.SharedPref
import com.valrebex.with.lock.myjournal.notepad.utils.UtilsDiary
import com.valrebex.with.lock.myjournal.notepad.views.activities.AdmobNativeAd
import com.valrebex.with.lock.myjournal.notepad.views.activities.BaseActivity.BaseActivity
import com.valrebex.with.lock.myjournal.notepad.views.activities.Dashboard.DashboardActivity
import com.valrebex.with.lock.myjournal.notepad.views.activities.Login.LoginActivity
import com.valrebex.with.lock.myjournal.notepad.views.activities.PremiumActivity
import com.valrebex.with.lock.myjournal.notepad.views.activities.PrivacyPolicy.PrivacyPolicy
import com.valrebex.with.lock.myjournal.notepad.views.activities.Tutorials.TutorialActivity
import com.valrebex.with.lock.myjournal.notepad.views.activities.setPassword.SetPasswordActivity
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdOptionsView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdLayout
import com.facebook.ads.NativeAdListener
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.formats.MediaView
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

import kotlinx.android.synthetic.main.activity_splash.*

import java.util.Locale

class SplashActivity : BaseActivity(), BillingProcessor.IBillingHandler {
    /**
     * Five seconds in milliseconds (1000 * 5 = 5000), used as the delay after which
     * showStartButton reveals the button.
     */
    private val SPLASH_TIME_OUT = (1000 * 5).toLong()
    /**
     * Created and initialized in onCreate, where its purchase check on the package name decides
     * the paid flag written to sharedPref.
     */
    var bp: BillingProcessor? = null
    /**
     * Assigned in onCreate before any other method reads it; every use below dereferences it with
     * !!.
     */
    var sharedPref: SharedPref? = null
    /**
     * Zero means no stored colour, so onCreate tints the start button text only when this is
     * non-zero.
     */
    var currentThemeColor = 0

    /**
     * Set by the AdMob native failure callback so that funAdmobPriMediation can fall back to the
     * Facebook native ad.
     */
    var admobFailedSplash = false
    var addStatus: Boolean? = false
    var unifiedNativeAd: UnifiedNativeAd? = null

    /**
     * Set to true when an unpaid user taps the start button.
     */
    var isFromStartButton = false
    var remoteConfig: FirebaseRemoteConfig? = null
    private var fbRemoteConfig: FirebaseRemoteConfig? = null
    private var mCurrentLocale: Locale? = null

    /**
     * The Facebook native ad created in showFacebookNativeAd; its load callback inflates the ad
     * from this field, not from the callback argument.
     */
    var nativeAd: NativeAd? = null
    /**
     * The inflated Facebook ad layout that inflateAd adds to nativeAdLayout.
     */
    var adView: ConstraintLayout? = null
    /**
     * Created in onCreate; the interstitial routes fall back to fungotoNext when it is null.
     */
    private var adss: InterstitalAdsSplash_New? = null
    var nativeAdLayout: NativeAdLayout? = null
    /**
     * Set to "no" by loadInterAd when the user has the paid flag.
     */
    var selectedInter: String? = null
    var interStatus = false
    /**
     * Records the native network that showNativeAd chose: "fb", "ad" or "no". It is left unchanged
     * when both splash flags are "true".
     */
    var selectedNative: String? = null

    /**
     * The order matters here: the layout comes first so the synthetic view references exist, and
     * sharedPref is set before setSetting and showBookAnimation read it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // Firebase is initialized before setUpRemoteConfig and fcmSubscription use
        // FirebaseRemoteConfig and FirebaseMessaging.
        FirebaseApp.initializeApp(this)
        sharedPref = SharedPref(applicationContext)

        currentThemeColor = sharedPref!!.bgColor
        adss = InterstitalAdsSplash_New()
        setSetting()
        showBookAnimation()

        setUpRemoteConfig()

        // The key comes from a string resource, and this activity is passed as the billing
        // handler, whose callbacks are all empty below.
        bp = BillingProcessor(this, getString(R.string.in_app_billing), this)
        bp!!.initialize()
        fcmSubscription()
        // The paid flag is rewritten on every launch from this check, so a stored true becomes
        // false when the package name is not reported as purchased.
        if (bp!!.isPurchased(packageName)) {
            sharedPref!!.payBillStatus(true)
        } else {
            sharedPref!!.payBillStatus(false)
        }
        // A zero colour leaves the button's default text colour in place.
        if (currentThemeColor != 0) {
            btn_start.setTextColor(currentThemeColor)
        }
        // A paid user goes straight on. Otherwise the pair (FB flag, AD flag) picks the route:
        // "false"/"true" goes AdMob only, "true"/"false" goes Facebook only, both "true" goes
        // AdMob then Facebook, and both "pfb" goes Facebook then AdMob. Any other pair, such as
        // both "false" or one "pfb", opens PremiumActivity at once.
        btn_start.setOnClickListener {
            if (!sharedPref!!.isBillPayed) {
                isFromStartButton = true
                // Any tap by an unpaid user records privacy policy acceptance, whichever route
                // follows.
                sharedPref!!.privacyPolicyAccepted()
                if (sharedPref!!.loginActivityInterAdStatusFB == "false" && sharedPref!!.loginActivityInterAdStatusAD == "true") {
                    // This blocks taps on the privacy link while the delayed ad route runs.
                    tv_privacy.isClickable = false
                    showInterstitialAdmob2()
                } else if (sharedPref!!.loginActivityInterAdStatusFB == "true" && sharedPref!!.loginActivityInterAdStatusAD == "false") {
                    tv_privacy.isClickable = false
                    showInterstitialAdfb2()
                } else if (sharedPref!!.loginActivityInterAdStatusFB == "true" && sharedPref!!.loginActivityInterAdStatusAD == "true") {
                    tv_privacy.isClickable = false
                    mediationFun2()
                } else if (sharedPref!!.loginActivityInterAdStatusFB == "pfb" && sharedPref!!.loginActivityInterAdStatusAD == "pfb") {
                    tv_privacy.isClickable = false
                    mediationFun2Fb()
                } else if (sharedPref!!.loginActivityInterAdStatusFB == "false" && sharedPref!!.loginActivityInterAdStatusAD == "false") {
                    fungotoNext()
                } else {
                    fungotoNext()
                }
            } else fungotoNext()
        }
        tv_privacy.setOnClickListener {
            startActivity(Intent(this, PrivacyPolicy::class.java))
        }
    }

    /**
     * When the tutorial status is set, the native ad container is shown; otherwise its visibility
     * from the layout is kept.
     */
    fun showBookAnimation() {
        if (sharedPref!!.tutorialStatus) {
            native_ad_const.visibility = View.VISIBLE
        }
    }

    /**
     * Only for unpaid users, this initializes Mobile Ads with the app id and preloads native ads
     * unless the all-native flag equals exactly "false"; any other value loads them.
     */
    fun initializeAdmobAd() {
        if (!sharedPref!!.isBillPayed) {
            MobileAds.initialize(applicationContext, getString(R.string.admob_app_id))
            if (sharedPref!!.allNativeStatus != "false") {
                loadNativeAd()
            }
        }
    }

    /**
     * Writes the locale for the language code (for example "fr") into the resources configuration,
     * so strings resolved afterwards use it, and keeps it in mCurrentLocale.
     */
    fun setLocale(lang: String) {
        Log.d("checklanguageInbase", lang.toString())
        val myLocale = Locale(lang)
        val res = resources
        val dm = res.displayMetrics
        val conf = res.configuration
        conf.locale = myLocale
        res.updateConfiguration(conf, dm)
        mCurrentLocale = myLocale

    }

    /**
     * Uses a Handler on the calling thread's looper to make the start button visible after
     * SPLASH_TIME_OUT, which is 5000 ms.
     */
    fun showStartButton() {
        Handler().postDelayed(object : Runnable {
            override fun run() {
                btn_start.visibility = View.VISIBLE
            }
        }, SPLASH_TIME_OUT)
    }

    /**
     * When the tutorial is done, a user who uses a password and has set one goes to LoginActivity.
     * One who uses a password but has not set one goes to SetPasswordActivity with source
     * "FirstTime", and everyone else goes to DashboardActivity. When the tutorial is not done, the
     * splash finishes and hands off to tutoialActFun.
     */
    fun goToNextActivity() {
        val passwordSetup = sharedPref!!.isPasswordSetup
        val tutorialStatus = sharedPref!!.tutorialStatus
        val permissionStatus = sharedPref!!.permissionStatus
        val isUsePassword = sharedPref!!.isUsePassword
        if (tutorialStatus) {
            if (isUsePassword) {
                if (passwordSetup) {
                    startActivity(Intent(this, LoginActivity::class.java))
                } else {
                    val intent = Intent(applicationContext, SetPasswordActivity::class.java)
                    intent.putExtra("source", "FirstTime")
                    startActivity(intent)
                }
            } else {
                startActivity(Intent(this, DashboardActivity::class.java))
            }
        } else {
            // Calling finish before starting the next screen still lets the start go through,
            // because finish only schedules this activity to close.
            finish()
            tutoialActFun()
        }
    }

    /**
     * When the first-time premium flag is false, this opens PremiumActivity; otherwise it opens
     * TutorialActivity with source "SplashActivity".
     */
    private fun tutoialActFun() {
        if (!sharedPref!!.isFirstTimeLaunchPrem) {
            startActivity(Intent(this, PremiumActivity::class.java))
        } else {
            val intent = Intent(this, TutorialActivity::class.java)
            intent.putExtra("source", "SplashActivity")
            startActivity(intent)
        }
    }

    /**
     * For unpaid users, asks the helpers to preload AdMob native id 2 and Facebook native id 1,
     * marking "ad2" and "ad1" as selected in each.
     */
    fun loadNativeAd() {
        if (!sharedPref!!.isBillPayed) {
            AdmobNativeAd.loadAdId2(this)
            AdmobNativeAd.setSelectedAd("ad2")
            FacebookNativeAd.loadNativeFacebookAd1(this)
            FacebookNativeAd.setSelectedAd("ad1")
        }
    }

    /**
     * For unpaid users, asks the splash interstitial helper to load both the AdMob and Facebook
     * interstitials; otherwise it records "no".
     */
    fun loadInterAd() {
        if (!sharedPref!!.isBillPayed) {
            InterstitalAdsSplash_New.loadInterstitialAd(this)
            InterstitalAdsSplash_New.loadInterstitialAd_fb(this)
        } else {
            selectedInter = "no"
        }

    }

    /**
     * This is the Facebook-first route. It shows the loading overlay and hides the start button.
     * After progChecklist milliseconds, converted to Long, it opens PremiumActivity and calls
     * fb_adShowCloseOnly. It also calls adMobShowCloseOnly when UtilsDiary.getAdShowed_fb() then
     * returns true.
     */
    private fun mediationFun2Fb() {
        val passwordSetup = sharedPref!!.isPasswordSetup
        val tutorialStatus = sharedPref!!.tutorialStatus
        val permissionStatus = sharedPref!!.permissionStatus
        val isUsePassword = sharedPref!!.isUsePassword
        if (adss != null) {

            loading_root.visibility = View.VISIBLE
            constloademail.visibility = View.VISIBLE
            btn_start.visibility = View.INVISIBLE
            Handler().postDelayed({
                startActivity(Intent(this@SplashActivity, PremiumActivity::class.java))
                adss!!.fb_adShowCloseOnly(this@SplashActivity)
                if (UtilsDiary.getAdShowed_fb()) adss!!.adMobShowCloseOnly(this@SplashActivity)
            }, sharedPref!!.progChecklist.toLong())
        } else {
            fungotoNext()
        }
    }

    /**
     * This has the same shape as mediationFun2Fb with the order reversed. It calls
     * adMobShowCloseOnly first, then fb_adShowCloseOnly only when UtilsDiary.getAdShowed() returns
     * true.
     */
    private fun mediationFun2() {
        val passwordSetup = sharedPref!!.isPasswordSetup
        val tutorialStatus = sharedPref!!.tutorialStatus
        val permissionStatus = sharedPref!!.permissionStatus
        val isUsePassword = sharedPref!!.isUsePassword
        if (adss != null) {
            loading_root.visibility = View.VISIBLE
            constloademail.visibility = View.VISIBLE
            btn_start.visibility = View.INVISIBLE
            Handler().postDelayed({
                startActivity(Intent(this@SplashActivity, PremiumActivity::class.java))
                adss!!.adMobShowCloseOnly(this@SplashActivity)
                if (UtilsDiary.getAdShowed()) {
                    adss!!.fb_adShowCloseOnly(this@SplashActivity)
                }
            }, sharedPref!!.progChecklist.toLong())
        } else {
            fungotoNext()
        }
    }

    /**
     * This is the Facebook-only route. It uses the same overlay and progChecklist delay as the
     * mediation routes, followed by PremiumActivity and a single fb_adShowCloseOnly call.
     */
    fun showInterstitialAdfb2() {
        val passwordSetup = sharedPref!!.isPasswordSetup
        val tutorialStatus = sharedPref!!.tutorialStatus
        val permissionStatus = sharedPref!!.permissionStatus
        val isUsePassword = sharedPref!!.isUsePassword
        if (adss != null) {
            loading_root.visibility = View.VISIBLE
            constloademail.visibility = View.VISIBLE
            btn_start.visibility = View.INVISIBLE
            Handler().postDelayed({
                startActivity(Intent(this@SplashActivity, PremiumActivity::class.java))
                if (adss != null) adss!!.fb_adShowCloseOnly(this@SplashActivity)
            }, sharedPref!!.progChecklist.toLong())
        } else {
            fungotoNext()
        }
    }

    /**
     * This is the shared fallback for the routes. It opens PremiumActivity without finishing the
     * splash screen.
     */
    private fun fungotoNext() {
        startActivity(Intent(this@SplashActivity, PremiumActivity::class.java))
    }

    /**
     * This is the AdMob-only route. It uses the same overlay and delay, followed by
     * PremiumActivity and a single adMobShowCloseOnly call.
     */
    fun showInterstitialAdmob2() {
        val passwordSetup = sharedPref!!.isPasswordSetup
        val tutorialStatus = sharedPref!!.tutorialStatus
        val permissionStatus = sharedPref!!.permissionStatus
        val isUsePassword = sharedPref!!.isUsePassword
        if (adss != null) {
            loading_root.visibility = View.VISIBLE
            constloademail.visibility = View.VISIBLE
            btn_start.visibility = View.INVISIBLE
            Handler().postDelayed({
                startActivity(Intent(this@SplashActivity, PremiumActivity::class.java))
                if (adss != null) adss!!.adMobShowCloseOnly(this@SplashActivity)
            }, sharedPref!!.progChecklist.toLong())
        } else {
            fungotoNext()
        }
    }

    /**
     * Applies the stored background colour to both the splash root and the status bar; the ?.
     * skips the root when R.id.splash_root is not found.
     */
    fun setSetting() {
        val bgColor = sharedPref!!.bgColor
        val constraintLayout = findViewById<ConstraintLayout>(R.id.splash_root)
        constraintLayout?.setBackgroundColor(bgColor)
        window.statusBarColor = bgColor
    }

    /**
     * Every billing callback is empty, so the paid status comes only from the isPurchased check in
     * onCreate.
     */
    override fun onBillingInitialized() {
    }

    /**
     * On every resume, including a return from PremiumActivity, the email loading overlay is
     * hidden. When UtilsDiary.getTutorial() is true, the start button is shown and the ad loading
     * indicators are hidden.
     */
    override fun onResume() {
        super.onResume()
        constloademail.visibility = View.INVISIBLE
        if (UtilsDiary.getTutorial()) {
            btn_start.visibility = View.VISIBLE
            pb_ad_loading.visibility = View.INVISIBLE
            tv_ad_loading.visibility = View.INVISIBLE

        }
    }

    override fun onProductPurchased(productId: String, details: TransactionDetails?) {}
    override fun onPurchaseHistoryRestored() {}
    override fun onBillingError(errorCode: Int, error: Throwable?) {}

    /**
     * On API 26 and above, a notification channel must exist before notifications can be posted
     * there. The channel id is the package name and its importance is high; recreating an existing
     * id does not add a second channel.
     */
    private fun fcmSubscription() {
        if (Build.VERSION.SDK_INT >= 26) {
            val channelId = packageName
            val channelName: CharSequence = getString(R.string.default_notification_channel_name)
            val importance: Int
            val mNotificationManager = getSystemService(
                NotificationManager::class.java
            )
            importance = NotificationManager.IMPORTANCE_HIGH //Set the importance level
            val mChannel = NotificationChannel(channelId, channelName, importance)
            mNotificationManager.createNotificationChannel(mChannel)
        }
        // Subscribes to an FCM topic named after the package name, and
        // FcmSubscriptionOnCompleteListener receives the result.
        FirebaseMessaging.getInstance().subscribeToTopic(packageName)
            .addOnCompleteListener(FcmSubscriptionOnCompleteListener)
    }

    /**
     * The one-second minimum fetch interval lets each launch fetch fresh values. The XML defaults
     * apply until a fetch is activated, and the completion goes to RemoteConfigOnCompleteListener
     * together with this activity.
     */
    private fun setUpRemoteConfig() {
        // firebase remote configuration set up
        remoteConfig = FirebaseRemoteConfig.getInstance()
        val settings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(1)
            .build()

        remoteConfig!!.setConfigSettingsAsync(settings)
        remoteConfig!!.setDefaultsAsync(R.xml.remote_config_parameter)

        remoteConfig!!.fetchAndActivate()
            .addOnCompleteListener(RemoteConfigOnCompleteListener(this))

    }
    /**
     * Swaps the native ad placeholder and its loading indicators for the book animation when no
     * native ad is shown.
     */
    fun hideNativeAnim() {
        tv_ad_loading.visibility = View.GONE
        pb_ad_loading.visibility = View.GONE
        native_ad_const.visibility = View.INVISIBLE
        book_animation.visibility = View.VISIBLE
    }
    /**
     * The flags are read as (FB, AD). "true"/"false" shows Facebook and "false"/"true" shows
     * AdMob. Both "true" shows AdMob, whose failure callback may fall back to Facebook through
     * funAdmobPriMediation. Any other pair, or a paid user, hides the ad area and records "no".
     */
    fun showNativeAd() {
        if (!sharedPref!!.isBillPayed) {
            if (sharedPref!!.splashNativeAdStatusFB == "true" && sharedPref!!.splashNativeAdStatusAD == "false") {
                showFacebookNativeAd()
                selectedNative = "fb"
            } else if (sharedPref!!.splashNativeAdStatusFB == "false" && sharedPref!!.splashNativeAdStatusAD == "true") {
                showAdmobNativeAd()
                selectedNative = "ad"
            } else if (sharedPref!!.splashNativeAdStatusFB == "true" && sharedPref!!.splashNativeAdStatusAD == "true") {
                showAdmobNativeAd()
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
     * This falls back to Facebook only when both splash flags are "true" and the AdMob request has
     * failed. The AdMob failure listener calls it right after setting that flag.
     */
    private fun funAdmobPriMediation() {
        if (sharedPref!!.splashNativeAdStatusFB == "true") {
            if (sharedPref!!.splashNativeAdStatusAD == "true") {
                if (admobFailedSplash == true) {
                    showFacebookNativeAd()
                }
            }
        }
    }
    /**
     * Loads the other id of the same network: "id1" loads id 2 and any other value loads id 1. For
     * example, ("fb", "id2") calls loadNativeFacebookAd1, and an unknown type does nothing.
     */
    fun loadNewNativeAd(type: String, idNumber: String) {
        if (type == "fb") {
            if (idNumber == "id1")
                FacebookNativeAd.loadNativeFacebookAd2(applicationContext)
            else
                FacebookNativeAd.loadNativeFacebookAd1(applicationContext)
        } else if (type == "ad") {
            if (idNumber == "id1")
                AdmobNativeAd.loadAdId2(applicationContext)
            else
                AdmobNativeAd.loadAdId1(applicationContext)
        }
    }

    /**
     * Registers the asset views and fills them from the ad before assigning the ad last. A missing
     * body is made INVISIBLE, which keeps its space, while a missing icon or call to action is
     * made GONE.
     */
    private fun populateUnifiedNativeAdView(
        nativeAd: UnifiedNativeAd?,
        adView: UnifiedNativeAdView
    ) {

        val mediaView = adView.findViewById<MediaView>(R.id.ad_media)
        mediaView.setImageScaleType(ImageView.ScaleType.FIT_XY)
        // Adds the bordered background to the splash native container whenever an AdMob ad is
        // bound.
        findViewById<ConstraintLayout>(R.id.native_ad_const).setBackgroundResource(R.drawable.custom_ad_border)

        // Register the view used for each individual asset.
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.mediaView = mediaView
        adView.callToActionView = adView.findViewById(R.id.btn_install1)
        adView.iconView = adView.findViewById(R.id.ad_icon)
        adView.bodyView = adView.findViewById(R.id.ad_body)

        if (nativeAd != null) {
            (adView.findViewById<View>(R.id.ad_headline) as TextView).text = nativeAd.headline
        }
        if (nativeAd != null) {
            if (nativeAd.body == null) {
                adView.bodyView.visibility = View.INVISIBLE
            } else {
                (adView.findViewById<View>(R.id.ad_body) as TextView).text = nativeAd.body
                adView.bodyView.visibility = View.VISIBLE
            }
            if (nativeAd.icon == null) {
                adView.iconView.visibility = View.GONE
            } else {
                (adView.findViewById<View>(R.id.ad_icon) as ImageView).setImageDrawable(
                    nativeAd.icon.drawable
                )
                adView.iconView.visibility = View.VISIBLE
            }
            if (nativeAd.callToAction == null) {
                (adView.findViewById<View>(R.id.btn_install1) as Button).visibility = View.GONE
            } else {
                (adView.findViewById<View>(R.id.btn_install1) as Button).text =
                    nativeAd.callToAction
            }
        }
        // The ad is assigned only after the asset views are registered and filled.
        adView.nativeAd = nativeAd
    }

    /**
     * Inflates loading_fb_native into native_ad_container and puts the AdChoices view at index 0.
     * It copies the ad's text, hides the call to action when there is none, and registers the
     * title, call to action, icon and media views as clickable.
     */
    private fun inflateAd(nativeAd: NativeAd) {

        // Unregister last ad
        nativeAd.unregisterView()

        // Add the Ad view into the ad container.
        nativeAdLayout = findViewById(R.id.native_ad_container)
        val inflater = LayoutInflater.from(this@SplashActivity)

        // Inflate the Ad view.
        adView = inflater.inflate(R.layout.loading_fb_native, nativeAdLayout, false) as ConstraintLayout
        nativeAdLayout!!.addView(adView)

        // Add the AdChoices icon
        val adChoicesContainer =
            findViewById<LinearLayout>(R.id.ad_choices_container)
        val adOptionsView = AdOptionsView(this@SplashActivity, nativeAd, nativeAdLayout)
        // The container is cleared first so that repeated calls leave a single AdChoices view.
        adChoicesContainer.removeAllViews()
        adChoicesContainer.addView(adOptionsView, 0)

        // Create native UI using the ad metadata.
        val native_ad_icon = adView!!.findViewById<com.facebook.ads.MediaView>(R.id.native_ad_icon)
        val native_ad_title = adView!!.findViewById<TextView>(R.id.native_ad_title)
        val native_ad_media = adView!!.findViewById<com.facebook.ads.MediaView>(R.id.native_ad_media)
        val native_ad_social_context =
            adView!!.findViewById<TextView>(R.id.native_ad_social_context)
        val native_ad_body = adView!!.findViewById<TextView>(R.id.native_ad_body)
        val sponsored_label =
            adView!!.findViewById<TextView>(R.id.native_ad_sponsored_label)
        val native_ad_call_to_action =
            adView!!.findViewById<Button>(R.id.native_ad_call_to_action)

        // Set the Text.
        native_ad_title.text = nativeAd.advertiserName
        native_ad_body.text = nativeAd.adBodyText
        native_ad_social_context.text = nativeAd.adSocialContext
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        native_ad_call_to_action.visibility =
            if (nativeAd.hasCallToAction()) View.VISIBLE else View.INVISIBLE
        native_ad_call_to_action.text = nativeAd.adCallToAction
        sponsored_label.text = nativeAd.sponsoredTranslation

        // Create a list of clickable views
        val clickableViews: MutableList<View> = ArrayList()
        clickableViews.add(native_ad_title)
        clickableViews.add(native_ad_call_to_action)
        clickableViews.add(native_ad_icon)
        clickableViews.add(native_ad_media)

        // Register the clickable views to listen for clicks.
        nativeAd.registerViewForInteraction(
            adView!!,
            native_ad_media,
            native_ad_icon,
            clickableViews
        )
    }


    /**
     * Requests an AdMob native ad with id 1. On success it inflates customize_native_ad and
     * replaces the contents of the admob_ad frame. On failure it restores the start button and the
     * book animation before trying the Facebook fallback.
     */
    fun showAdmobNativeAd() {

        val builder1 = AdLoader.Builder(this, resources.getString(R.string.admob_native_id1))
            .forUnifiedNativeAd { unifiedNativeAd -> // Show the ad.
                val adView = layoutInflater.inflate(R.layout.customize_native_ad, null) as UnifiedNativeAdView
                populateUnifiedNativeAdView(unifiedNativeAd, adView)
                findViewById<FrameLayout>(R.id.admob_ad).removeAllViews()
                findViewById<FrameLayout>(R.id.admob_ad).addView(adView)
            }
        builder1.withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(errorCode: Int) {
                super.onAdFailedToLoad(errorCode)
                btn_start.setVisibility(View.VISIBLE)
                pb_ad_loading.visibility = View.INVISIBLE
                admob_ad.visibility = View.INVISIBLE
                book_animation.visibility = View.VISIBLE
                // This must be set before funAdmobPriMediation runs, because that method checks
                // it.
                admobFailedSplash = true
                funAdmobPriMediation()
            }

            // This only hides the loading indicators; the ad view itself is inserted by the
            // forUnifiedNativeAd block.
            override fun onAdLoaded() {
                super.onAdLoaded()
                tv_ad_loading.visibility = View.GONE
                pb_ad_loading.visibility = View.GONE
                constloademail.visibility = View.GONE
            }
        })
        val adLoader: AdLoader = builder1.build()
        adLoader.loadAd(AdRequest.Builder().build())
    }

    /**
     * Creates the Facebook native ad with id 1 and stores it in nativeAd. On load it hides the
     * indicators and inflates the ad; load errors are only logged.
     */
    fun showFacebookNativeAd() {
        nativeAd = NativeAd(applicationContext, getString(R.string.facebook_native_id1))

        // Set a listener to get notified on changes or when the user interact with the ad.
        val nativeAdListener: NativeAdListener = object : NativeAdListener {
            override fun onMediaDownloaded(ad: Ad) {
                // Native ad finished downloading all assets.
            }

            override fun onError(ad: Ad?, adError: AdError) {
                // Native ad failed to load
                Log.d("errord", "d")
            }

            // Inflates from the nativeAd field with !!, so the ad inflated is whichever one the
            // field holds when this callback runs.
            override fun onAdLoaded(ad: Ad) {
                // Native ad is loaded and ready to be displayed

                if (nativeAd == null || nativeAd != ad) {
                    // Race condition, load() called again before last ad was displayed
                }
                tv_ad_loading.visibility = View.INVISIBLE
                pb_ad_loading.visibility = View.INVISIBLE
                // Inflate Native Ad into Container
                inflateAd(nativeAd!!)
            }

            override fun onAdClicked(ad: Ad) {
                // Native ad clicked
            }

            override fun onLoggingImpression(ad: Ad) {
                // Native ad impression
            }
        }

        // Request an ad
        nativeAd!!.loadAd(nativeAd!!.buildLoadAdConfig().withAdListener(nativeAdListener).build())
    }


}
