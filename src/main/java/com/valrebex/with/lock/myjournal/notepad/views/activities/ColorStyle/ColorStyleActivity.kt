/*
 * Settings screen where the user previews and saves a background color, a text size, a font and a
 * launcher icon, and which shows native and interstitial ads based on string flags from
 * SharedPref. onCreate builds SharedPref first, because setSetting, the listeners and every ad
 * path read it through non-null assertions. The chosen color and size stay in fields until
 * onBackPressed saves them, while a font choice and an icon choice take effect at once. Native ads
 * are drawn in onResume and again when an AdLoadStatus event arrives over EventBus, which is only
 * possible between onStart and onStop.
 */
package com.valrebex.with.lock.myjournal.notepad.views.activities.ColorStyle

import android.app.Dialog
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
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
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout

import com.valrebex.with.lock.myjournal.notepad.Ads.FacebookNativeAd
import com.valrebex.with.lock.myjournal.notepad.R
import com.valrebex.with.lock.myjournal.notepad.utils.AdLoadStatus
import com.valrebex.with.lock.myjournal.notepad.utils.FourLauncherAlias
import com.valrebex.with.lock.myjournal.notepad.utils.InterstitalAdsSplash_New
import com.valrebex.with.lock.myjournal.notepad.utils.OneLauncherAlias
import com.valrebex.with.lock.myjournal.notepad.utils.SharedPref
import com.valrebex.with.lock.myjournal.notepad.utils.ThreeLauncherAlias
import com.valrebex.with.lock.myjournal.notepad.utils.TwoLauncherAlias
import com.valrebex.with.lock.myjournal.notepad.utils.UtilsDiary
import com.valrebex.with.lock.myjournal.notepad.views.activities.AdmobNativeAd
import com.valrebex.with.lock.myjournal.notepad.views.activities.BaseActivity.BaseActivity
import com.facebook.ads.AdOptionsView
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAdLayout
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.jaredrummler.android.colorpicker.ColorPickerDialog
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements ColorPickerDialogListener so that colors from the picker opened on iv_more come back
 * to onColorSelected, and View.OnClickListener so that the preset swatches and icon tiles share
 * the single onClick dispatcher.
 */
class ColorStyleActivity : BaseActivity(), ColorPickerDialogListener, View.OnClickListener {
    /**
     * Holds the pending background color: loaded from prefs in setSetting, replaced by a swatch or
     * the picker, and written back only in onBackPressed.
     */
    var selectColor: Int? = null
    /**
     * Holds the pending text size passed to TextView.setTextSize(float), which reads it as sp;
     * loaded from prefs, updated by the seek bar, saved on back.
     */
    var selectedSize: Float? = null
    var sharedPref: SharedPref? = null
    var selectedInter: String? = null
    /**
     * Set by showNativeAd to "fb", "ad" or "no" to record which native source it chose.
     */
    var selectedNative: String? = null

    private var adss: InterstitalAdsSplash_New? = null
    /**
     * Set to true by notclickables when a delayed ad exit starts, so that later back presses
     * return at once and cannot queue a second delayed finish.
     */
    private var closePending = false

    /**
     * The AdMob native ad currently bound into the admob_ad frame.
     */
    var unifiedNativeAd: UnifiedNativeAd? = null

