/*
 * Lets the user pick a time of day for a reminder and hands the next matching instant to a
 * foreground service, while filling a native ad slot and sometimes showing an interstitial ad on
 * the way out. onCreate applies the saved colours, builds an alarm PendingIntent and wires the
 * back arrow, the set button and the QR icon; onResume re-enables the controls and calls
 * showNativeAd. Every exit goes through onBackPressed to backPressFun, which reads two saved flag
 * strings to choose a Facebook, AdMob, mediated or no interstitial, and locks the screen while a
 * delayed finish runs. Native ads come from the shared holders FacebookNativeAd and AdmobNativeAd,
 * each with two slots: showing one slot requests a load of the other. EventBus AdLoadStatus
 * events, received only between onStart and onStop, either retry the display or request a fresh
 * ad, and addStatus stops later events from redrawing a slot this screen has already handled.
 */
package com.valrebex.with.lock.myjournal.notepad.views.activities.ReminderActivity

import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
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
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.TimePicker
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.appcompat.app.ActionBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.valrebex.with.lock.myjournal.notepad.Ads.FacebookNativeAd
import com.valrebex.with.lock.myjournal.notepad.BroadCastReceiver.AlarmBroadcastReceiver
import com.valrebex.with.lock.myjournal.notepad.R
import com.valrebex.with.lock.myjournal.notepad.Services.ForegroundService
import com.valrebex.with.lock.myjournal.notepad.utils.AdLoadStatus
import com.valrebex.with.lock.myjournal.notepad.utils.InterstitalAdsSplash_New
import com.valrebex.with.lock.myjournal.notepad.utils.SharedPref
import com.valrebex.with.lock.myjournal.notepad.utils.UtilsDiary
import com.valrebex.with.lock.myjournal.notepad.views.activities.AdmobNativeAd
import com.valrebex.with.lock.myjournal.notepad.views.activities.BaseActivity.BaseActivity
import com.facebook.ads.AdOptionsView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdLayout
import com.google.android.gms.ads.formats.MediaView
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import java.util.Calendar

class ReminderActivity : BaseActivity(), View.OnClickListener {

    /**
     * Broadcast to AlarmBroadcastReceiver with request code 0 and FLAG_IMMUTABLE, built in
     * onCreate and read by startAlarm.
     */
    var pendingIntent: PendingIntent? = null
    var alarmManager: AlarmManager? = null

    /**
     * Captured once at creation. The set button refreshes it from the picker before sending.
     */
    var calendar: Calendar = Calendar.getInstance()
    /**
     * Flipped by onClick on every tap, so the tapped view alternates between the primary and
     * secondary colours.
     */
    var isClicked: Boolean = false
    var sharedPref: SharedPref? = null

    var adView: ConstraintLayout? = null

    private var adss: InterstitalAdsSplash_New? = null
    var nativeAdLayout: NativeAdLayout? = null

    var nativeAd: NativeAd? = null


    var unifiedNativeAd: UnifiedNativeAd? = null

    var adShowStatus: String = "false"

    var unifiednativeAd: UnifiedNativeAd? = null