    /**
     * The order matters: sharedPref must exist before setSetting and the listeners run, and adss
     * must be created before the first back press can reach the ad paths.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_color_style)
        sharedPref = SharedPref(applicationContext)

        setSetting()
        clickListener()
        adss = InterstitalAdsSplash_New()
        setClickListeners()
    }

    private fun setClickListeners() {

        // Opens the library color picker with default settings; the chosen color arrives in
        // onColorSelected.
        findViewById<ImageView>(R.id.iv_more).setOnClickListener {
            ColorPickerDialog
                .newBuilder()
                .show(this)
        }

        val back = findViewById<ImageView>(R.id.back_arrow)
        back.setOnClickListener{
            onBackPressed()
        }

        // The font preview text doubles as the button that opens the font chooser dialog.
        val ivMore = findViewById<TextView>(R.id.tv_font)
        ivMore.setOnClickListener{

            //here i am creating my custom dialog
            var dialog = Dialog(this@ColorStyleActivity)
            dialog.setContentView(R.layout.font_selector_dialog)
            dialog.setTitle("This is my custom dialog box")
            // The transparent window background lets only the inflated dialog layout draw, with no
            // default window frame behind it.
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setCancelable(true)
            dialog.show()

            val radioGroup = dialog.findViewById<RadioGroup>(R.id.radio_group) as RadioGroup
            // Each choice stores an asset path in prefs for setSetting to load next time, and
            // passes a key to setMyTheme to restyle the preview now. The key and the file name can
            // differ, as with "roboto_theme" and roboto_regular.ttf. The dialog is dismissed after
            // one pick.
            radioGroup.setOnCheckedChangeListener { group, i ->
                when (i) {
// first option selected
                    R.id.rd_1 -> {
                        sharedPref!!.font = "fonts/roboto_regular.ttf"
                        setMyTheme("roboto_theme")
                        dialog.dismiss()
                    }
// second option selected
                    R.id.rd_2 -> {
                        sharedPref!!.font = "fonts/abhayalibre_regular.ttf"
                        setMyTheme("abhayalibre_regular")
                        dialog.dismiss()
                    }
// third option selected
                    R.id.rd_3 -> {
                        sharedPref!!.font = "fonts/great_vibes.otf"
                        setMyTheme("great_vibes")
                        dialog.dismiss()
                    }
// fourth option selected
                    R.id.rd_4 -> {
                        sharedPref!!.font = "fonts/kaushan.otf"
                        setMyTheme("kaushan")
                        dialog.dismiss()
                    }
                    // Fifth option, handled in the same way as the four above.
                    R.id.rd_5 -> {
                        sharedPref!!.font = "fonts/aguafina_script.ttf"
                        setMyTheme("aguafina_script")
                        dialog.dismiss()
                    }
                }
            }
        }


    }

    /**
     * Maps a theme key to its font asset and applies it to the tv_font preview. A key not listed
     * here changes nothing. Typeface.createFromAsset throws if the path is not present in assets.
     */
    fun setMyTheme(font: String) {
        when (font) {
            "kaushan" -> {
                val face = Typeface.createFromAsset(assets,
                    "fonts/kaushan.otf")
                val textView2: TextView = findViewById(R.id.tv_font)
                textView2.typeface = face
            }
            "aguafina_script" -> {
                val face = Typeface.createFromAsset(assets,
                    "fonts/aguafina_script.ttf")
                val textView2: TextView = findViewById(R.id.tv_font)
                textView2.typeface = face
            }
            "great_vibes" -> {
                val face = Typeface.createFromAsset(assets,
                    "fonts/great_vibes.otf")
                val textView2: TextView = findViewById(R.id.tv_font)
                textView2.typeface = face
            }
            "abhayalibre_regular" -> {
                val face = Typeface.createFromAsset(assets,
                    "fonts/abhayalibre_regular.ttf")
                val textView2: TextView = findViewById(R.id.tv_font)
                textView2.typeface = face
            }
            "roboto_theme" -> {
                val face: Typeface? = Typeface.createFromAsset(assets,
                    "fonts/roboto_regular.ttf")
                val textView2: TextView = findViewById(R.id.tv_font)
                textView2.typeface = face
            }
        }
    }

    /**
     * Switches the launcher icon by first disabling all four activity aliases and then enabling
     * the one that matches iconNumber. A number outside 1..4 leaves every alias disabled.
     * DONT_KILL_APP keeps the process running while component states change.
     */
    fun setShortCut(iconNumber: Int) {
        try {
            packageManager.setComponentEnabledSetting(ComponentName(this@ColorStyleActivity,
                OneLauncherAlias::class.java),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP)
            packageManager.setComponentEnabledSetting(ComponentName(this@ColorStyleActivity,
                TwoLauncherAlias::class.java),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP)
            packageManager.setComponentEnabledSetting(ComponentName(this@ColorStyleActivity,
                ThreeLauncherAlias::class.java),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP)
            packageManager.setComponentEnabledSetting(ComponentName(this@ColorStyleActivity,
                FourLauncherAlias::class.java),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP)
            // Example: iconNumber 3 first disables One, Two, Three and Four, then enables Three
            // again, so exactly one alias stays enabled.
            when (iconNumber) {
                1 -> packageManager.setComponentEnabledSetting(ComponentName(this@ColorStyleActivity,
                    OneLauncherAlias::class.java),
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP)
                2 -> packageManager.setComponentEnabledSetting(ComponentName(this@ColorStyleActivity,
                    TwoLauncherAlias::class.java),
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP)
                3 -> packageManager.setComponentEnabledSetting(ComponentName(this@ColorStyleActivity,
                    ThreeLauncherAlias::class.java),
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP)
                4 -> packageManager.setComponentEnabledSetting(ComponentName(this@ColorStyleActivity,
                    FourLauncherAlias::class.java),
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP)
            }
            // The toast is shown only when every setComponentEnabledSetting call above returned
            // without throwing; any exception skips it and is only printed.
            Toast.makeText(this@ColorStyleActivity, getString(R.string.shortcut_would), Toast.LENGTH_SHORT)
                .show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Applies saved settings to the screen: title, seek bar position, preview size and font, and
     * the visibility of the QR icon. The background color is only loaded into the field here;
     * onResume paints it.
     */
    fun setSetting() {
        findViewById<TextView>(R.id.activity_title).text = getString(R.string.color_style)
        selectedSize = sharedPref!!.getTextSize()
        // setProgress takes a float, so the saved size is used as the bar value directly, and the
        // bar's range limits how it is shown.
        findViewById<IndicatorSeekBar>(R.id.size_seekbar).setProgress(
            selectedSize!!
        )
        selectColor = sharedPref?.getBgColor()
        var font = sharedPref!!.getFont()
        var face: Typeface? = null
        var tv: TextView = findViewById(R.id.tv_font)
        tv.setTextSize(selectedSize!!)
        // The saved font is an asset path such as "fonts/kaushan.otf", written by the font dialog.
        face = Typeface.createFromAsset(assets,
            font)
        tv.typeface = face

        // The QR icon is hidden only when the pref string equals "false"; any other value leaves
        // it visible.
        if (sharedPref!!.getQrIconStatus().equals("false")) {
            var i6 = findViewById<ImageView>(R.id.qr_icon)
            i6.visibility = View.GONE
        }
    }

    /**
     * Saves the pending size and color, then picks an exit path from two pref strings (FB, AD):
     * false/true shows AdMob, true/false shows Facebook, true/true runs mediationFun with AdMob
     * first, "pfb"/"pfb" runs mediationFunFb with Facebook first, and any other pair, or a paid
     * user, goes back normally. Example: FB "true" and AD "false" lead to showInterstitialFb.
     */
    override fun onBackPressed() {
        // A delayed ad exit is already pending, so this press is ignored.
        if (closePending) return
        if (sharedPref != null) sharedPref!!.setTextSize(selectedSize!!)
        sharedPref!!.setBgColor(selectColor!!)
        if (!sharedPref!!.isBillPayed) {
            if (sharedPref!!.getColorStyleActivityInterAdStatusFB()
                    .equals("false") && sharedPref!!.getColorStyleActivityInterAdStatusAD()
                    .equals("true")
            ) {
                // Controls are locked before the delay starts: the settings have already been
                // saved above, so edits made during the wait would not be stored.
                notclickables()
                showInterstitialAdmob()
            } else if (sharedPref!!.getColorStyleActivityInterAdStatusFB()
                    .equals("true") && sharedPref!!.getColorStyleActivityInterAdStatusAD()
                    .equals("false")
            ) {
                notclickables()
                showInterstitialFb()
            } else if (sharedPref!!.getColorStyleActivityInterAdStatusFB()
                    .equals("true") && sharedPref!!.getColorStyleActivityInterAdStatusAD()
                    .equals("true")
            ) {
                notclickables()
                mediationFun()
            } else if (sharedPref!!.getColorStyleActivityInterAdStatusFB().equals("pfb") &&
                sharedPref!!.getColorStyleActivityInterAdStatusAD().equals("pfb")
            ) {
                notclickables()
                mediationFunFb()
            } else if (sharedPref!!.getColorStyleActivityInterAdStatusFB()
                    .equals("false") && sharedPref!!.getColorStyleActivityInterAdStatusAD()
                    .equals("false")
            ) {
                super.onBackPressed()
            } else {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Sets closePending and turns off clicks on the settings controls, the back arrow, the QR icon
     * and the seek bar while the loading overlay waits for the delayed finish.
     */
    private fun notclickables() {
        closePending = true
        var themeConst = findViewById<ConstraintLayout>(R.id.theme_const)
        themeConst.setClickable(false)
        themeConst.setEnabled(false)
        var color1 = findViewById<ImageView>(R.id.color1)
        color1.setClickable(false)
        var c2 = findViewById<ImageView>(R.id.color2)
        c2.setClickable(false)

        var i1 = findViewById<ConstraintLayout>(R.id.icon1_const)
        i1.setClickable(false)
        var i2 = findViewById<ConstraintLayout>(R.id.icon2_const)
        i2.setClickable(false)
        var i3 = findViewById<ConstraintLayout>(R.id.icon3_const)
        i3.setClickable(false)
        var i4 = findViewById<ConstraintLayout>(R.id.icon4_const)
        i4.setClickable(false)

        var bA = findViewById<ImageView>(R.id.back_arrow)
        bA.setClickable(false)

        var qR = findViewById<ImageView>(R.id.qr_icon)
        qR.setClickable(false)
        var nM = findViewById<ImageView>(R.id.iv_more)
        nM.setClickable(false)
        var sS = findViewById<IndicatorSeekBar>(R.id.size_seekbar)
        sS.setClickable(false)
        sS.setEnabled(false)

        var tv = findViewById<ConstraintLayout>(R.id.theme_const)
        tv.setEnabled(false)
        tv.setClickable(false)


    }
    /**
     * Turns the same controls back on; onResume calls it each time the screen returns to the
     * foreground.
     */
    private fun clickables() {
        var themeConst = findViewById<ConstraintLayout>(R.id.theme_const)
        themeConst.setClickable(true)
        themeConst.setEnabled(true)
        var color1 = findViewById<ImageView>(R.id.color1)
        color1.setClickable(true)
        var c2 = findViewById<ImageView>(R.id.color2)
        c2.setClickable(true)

        var i1 = findViewById<ConstraintLayout>(R.id.icon1_const)
        i1.setClickable(true)
        var i2 = findViewById<ConstraintLayout>(R.id.icon2_const)
        i2.setClickable(true)
        var i3 = findViewById<ConstraintLayout>(R.id.icon3_const)
        i3.setClickable(true)
        var i4 = findViewById<ConstraintLayout>(R.id.icon4_const)
        i4.setClickable(true)

        var bA = findViewById<ImageView>(R.id.back_arrow)
        bA.setClickable(true)

        var qR = findViewById<ImageView>(R.id.qr_icon)
        qR.setClickable(true)
        var nM = findViewById<ImageView>(R.id.iv_more)
        nM.setClickable(true)
        var sS = findViewById<IndicatorSeekBar>(R.id.size_seekbar)
        sS.setClickable(true)
        sS.setEnabled(true)

        var tv = findViewById<ConstraintLayout>(R.id.theme_const)
        tv.setEnabled(true)
        tv.setClickable(true)


    }


    /**
     * Facebook-first exit: shows the loading overlay, hides the native ad area, and after a delay
     * read from getProgChecklist, in milliseconds, finishes the activity and asks adss for the
     * Facebook interstitial. The AdMob one is also requested when UtilsDiary.adShowed_fb is true
     * at that point. When adss is null it falls back to a normal back.
     */
    private fun mediationFunFb() {
        if (adss != null) {
            val ConstraintLayout = findViewById<ConstraintLayout>(R.id.loading_root)
            ConstraintLayout.visibility = View.VISIBLE

            val ConstraintLayout1 = findViewById<ConstraintLayout>(R.id.constloademail)
            ConstraintLayout1.visibility = View.VISIBLE
            val ConstraintLayout2 = findViewById<ConstraintLayout>(R.id.native_ad_const)
            ConstraintLayout2.visibility = View.INVISIBLE
            // Handler() with no Looper argument binds to the calling thread's looper, which is the
            // main thread here, so run() executes on the UI thread.
            Handler().postDelayed(object : Runnable {
                override fun run() {
                    // The activity is finished before the ad is requested, and this activity is
                    // still passed as the context for the ad call.
                    finish()
                    adss!!.fb_adShowCloseOnly(this@ColorStyleActivity)
                    if (UtilsDiary.adShowed_fb) {
                        adss!!.adMobShowCloseOnly(this@ColorStyleActivity)
                    }
                }
            }, sharedPref!!.getProgChecklist().toLong())
        } else {
            super.onBackPressed()
        }

    }


    /**
     * Single-network Facebook exit: the same overlay and delay as mediationFunFb, then finish and
     * the Facebook interstitial request only.
     */
    fun showInterstitialFb() {
        if (adss != null) {
            val ConstraintLayout = findViewById<ConstraintLayout>(R.id.loading_root)
            ConstraintLayout.visibility = View.VISIBLE

            val ConstraintLayout1 = findViewById<ConstraintLayout>(R.id.constloademail)
            ConstraintLayout1.visibility = View.VISIBLE
            val ConstraintLayout2 = findViewById<ConstraintLayout>(R.id.native_ad_const)
            ConstraintLayout2.visibility = View.INVISIBLE
            Handler().postDelayed(object : Runnable {
                override fun run() {
                    finish()
                    adss!!.fb_adShowCloseOnly(this@ColorStyleActivity)
                }
            }, sharedPref!!.getProgChecklist().toLong())
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Single-network AdMob exit: the same overlay, then finish and the AdMob request after a delay
     * read from getProgColorStyle.
     */
    fun showInterstitialAdmob() {
        if (adss != null) {
            val ConstraintLayout = findViewById<ConstraintLayout>(R.id.loading_root)
            ConstraintLayout.visibility = View.VISIBLE

            val ConstraintLayout1 = findViewById<ConstraintLayout>(R.id.constloademail)
            ConstraintLayout1.visibility = View.VISIBLE
            val ConstraintLayout2 = findViewById<ConstraintLayout>(R.id.native_ad_const)
            ConstraintLayout2.visibility = View.INVISIBLE
            Handler().postDelayed(object : Runnable {
                override fun run() {
                    finish()
                    adss?.adMobShowCloseOnly(this@ColorStyleActivity)
                }
            }, sharedPref!!.getProgColorStyle().toLong())
        } else {
            super.onBackPressed()
        }
    }

    /**
     * AdMob-first exit: after the delay it finishes, requests the AdMob interstitial, and also
     * requests the Facebook one when UtilsDiary.adShowed is true.
     */
    private fun mediationFun() {
        if (adss != null) {
            val ConstraintLayout = findViewById<ConstraintLayout>(R.id.loading_root)
            ConstraintLayout.visibility = View.VISIBLE

            val ConstraintLayout1 = findViewById<ConstraintLayout>(R.id.constloademail)
            ConstraintLayout1.visibility = View.VISIBLE
            val ConstraintLayout2 = findViewById<ConstraintLayout>(R.id.native_ad_const)
            ConstraintLayout2.visibility = View.INVISIBLE
            Handler().postDelayed(object : Runnable {
                override fun run() {
                    finish()
                    adss!!.adMobShowCloseOnly(this@ColorStyleActivity)
                    if (UtilsDiary.adShowed) {

                        adss!!.fb_adShowCloseOnly(this@ColorStyleActivity)
                    }
                }
            }, sharedPref!!.getProgChecklist().toLong())
        } else {
            super.onBackPressed()
        }

    }

    /**
     * Runs on every return to the foreground: it re-enables controls, paints the saved background
     * on the root and status bar, and retries the native ad.
     */
    override fun onResume() {
        super.onResume()
        clickables()
        // This local selectColor shadows the field, so the pending color in the field is not
        // changed here.
        var selectColor = sharedPref?.getBgColor()
        val constraint1 = findViewById<ConstraintLayout>(R.id.color_style_root)
        constraint1?.setBackgroundColor(selectColor!!)
        window.statusBarColor = sharedPref!!.getBgColor()

        showNativeAd()

    }

    /**
     * Routes the five swatches and four icon tiles to onClick, attaches live size preview to the
     * seek bar, and sets up the QR icon.
     */
    fun clickListener() {
        findViewById<ImageView>(R.id.color1).setOnClickListener(this)
        findViewById<ImageView>(R.id.color2).setOnClickListener(this)
        findViewById<ImageView>(R.id.color3).setOnClickListener(this)
        findViewById<ImageView>(R.id.color4).setOnClickListener(this)
        findViewById<ImageView>(R.id.color5).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.icon1_const).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.icon2_const).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.icon3_const).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.icon4_const).setOnClickListener(this)

        findViewById<IndicatorSeekBar>(R.id.size_seekbar).setOnSeekChangeListener(object :
            OnSeekChangeListener {
            // Each seek movement updates selectedSize and the preview size at once; the value
            // reaches prefs only in onBackPressed.
            override fun onSeeking(seekParams: SeekParams) {
                Log.i("FragmentActivity.TAG", seekParams.progress.toString() + "")
                selectedSize = seekParams.progressFloat
                findViewById<TextView>(R.id.tv_font).setTextSize(seekParams.progressFloat)
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {}
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {}
        })

        // Any exception thrown while opening the QR reference is printed and the screen stays
        // open.
        findViewById<ImageView>(R.id.qr_icon).setOnClickListener {
            try {
                UtilsDiary.openQrReference(this)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


    }

    /**
     * Picker result: previews the color on the root and keeps it as pending; dialogId is ignored
     * because this screen opens only one picker.
     */
    override fun onColorSelected(dialogId: Int, color: Int) {
        val constraint: ConstraintLayout = findViewById(R.id.color_style_root)
        constraint.setBackgroundColor(color)

        selectColor = color
    }

    override fun onDialogDismissed(dialogId: Int) {}
    /**
     * Icon tiles change the launcher alias at once. Color swatches only preview the color and set
     * the pending selectColor, which is saved on back.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.icon1_const -> {
                setShortCut(1)
            }
            R.id.icon2_const -> {
                setShortCut(2)
            }
            R.id.icon3_const -> {
                setShortCut(3)
            }
            R.id.icon4_const -> {
                setShortCut(4)
            }
            R.id.color1 -> {
                val constraint: ConstraintLayout = findViewById(R.id.color_style_root)
                // Each swatch parses its hex string once for the preview and once more for the
                // field; both calls give the same int.
                constraint.setBackgroundColor(Color.parseColor("#ff9b9b"))
                selectColor = Color.parseColor("#ff9b9b")
            }
            R.id.color2 -> {
                val constraint: ConstraintLayout = findViewById(R.id.color_style_root)
                constraint.setBackgroundColor(Color.parseColor("#94eb9e"))
                selectColor = Color.parseColor("#94eb9e")
            }
            R.id.color3 -> {
                val constraint: ConstraintLayout = findViewById(R.id.color_style_root)
                constraint.setBackgroundColor(Color.parseColor("#94caeb"))
                selectColor = Color.parseColor("#94caeb")
            }
            R.id.color4 -> {
                val constraint: ConstraintLayout = findViewById(R.id.color_style_root)
                constraint.setBackgroundColor(Color.parseColor("#a594eb"))
                selectColor = Color.parseColor("#a594eb")
            }
            R.id.color5 -> {
                val constraint: ConstraintLayout = findViewById(R.id.color_style_root)
                constraint.setBackgroundColor(Color.parseColor("#de94eb"))
                selectColor = Color.parseColor("#de94eb")
            }
        }
    }


    /**
     * State of the Facebook native ad: its container, the inflated ad layout, and the ad object
     * that was bound.
     */
    var nativeAdLayout: NativeAdLayout? = null
    var adView: ConstraintLayout? = null
    var nativeAd: com.facebook.ads.NativeAd? = null
    /**
     * Binds a loaded Facebook native ad: it replaces the container's content with a fresh
     * loading_fb_native layout, adds the AdChoices view, copies the ad's texts, and registers the
     * views the SDK should treat as clickable.
     */
    private fun inflateAd(nativeAd: com.facebook.ads.NativeAd) {
        // Clears earlier registrations first, so the same ad object can be bound again on a later
        // onResume without keeping stale view bindings.
        nativeAd.unregisterView()

        // Add the Ad view into the ad container.
        nativeAdLayout = findViewById(R.id.native_ad_container)
        val inflater = LayoutInflater.from(this)
        // Inflate the Ad view.
        adView = inflater.inflate(R.layout.loading_fb_native,
            nativeAdLayout, false) as ConstraintLayout
        // Removing old children keeps repeated calls from stacking several ad layouts in the
        // container.
        nativeAdLayout!!.removeAllViews()
        nativeAdLayout!!.addView(adView)


        // Add the AdChoices icon
        val mAdChoicesContainer = findViewById<LinearLayout>(R.id.ad_choices_container)
        val context: Context = this@ColorStyleActivity
        val adOptionsView = AdOptionsView(context, nativeAd,
            nativeAdLayout)
        // AdChoices is inserted at index 0 after clearing, so the container holds exactly one
        // options view.
        mAdChoicesContainer.removeAllViews()
        mAdChoicesContainer.addView(adOptionsView, 0)


        // Create native UI using the ad metadata.
        val nativeAdIcon = adView!!.findViewById<MediaView>(R.id.native_ad_icon)
        val nativeAdTitle = adView!!.findViewById<TextView>(R.id.native_ad_title)
        val nativeAdMedia = adView!!.findViewById<MediaView>(R.id.native_ad_media)
        val nativeAdSocialContext = adView!!.findViewById<TextView>(R.id.native_ad_social_context)
        val nativeAdBody = adView!!.findViewById<TextView>(R.id.native_ad_body)
        val sponsoredLabel = adView!!.findViewById<TextView>(R.id.native_ad_sponsored_label)
        val nativeAdCallToAction = adView!!.findViewById<Button>(R.id.native_ad_call_to_action)

        // Set the Text.
        nativeAdTitle.text = nativeAd.advertiserName
        nativeAdBody.text = nativeAd.adBodyText
        nativeAdSocialContext.text = nativeAd.adSocialContext
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // an ad has no call to action.
        nativeAdCallToAction.visibility =
            if (nativeAd.hasCallToAction()) View.VISIBLE else View.INVISIBLE
        nativeAdCallToAction.text = nativeAd.adCallToAction
        sponsoredLabel.text = nativeAd.sponsoredTranslation


        // Create a list of clickable views
        val clickableViews: MutableList<View> = ArrayList()
        clickableViews.add(nativeAdTitle)
        clickableViews.add(nativeAdCallToAction)
        clickableViews.add(nativeAdIcon)
        clickableViews.add(nativeAdMedia)

        // Register the clickable views for interaction.
        nativeAd.registerViewForInteraction(adView,
            nativeAdMedia,
            nativeAdIcon,
            clickableViews)
    }

    /**
     * Uses the preloaded Facebook slot 1. When it is ready, it marks addStatus, starts loading
     * slot 2 for the next screen, binds slot 1 and hides the loading indicator. When slot 1 has
     * failed, it loads slot 2 and collapses the ad area. While slot 1 is still loading it does
     * nothing and waits for the onEvent callback.
     */
    private fun showFacebookNative1() {
        if (FacebookNativeAd.nativeAd1 != null) {
            addStatus = true
            FacebookNativeAd.loadNativeFacebookAd2(this)
            nativeAd = FacebookNativeAd.nativeAd1
            inflateAd(nativeAd!!)
            findViewById<TextView>(R.id.tv_ad_loading).visibility = View.INVISIBLE
            findViewById<ProgressBar>(R.id.pb_ad_loading).visibility = View.INVISIBLE

            findViewById<MediaView>(R.id.native_ad_media)
        } else if (FacebookNativeAd.adStatus1 == "failed") {
            FacebookNativeAd.loadNativeFacebookAd2(this)
            hideNativeAnim()
        } else {
            Log.d("ddd", "dd")
        }
    }

    /**
     * Mirror of showFacebookNative1 with the slots swapped: it shows slot 2 and preloads slot 1.
     */
    private fun showFacebookNative2() {
        if (FacebookNativeAd.nativeAd2 != null) {
            addStatus = true
            FacebookNativeAd.loadNativeFacebookAd1(this)
            nativeAd = FacebookNativeAd.nativeAd2
            inflateAd(nativeAd!!)
            findViewById<TextView>(R.id.tv_ad_loading).visibility = View.INVISIBLE
            findViewById<ProgressBar>(R.id.pb_ad_loading).visibility = View.INVISIBLE

            findViewById<MediaView>(R.id.native_ad_media)
        } else if (FacebookNativeAd.adStatus2 == "failed") {
            FacebookNativeAd.loadNativeFacebookAd1(this)
            hideNativeAnim()
        } else {
            Log.d("ddd", "dd")
        }
    }

    fun makeNonClickAbleAD() {
        val nativeAdMedia = findViewById<com.google.android.gms.ads.formats.MediaView>(R.id.ad_media)
        nativeAdMedia.isClickable = false
        val na = findViewById<TextView>(R.id.ad_headline)
        na.isClickable = false
        val nativeAdbody = findViewById<TextView>(R.id.ad_body)
        nativeAdbody.isClickable = false
        val naIcon = findViewById<ImageView>(R.id.ad_icon)
        naIcon.isClickable = false
    }

    fun makeNonClickAbleFB() {
        val nativeAdMedia = findViewById<MediaView>(R.id.native_ad_media)
        nativeAdMedia.isClickable = false
        val na = findViewById<TextView>(R.id.native_ad_social_context)
        na.isClickable = false
        val nativeAdbody = findViewById<TextView>(R.id.native_ad_body)
        nativeAdbody.isClickable = false
        val naIcon = findViewById<MediaView>(R.id.native_ad_icon)
        naIcon.isClickable = false
    }

    /**
     * GONE removes the loading text, the spinner and the whole native area from the layout, so the
     * screen closes the gap.
     */
    fun hideNativeAnim() {
        findViewById<TextView>(R.id.tv_ad_loading).visibility = View.GONE
        findViewById<ProgressBar>(R.id.pb_ad_loading).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.native_ad_const).visibility = View.GONE
    }

    /**
     * Becomes true once a native ad has been shown or a failure has been handled; onEvent checks
     * it so that a later load event does not redraw the ad or collapse the area again.
     */
    var addStatus: Boolean? = false
    /**
     * Picks the native source from two pref strings: FB "true" with AD "false" uses Facebook, FB
     * "false" with AD "true" uses AdMob, and anything else, or a paid user, collapses the area.
     * Example: AD "true" and AdmobNativeAd.selectedAd "ad2" call showAdmobNativeAd2. A selectedAd
     * value other than "ad1" or "ad2" shows nothing, but selectedNative is still set.
     */
    fun showNativeAd() {
        if (!sharedPref!!.isBillPayed) {
            if (sharedPref!!.getColorStyleNativeAdStatusFB().equals("true") &&
                sharedPref!!.getColorStyleNativeAdStatusAD().equals("false")
            ) {
                if (FacebookNativeAd.selectedAd == "ad1") {
                    showFacebookNative1()
                } else if (FacebookNativeAd.selectedAd == "ad2") {
                    showFacebookNative2()
                }
                selectedNative = "fb"
            } else if (sharedPref!!.getColorStyleNativeAdStatusFB().equals("false") &&
                sharedPref!!.getColorStyleNativeAdStatusAD().equals("true")
            ) {
                if (AdmobNativeAd.selectedAd == "ad1") {
                    showAdmobNativeAd1()
                } else if (AdmobNativeAd.selectedAd == "ad2") {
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
     * Uses the AdMob slot 1. When it is ready, it preloads slot 2, inflates and fills a fresh ad
     * view, swaps it into admob_ad and hides the loader. When slot 1 has failed, it collapses the
     * area, marks addStatus and preloads slot 2. Otherwise it waits for onEvent.
     */
    fun showAdmobNativeAd1() {
        if (AdmobNativeAd.nativeAd1 != null) {
            addStatus = true
            AdmobNativeAd.loadAdId2(this@ColorStyleActivity)
            unifiedNativeAd = AdmobNativeAd.nativeAd1
            val adView = layoutInflater.inflate(R.layout.color_style_native_admob,
                null) as UnifiedNativeAdView
            populateUnifiedNativeAdView(unifiedNativeAd, adView)
            findViewById<FrameLayout>(R.id.admob_ad).removeAllViews()
            findViewById<FrameLayout>(R.id.admob_ad).addView(adView)
            findViewById<TextView>(R.id.tv_ad_loading).visibility = View.GONE
            findViewById<ProgressBar>(R.id.pb_ad_loading).visibility = View.GONE
        } else if (AdmobNativeAd.adStatus1 == "failed") {
            hideNativeAnim()
            addStatus = true
            AdmobNativeAd.loadAdId2(this@ColorStyleActivity)
        } else {
            Log.d("ddd", "dd")
        }
    }

    /**
     * Mirror of showAdmobNativeAd1 with the slots swapped: it shows slot 2 and preloads slot 1.
     */
    fun showAdmobNativeAd2() {
        if (AdmobNativeAd.nativeAd2 != null) {
            addStatus = true
            AdmobNativeAd.loadAdId1(this@ColorStyleActivity)
            unifiedNativeAd = AdmobNativeAd.nativeAd2
            val adView = layoutInflater.inflate(R.layout.color_style_native_admob,
                null) as UnifiedNativeAdView
            populateUnifiedNativeAdView(unifiedNativeAd, adView)
            findViewById<FrameLayout>(R.id.admob_ad).removeAllViews()
            findViewById<FrameLayout>(R.id.admob_ad).addView(adView)
            findViewById<TextView>(R.id.tv_ad_loading).visibility = View.GONE
            findViewById<ProgressBar>(R.id.pb_ad_loading).visibility = View.GONE
        } else if (AdmobNativeAd.adStatus2 == "failed") {
            hideNativeAnim()
            addStatus = true
            AdmobNativeAd.loadAdId1(this@ColorStyleActivity)
        } else {
            Log.d("ddd", "dd")
        }
    }


    /**
     * Assigns the asset views to the UnifiedNativeAdView and fills them from the ad. A missing
     * body becomes INVISIBLE and keeps its space, while a missing icon or call to action becomes
     * GONE. With a null ad only the view assignments happen, and setNativeAd receives null.
     */
    private fun populateUnifiedNativeAdView(
        nativeAd: UnifiedNativeAd?,
        adView: UnifiedNativeAdView,
    ) {
        // Set the media view.
        val mediaView = adView.findViewById<com.google.android.gms.ads.formats.MediaView>(R.id.ad_media)
        // FIT_XY stretches the media image to fill the view's bounds in both directions.
        mediaView.setImageScaleType(ImageView.ScaleType.FIT_XY)
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.mediaView = mediaView
        adView.callToActionView = adView.findViewById(R.id.btn_install)
        adView.iconView = adView.findViewById(R.id.ad_icon)
        adView.bodyView = adView.findViewById(R.id.ad_body)

        if (nativeAd != null) {
            adView.findViewById<TextView>(R.id.ad_headline).text = nativeAd.headline
        }

        // Optional assets are hidden when the ad doesn't provide them.
        if (nativeAd != null) {
            if (nativeAd.body == null) {
                adView.bodyView!!.visibility = View.INVISIBLE
            } else {
                adView.findViewById<TextView>(R.id.ad_body).setText(nativeAd.body)
                adView.bodyView!!.visibility = View.VISIBLE
            }
            if (nativeAd.icon == null) {
                adView.iconView!!.visibility = View.GONE
            } else {
                adView.findViewById<ImageView>(R.id.ad_icon).setImageDrawable(
                    nativeAd.icon!!.drawable
                )
                adView.iconView!!.visibility = View.VISIBLE
            }
            if (nativeAd.callToAction == null) {
                adView.findViewById<Button>(R.id.btn_install).visibility = View.GONE
            } else {
                adView.findViewById<Button>(R.id.btn_install).setText(nativeAd.callToAction)
            }
        }
        // Called last, after every asset view has been assigned, so the SDK takes the completed
        // view setup when the ad is attached.
        adView.setNativeAd(nativeAd)
    }


    /**
     * EventBus delivers this on the main thread, so views can be changed directly. A success event
     * with nothing shown yet retries showNativeAd. A failure collapses the area if nothing was
     * shown, marks addStatus, and asks for the other ad id. isLoaded is asserted non-null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(adloadStatus: AdLoadStatus) {
        if (adloadStatus.isLoaded!!) {
            if (!addStatus!!) {
                showNativeAd()
            }
        } else {
            if (!addStatus!!) {
                hideNativeAnim()
            }
            addStatus = true
            // Example: idType "fb" with idNumber "id1" loads Facebook slot 2, so the next attempt
            // uses the other id.
            loadNewNativeAd(adloadStatus.idType, adloadStatus.idNumber)
        }
    }

    /**
     * Loads the opposite id: "id1" triggers slot 2, and any other idNumber triggers slot 1. A type
     * other than "fb" or "ad" does nothing. applicationContext is used so the load does not hold
     * this activity.
     */
    fun loadNewNativeAd(type: String, idNumber: String) {
        if (type == "fb") {
            if (idNumber == "id1") FacebookNativeAd.loadNativeFacebookAd2(applicationContext) else FacebookNativeAd.loadNativeFacebookAd1(
                applicationContext)
        } else if (type == "ad") {
            if (idNumber == "id1") AdmobNativeAd.loadAdId2(applicationContext) else AdmobNativeAd.loadAdId1(
                applicationContext)
        }
    }

    /**
     * Registration in onStart is paired with unregistration in onStop, so ad events reach the
     * screen only while it is visible. Registering an already registered subscriber makes EventBus
     * throw, so the two calls must stay balanced.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

}