    var selectedInter: String? = null
    /**
     * Set by showNativeAd to "fb", "ad" or "no" to record which native network the current branch
     * picked.
     */
    var selectedNative: String? = null
    /**
     * Starts false and becomes true once a native ad is drawn or a slot load fails; onEvent reads
     * it with !!, so it must never be set to null.
     */
    var addStatus: Boolean? = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reminder)
        val context: Context = this
        // Must be assigned before setSetting runs, because setSetting dereferences sharedPref with
        // !! to read qrIconStatus.
        sharedPref = SharedPref(context)
        // Created here so that the adss null checks in the interstitial paths pass for the whole
        // life of the screen.
        adss = InterstitalAdsSplash_New()
        setSetting()

        val ab = supportActionBar
        if (ab != null) {
            ab.displayOptions = ActionBar.DISPLAY_SHOW_CUSTOM
            ab.setDisplayShowCustomEnabled(true)
            ab.setCustomView(2131362511)
        }



        alarmManager = getSystemService(ALARM_SERVICE) as AlarmManager

        pendingIntent = PendingIntent.getBroadcast(
            this,
            0,
            Intent(this, AlarmBroadcastReceiver::class.java),
            PendingIntent.FLAG_IMMUTABLE
        )
        findViewById<ImageView>(R.id.back_arrow).setOnClickListener { backPressFun() }
        findViewById<Button>(R.id.set_reminder_btn).setOnClickListener {
            // The toast appears before the time is computed and the service is started, so it
            // shows even if a later step throws.
            UtilsDiary.showToastCenter(this, "Alarm has been set")

            // The next time the picked hour and minute come: today, or tomorrow once it has passed.
            // Example: at 09:15, picking 07:30 gives 07:30:00 tomorrow.
            val picker = findViewById<TimePicker>(R.id.timePicker)
            // Starting from the current instant keeps today's date before the hour and minute are
            // overwritten.
            calendar.timeInMillis = System.currentTimeMillis()
            calendar[Calendar.HOUR_OF_DAY] = picker.currentHour
            calendar[Calendar.MINUTE] = picker.currentMinute
            calendar[Calendar.SECOND] = 0
            // A time equal to now counts as passed. For example, at 07:30:00 exactly, picking
            // 07:30 schedules 07:30 tomorrow.
            if (calendar.timeInMillis <= System.currentTimeMillis()) calendar.add(Calendar.DATE, 1)

            val serviceIntent = Intent(this, ForegroundService::class.java)
            // Intent extras are matched by plain string keys, so renaming "timeInMillis" or
            // "status" here breaks the hand-off unless the service reads the same key.
            serviceIntent.putExtra("timeInMillis", calendar.timeInMillis)
            serviceIntent.putExtra("status", "start")

            // On API 26 and later this starts the service as a foreground service, which must then
            // call startForeground within the platform's time limit or be stopped.
            ContextCompat.startForegroundService(this, serviceIntent)

            // Leaves through the overridden onBackPressed, so setting a reminder can also trigger
            // an interstitial ad.
            onBackPressed()
        }
        findViewById<ImageView>(R.id.qr_icon).setOnClickListener {
            // Any exception from opening the QR reference is printed and swallowed, so the screen
            // stays as it was.
            try {
                UtilsDiary.openQrReference(context)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }


    /**
     * Picks the exit path from the pair of interstitial flags unless billing is paid. For example,
     * FB "true" with AD "false" calls showInterstitialFb, and both "pfb" calls mediationFunFb.
     * Both "false", and any pair not listed, finish at once through super.onBackPressed, which
     * skips the loading check in this class's override.
     */
    private fun backPressFun() {

        if (!sharedPref!!.isBillPayed) {
            if ((sharedPref!!.reminderActivityInterAdStatusFB == "false") && (sharedPref!!.reminderActivityInterAdStatusAD == "true")) {
                notcliables()
                showInterstitialAdmob()
            } else if ((sharedPref!!.reminderActivityInterAdStatusFB == "true") && (sharedPref!!.reminderActivityInterAdStatusAD == "false")) {
                notcliables()
                showInterstitialFb()

            } else if ((sharedPref!!.reminderActivityInterAdStatusFB == "true") && (sharedPref!!.reminderActivityInterAdStatusAD == "true")) {
                notcliables()
                mediationFun()
            } else if ((sharedPref!!.reminderActivityInterAdStatusFB == "pfb") && (sharedPref!!.reminderActivityInterAdStatusAD == "pfb")) {
                notcliables()
                mediationFunFb()
            } else if ((sharedPref!!.reminderActivityInterAdStatusFB == "false") && (sharedPref!!.reminderActivityInterAdStatusAD == "false")) {
                super.onBackPressed()
            } else {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }

    }

    /**
     * Shows the loading overlay and disables the picker and icons. Because onBackPressed returns
     * early while loading_root is visible, further back presses are ignored until a delayed finish
     * runs.
     */
    private fun notcliables() {
        findViewById<ConstraintLayout>(R.id.loading_root).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.constloademail).visibility = View.VISIBLE
        findViewById<Button>(R.id.set_reminder_btn).visibility = View.INVISIBLE
        findViewById<ImageView>(R.id.qr_icon).isClickable = false
        findViewById<ImageView>(R.id.back_arrow).isClickable = false
        findViewById<TimePicker>(R.id.timePicker).isClickable = false
        findViewById<TimePicker>(R.id.timePicker).isEnabled = false
    }

    /**
     * Reverses notcliables. onResume calls it, so the controls are re-enabled on every return to
     * the screen.
     */
    private fun cliables() {
        findViewById<ConstraintLayout>(R.id.loading_root).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.constloademail).visibility = View.GONE
        findViewById<Button>(R.id.set_reminder_btn).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.qr_icon).isClickable = true
        findViewById<ImageView>(R.id.back_arrow).isClickable = true
        findViewById<TimePicker>(R.id.timePicker).isClickable = true
        findViewById<TimePicker>(R.id.timePicker).isEnabled = true
    }


    /**
     * After sharedPref.progChecklist milliseconds, the screen finishes and the Facebook close-only
     * interstitial call runs. The AdMob call runs too, but only when UtilsDiary.adShowed_fb is
     * true at that moment.
     */
    private fun mediationFunFb() {

        if (adss != null) {
            findViewById<ConstraintLayout>(R.id.loading_root).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.constloademail).visibility = View.VISIBLE
            findViewById<Button>(R.id.set_reminder_btn).visibility = View.INVISIBLE


            // finish() is called before the ad call, so the activity is already finishing when the
            // interstitial is requested; the Handler posts to the thread that creates it, here the
            // main thread.
            Handler().postDelayed({
                finish()
                adss!!.fb_adShowCloseOnly(this as Activity)

                if (UtilsDiary.adShowed_fb) {
                    adss!!.adMobShowCloseOnly(this as Activity)
                }

            }, sharedPref!!.progChecklist.toLong())

        } else {
            super.onBackPressed()
        }
    }


    /**
     * The same pattern as mediationFunFb with the order reversed: AdMob first, then Facebook only
     * when UtilsDiary.adShowed is true after that call.
     */
    private fun mediationFun() {
        if (adss != null) {

            findViewById<ConstraintLayout>(R.id.loading_root).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.constloademail).visibility = View.VISIBLE
            findViewById<Button>(R.id.set_reminder_btn).visibility = View.INVISIBLE

            Handler().postDelayed({
                finish()
                adss!!.adMobShowCloseOnly(this as Activity)
                if (UtilsDiary.adShowed) {
                    adss!!.fb_adShowCloseOnly(this as Activity)
                }


            }, sharedPref!!.progChecklist.toLong())

        } else {
            super.onBackPressed()
        }
    }

    /**
     * Shows the overlay, then after progChecklist milliseconds finishes and requests the Facebook
     * interstitial; without adss the screen finishes at once.
     */
    fun showInterstitialFb() {

        if (adss != null) {

            findViewById<ConstraintLayout>(R.id.loading_root).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.constloademail).visibility = View.VISIBLE
            findViewById<Button>(R.id.set_reminder_btn).visibility = View.INVISIBLE

            Handler().postDelayed({
                finish()
                adss!!.fb_adShowCloseOnly(this as Activity)
            }, sharedPref!!.progChecklist.toLong())

        } else {
            super.onBackPressed()
        }
    }

    /**
     * Runs on first display and on every return, so the native ad slot may be redrawn each time
     * the screen resumes.
     */
    override fun onResume() {
        super.onResume()
        cliables()
        showNativeAd()
    }

    @RequiresApi(api = 19)
    private fun startAlarm() {
        if (Build.VERSION.SDK_INT >= 23) {
            // On API 23 and later the alarm fires at the computed calendar time, even while the
            // device is in idle mode.
            alarmManager!!.setAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                calendar.timeInMillis,
                pendingIntent
            )
        } else if (Build.VERSION.SDK_INT >= 19) {
            alarmManager!!.setExact(AlarmManager.RTC_WAKEUP, 0, pendingIntent)
        } else {
            alarmManager!!.set(AlarmManager.RTC_WAKEUP, 0, pendingIntent)
        }
        Toast.makeText(this, "Alarm has been set", Toast.LENGTH_SHORT).show()
    }

    /**
     * The view's background must be a ColorDrawable, or the cast throws before any colour is
     * changed.
     */
    override fun onClick(view: View?) {
        val tag = view?.tag
        val colorDrawable = view?.background as ColorDrawable
        val color = colorDrawable.color


        if (isClicked) {
            view?.setBackgroundColor(resources.getColor(R.color.colorPrimary))
            isClicked = false
        } else {
            view?.setBackgroundColor(resources.getColor(R.color.colorSecondary))
            isClicked = true
        }


    }


    /**
     * Reads bgColor through a fresh SharedPref on the application context and applies it to the
     * root, the status bar and hide_icon_const. The QR icon is hidden only when qrIconStatus is
     * exactly "false".
     */
    fun setSetting() {
        val context = applicationContext
        val title: TextView = findViewById(R.id.activity_title)
        title.text = getString(R.string.set_reminder)
        val bgColor = SharedPref(context).bgColor
        findViewById<ConstraintLayout>(R.id.reminder_root).setBackgroundColor(bgColor)
        window.statusBarColor = bgColor
        findViewById<ConstraintLayout>(R.id.hide_icon_const).setBackgroundColor(bgColor)
        if (sharedPref!!.qrIconStatus == "false") {
            findViewById<ImageView>(R.id.qr_icon).visibility = View.GONE
        }
    }


    /**
     * Looks the AdMob asset views up on the activity, so each one must already be in the view
     * hierarchy, or the !! throws.
     */
    fun makeNonClickAbleAD() {
        findViewById<MediaView>(R.id.ad_media)!!.isClickable = false
        findViewById<TextView>(R.id.ad_headline)!!.isClickable = false
        findViewById<TextView>(R.id.ad_body)!!.isClickable = false
        findViewById<ImageView>(R.id.ad_icon)!!.isClickable = false
    }

    /**
     * Does the same for the Facebook layout's media, social context, body and icon views.
     */
    fun makeNonClickAbleFB() {
        findViewById<com.facebook.ads.MediaView>(R.id.native_ad_media)!!.isClickable = false
        findViewById<TextView>(R.id.native_ad_social_context)!!.isClickable = false
        findViewById<TextView>(R.id.native_ad_body)!!.isClickable = false
        findViewById<com.facebook.ads.MediaView>(R.id.native_ad_icon)!!.isClickable = false
    }



    /**
     * Removes the loading text, the spinner and the whole native container, so the ad area
     * collapses instead of waiting.
     */
    fun hideNativeAnim() {
        findViewById<TextView>(R.id.tv_ad_loading).visibility = View.GONE
        findViewById<ProgressBar>(R.id.pb_ad_loading).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.native_ad_const).visibility = View.GONE
    }


    private fun inflateAd(nativeAd: NativeAd) {

        // Detaches the ad from any views registered on an earlier inflation before new views are
        // registered below.
        nativeAd.unregisterView()

        nativeAdLayout = findViewById(R.id.native_ad_container)
        val inflater = LayoutInflater.from(this)
        adView = inflater
            .inflate(R.layout.loading_fb_native, nativeAdLayout, false) as ConstraintLayout
        // Clearing the container first means repeated calls replace the ad layout instead of
        // stacking copies.
        nativeAdLayout!!.removeAllViews()
        nativeAdLayout!!.addView(adView)

        // Add the AdOptionsView
        val adChoicesContainer: LinearLayout = findViewById(R.id.ad_choices_container)
        // The options view is inserted at index 0 after the container is cleared, so it is always
        // the only child there.
        val adOptionsView = AdOptionsView(this, nativeAd, nativeAdLayout)
        adChoicesContainer.removeAllViews()
        adChoicesContainer.addView(adOptionsView, 0)

        // Create native UI using the ad metadata.
        val nativeAdIcon: com.facebook.ads.MediaView = adView!!.findViewById(R.id.native_ad_icon)
        val nativeAdTitle: TextView = adView!!.findViewById(R.id.native_ad_title)
        val nativeAdMedia: com.facebook.ads.MediaView = adView!!.findViewById(R.id.native_ad_media)
        val nativeAdSocialContext: TextView = adView!!.findViewById(R.id.native_ad_social_context)
        val nativeAdBody: TextView = adView!!.findViewById(R.id.native_ad_body)
        val sponsoredLabel: TextView = adView!!.findViewById(R.id.native_ad_sponsored_label)
        val nativeAdCallToAction: Button = adView!!.findViewById(R.id.native_ad_call_to_action)

        // Set the Text.
        nativeAdTitle.text = nativeAd.advertiserName
        nativeAdBody.text = nativeAd.adBodyText
        nativeAdSocialContext.text = nativeAd.adSocialContext
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.visibility =
            if (nativeAd.hasCallToAction()) View.VISIBLE else View.INVISIBLE
        nativeAdCallToAction.text = nativeAd.adCallToAction
        sponsoredLabel.text = nativeAd.sponsoredTranslation

        // Create a list of clickable views
        val clickableViews: MutableList<View> = ArrayList()
        // Only the title, call to action, icon and media respond to clicks; the body and social
        // context text are not registered.
        clickableViews.add(nativeAdTitle)
        clickableViews.add(nativeAdCallToAction)
        clickableViews.add(nativeAdIcon)
        clickableViews.add(nativeAdMedia)


        // Register the clickable views to listen for clicks.
        nativeAd.registerViewForInteraction(
            adView,
            nativeAdMedia,
            nativeAdIcon,
            clickableViews
        )
    }


    override fun onBackPressed() {
        // While the loading overlay is up an interstitial is pending, so back presses are dropped
        // instead of starting a second one.
        if (findViewById<ConstraintLayout>(R.id.loading_root).visibility == View.VISIBLE) return
        backPressFun()
    }


    /**
     * Unlike the other interstitial paths, the delay here comes from getProgReminder rather than
     * progChecklist. Without adss the screen finishes immediately.
     */
    fun showInterstitialAdmob() {
        findViewById<ConstraintLayout>(R.id.loading_root).visibility = View.VISIBLE

        findViewById<ConstraintLayout>(R.id.constloademail).visibility = View.VISIBLE

        findViewById<Button>(R.id.set_reminder_btn).visibility = View.INVISIBLE
        if (adss != null) {
            Handler().postDelayed({
                finish()
                if (adss != null) {
                    adss!!.adMobShowCloseOnly(this as Activity)
                }
            }, sharedPref!!.getProgReminder().toLong())
        } else {
            finish()
        }
    }

    private fun populateUnifiedNativeAdView(
        unifiedNativeAd: UnifiedNativeAd?, adView: UnifiedNativeAdView
    ) {
        // The asset views registered with UnifiedNativeAdView below are separate from the *_admob
        // views that receive the ad's text and images.
        val mediaView: MediaView = adView.findViewById(R.id.ad_media)
        mediaView.setImageScaleType(ImageView.ScaleType.FIT_XY)
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.mediaView = mediaView
        adView.callToActionView = adView.findViewById(R.id.btn_install1)
        adView.iconView = adView.findViewById(R.id.ad_icon)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        // With a null ad the asset views are still registered but nothing is filled, and
        // setNativeAd receives null.
        if (unifiedNativeAd != null) {
            val title1View: TextView = adView.findViewById(R.id.ad_headline_admob)
            title1View.text = unifiedNativeAd.headline
        }
        if (unifiedNativeAd != null) {
            // A missing body leaves the body view INVISIBLE, which keeps its space, while a
            // missing icon below uses GONE, which does not.
            if (unifiedNativeAd.body == null) {
                adView.bodyView.visibility = View.INVISIBLE
            } else {
                val descriptionView: TextView = adView.findViewById(R.id.ad_body_admob)
                descriptionView.text = unifiedNativeAd.body
                adView.bodyView.visibility = View.VISIBLE
            }
            if (unifiedNativeAd.icon == null) {
                adView.iconView.visibility = View.GONE
            } else {
                val iconView: ImageView = adView.findViewById(R.id.ad_icon_admob)
                iconView.setImageDrawable(
                    unifiedNativeAd.icon.drawable
                )
                adView.iconView.visibility = View.VISIBLE
            }
            // With no call-to-action text the install button is removed. Otherwise it keeps its
            // visibility and only its label is set.
            if (unifiedNativeAd.callToAction == null) {
                val installBtn: Button = adView.findViewById(R.id.btn_install1_admob)
                installBtn.visibility = View.GONE
            } else {
                val installBtn: Button = adView.findViewById(R.id.btn_install1_admob)
                installBtn.text = unifiedNativeAd.callToAction
            }
        }
        adView.setNativeAd(unifiedNativeAd)
    }


    override fun onStart() {
        super.onStart()
        // Registration is paired with unregistration in onStop. EventBus throws if the same
        // subscriber is registered twice, and events posted while the screen is stopped are not
        // delivered.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Three outcomes. If slot 1 is ready, it is shown and slot 2 is requested for next time. If
     * slot 1 reported "failed", slot 2 is requested and the ad area is hidden. Otherwise slot 1 is
     * still loading: the spinner stays and a later onEvent triggers another attempt.
     */
    private fun showFacebookNative1() {
        if (FacebookNativeAd.nativeAd1 != null) {
            addStatus = true
            // The other slot is requested before this one is drawn, so the next screen that shows
            // a Facebook native ad can use it.
            FacebookNativeAd.loadNativeFacebookAd2(this)

            nativeAd = FacebookNativeAd.nativeAd1
            inflateAd(nativeAd!!)
            findViewById<TextView>(R.id.tv_ad_loading).visibility = View.INVISIBLE
            findViewById<ProgressBar>(R.id.pb_ad_loading).visibility = View.INVISIBLE

            val adMedia: com.facebook.ads.MediaView? =
                findViewById(R.id.native_ad_media)

        } else if (FacebookNativeAd.adStatus1.equals("failed", ignoreCase = false)) {
            FacebookNativeAd.loadNativeFacebookAd2(this)
            hideNativeAnim()
        } else {
            Log.d("ddd", "dd")
        }
    }

    /**
     * Mirrors showFacebookNative1 with the slots swapped: slot 2 is shown, and slot 1 is
     * requested.
     */
    private fun showFacebookNative2() {
        if (FacebookNativeAd.nativeAd2 != null) {
            addStatus = true
            FacebookNativeAd.loadNativeFacebookAd1(this)
            nativeAd = FacebookNativeAd.nativeAd2
            inflateAd(nativeAd!!)
            findViewById<TextView>(R.id.tv_ad_loading).visibility = View.INVISIBLE
            findViewById<ProgressBar>(R.id.pb_ad_loading).visibility = View.INVISIBLE
            val adMedia: com.facebook.ads.MediaView? =
                findViewById(R.id.native_ad_media)

        } else if (FacebookNativeAd.adStatus2.equals("failed", ignoreCase = false)) {
            FacebookNativeAd.loadNativeFacebookAd1(this)
            hideNativeAnim()
        } else {
            Log.d("ddd", "dd")
        }
    }


    /**
     * Example: FB flag "true", AD flag "false" and FacebookNativeAd.selectedAd "ad2" call
     * showFacebookNative2 and set selectedNative to "fb". If selectedAd is neither "ad1" nor
     * "ad2", nothing is drawn, but selectedNative is still set. Both flags "true" fall to the else
     * branch and hide the slot.
     */
    fun showNativeAd() {

        if (!sharedPref!!.isBillPayed) {
            if ((sharedPref!!.getReminderActivityNativeAdStatusFB() == "true") && (sharedPref!!.getReminderActivityNativeAdStatusAD() == "false")) {
                if (FacebookNativeAd.selectedAd.equals("ad1", ignoreCase = false)) {
                    showFacebookNative1()
                } else if (FacebookNativeAd.selectedAd.equals("ad2", ignoreCase = false)) {
                    showFacebookNative2()
                }
                selectedNative = "fb"
            } else if ((sharedPref!!.getReminderActivityNativeAdStatusFB() == "false") && (sharedPref!!.getReminderActivityNativeAdStatusAD() == "true")) {
                if (AdmobNativeAd.selectedAd.equals("ad1", ignoreCase = false)) {
                    showAdmobNativeAd1()
                } else if (AdmobNativeAd.selectedAd.equals("ad2", ignoreCase = false)) {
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
     * When slot 1 has an ad, it inflates a fresh UnifiedNativeAdView with no parent, fills it and
     * swaps it into the admob_ad frame, then requests slot 2. A "failed" slot 1 hides the area,
     * sets addStatus and requests slot 2 as well.
     */
    fun showAdmobNativeAd1() {
        if (AdmobNativeAd.nativeAd1 != null) {
            addStatus = true
            AdmobNativeAd.loadAdId2(this)
            unifiedNativeAd = AdmobNativeAd.nativeAd1
            val `view`: UnifiedNativeAdView = layoutInflater
                .inflate(R.layout.layout_screen_admob_native, null) as UnifiedNativeAdView
            populateUnifiedNativeAdView(unifiedNativeAd, `view`)
            findViewById<FrameLayout>(R.id.admob_ad).removeAllViews()
            findViewById<FrameLayout>(R.id.admob_ad).addView(`view`)
            findViewById<TextView>(R.id.tv_ad_loading).visibility = View.GONE
            findViewById<ProgressBar>(R.id.pb_ad_loading).visibility = View.GONE
        } else if (AdmobNativeAd.adStatus1.equals("failed", ignoreCase = false)) {
            hideNativeAnim()
            addStatus = true
            AdmobNativeAd.loadAdId2(this)

        } else {
            Log.d("ddd", "dd")
        }
    }

    /**
     * Mirrors showAdmobNativeAd1 with the slots swapped: slot 2 is shown, and slot 1 is requested.
     */
    fun showAdmobNativeAd2() {
        if (AdmobNativeAd.nativeAd2 != null) {
            addStatus = true
            AdmobNativeAd.loadAdId1(this)
            unifiedNativeAd = AdmobNativeAd.nativeAd2
            val `view`: UnifiedNativeAdView = layoutInflater
                .inflate(R.layout.layout_screen_admob_native, null) as UnifiedNativeAdView
            populateUnifiedNativeAdView(unifiedNativeAd, `view`)
            findViewById<FrameLayout>(R.id.admob_ad).removeAllViews()
            findViewById<FrameLayout>(R.id.admob_ad).addView(`view`)
            findViewById<TextView>(R.id.tv_ad_loading).visibility = View.GONE
            findViewById<ProgressBar>(R.id.pb_ad_loading).visibility = View.GONE


        } else if (AdmobNativeAd.adStatus2.equals("failed", ignoreCase = false)) {
            hideNativeAnim()
            addStatus = true
            AdmobNativeAd.loadAdId1(this)

        } else {
            Log.d("ddd", "dd")
        }
    }


    //Event Bus
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(adloadStatus: AdLoadStatus) {

        // isLoaded is read with !!, so an event with a null flag throws. Example: a loaded event
        // with addStatus false re-runs showNativeAd; a failed event hides the slot only if nothing
        // was shown yet, then marks addStatus and requests the other id.
        if (adloadStatus.isLoaded!!) {
            if (!addStatus!!) {
                showNativeAd()
            }
        } else {
            if (!addStatus!!) {
                hideNativeAnim()
            }
            addStatus = true
            loadNewNativeAd(adloadStatus.idType, adloadStatus.idNumber)
        }

    }



    /**
     * An idNumber of "id1" loads slot 2, and any other value loads slot 1. A type other than "fb"
     * or "ad" requests nothing. This method passes the application context, unlike the show
     * methods, which pass the activity.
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

}
