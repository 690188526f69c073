/*
 * Lets the user pick a background colour from a grid and a font from a spinner, saves both, and
 * then moves on to the next screen. onCreate fills colorList and list, then wires the grid
 * callback and the spinner listener, which write selectedColor and selectedFont. The continue
 * handler reads those two fields, stores them, and chooses the next activity from the SharedPref
 * password flags and the remote premium_screen switch. Skip and back press both replay that
 * handler, so every way out saves the current choice. Non-pro users may also see a cached
 * interstitial and a native ad card.
 */
package com.elneren.main.ui.base

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import androidx.recyclerview.widget.GridLayoutManager
import com.elneren.ads.loading.AdmobLoadingDialog
import com.elneren.ads.utils.Constants.INTER_DELAY
import com.elneren.firebase.config.RemoteDataConfig
import com.elneren.lib.extension.beGone
import com.elneren.lib.extension.beVisible
import com.elneren.main.data.adapter.ThemeColorAdapter
import com.elneren.main.data.models.ColorModel
import com.elneren.main.data.models.SpinnerMode
import com.elneren.main.data.utils.SharedPref
import com.elneren.main.data.utils.afterDelay
import com.elneren.main.data.utils.checkIfUserIsPro
import com.elneren.main.data.utils.dismissAdLoadingDialog
import com.elneren.main.data.utils.setMyTheme
import com.elneren.main.data.utils.showAdLoadingDialog
import com.elneren.main.data.utils.singleClick
import com.elneren.main.databinding.ActivityThemeBinding
import com.elneren.main.ui.main.DashboardActivity
import com.elneren.main.ui.main.LoginPasswordActivity
import com.elneren.main.ui.main.PremiumActivity
import unnamed.CustomSpinnerAdapter

class ThemeActivity : BaseActivity<ActivityThemeBinding>() {
    /**
     * Colour grid entries in display order; index 0 is the only one created selected, and it
     * matches the starting value of selectedColor.
     */
    val colorList = ArrayList<ColorModel>()
    lateinit var adapter: CustomSpinnerAdapter
    /**
     * Font entries shown by the spinner; the spinner position of each entry is its index here, and
     * the when block in onItemSelected relies on that order.
     */
    val list = ArrayList<SpinnerMode>()
    /**
     * Hex string that Color.parseColor turns into an int, both when the background is painted and
     * when the choice is saved.
     */
    var selectedColor = "#f1f5fe"
    /**
     * Font key handed to setMyTheme on continue; it changes only when the spinner reports a
     * position between 0 and 6.
     */
    var selectedFont = "roboto_regular"
    private lateinit var adLoadingDialog: AdmobLoadingDialog

    override fun setBinding(layoutInflater: LayoutInflater): ActivityThemeBinding {
        return ActivityThemeBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adLoadingDialog = AdmobLoadingDialog(this@ThemeActivity)
        if (!checkIfUserIsPro(this@ThemeActivity)) {
            // The entry interstitial runs only when the launching intent carried showInter set to
            // true; every intent started from this screen puts false.
            if (intent.extras != null && intent.extras!!.getBoolean("showInter")) {
                // Only an ad already cached in slot 1 is shown here; nothing is loaded at this
                // point.
                if (admobInters.isAdLoaded1) {
                    showAdLoadingDialog(adLoadingDialog)
                    // The loading dialog goes up first and the ad follows 500 ms later; both the
                    // dismissed and failed listeners close the dialog, so it does not stay open
                    // whatever the ad does.
                    afterDelay(500) {
                        // onResume checks this same string and shows slot 1 again whenever it
                        // equals "ready".
                        admobInters.isAdmobReady = "ready"
                        admobInters.admobInterstitialAd1?.let {
                            admobInters.showAdmobInterAfterCache(
                                activity = this@ThemeActivity,
                                adIndex = 1,
                                admobInterstitialAd = it,
                                isActivityRunning = isActivityRunning(),
                                dismissedListener = {
                                    dismissAdLoadingDialog(adLoadingDialog)
                                },
                                impressionListener = { },
                                failedListener = {
                                    dismissAdLoadingDialog(adLoadingDialog)
                                },
                            )
                        }
                    }
                }
            }
        }
        //now add color picker data
        colorList.add(ColorModel("#f1f5fe", true))
        colorList.add(ColorModel("#A496EB"))
        colorList.add(ColorModel("#77D59D"))
        colorList.add(ColorModel("#D28E3C"))
        colorList.add(ColorModel("#2088E7"))
        colorList.add(ColorModel("#FF857C"))
        colorList.add(ColorModel("#ff3333"))
        colorList.add(ColorModel("#FE60CE"))

        //now add spinner data
        adapter = CustomSpinnerAdapter(this@ThemeActivity, list)
        // Four columns, so the eight colours fill two rows.
        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(this@ThemeActivity, 4)
            hasFixedSize()
            // The callback gets the tapped colour code and its index; each model is marked
            // selected only if its index matches, and then the whole grid is redrawn. For example,
            // tapping index 3 leaves only colorList[3] selected, sets selectedColor to "#D28E3C"
            // and paints the root view with it.
            adapter = ThemeColorAdapter(this@ThemeActivity, colorList, { colorCode, position ->
                colorList.forEachIndexed { index, colorModel ->
                    colorModel.isSelected = position == index
                }
                if (position != 0) {
                    colorList[0].isSelected = false
                }
                binding.recyclerView.adapter?.notifyDataSetChanged()
                selectedColor = colorCode
                binding.root.setBackgroundColor(Color.parseColor(selectedColor))
            })
        }
        // Typefaces come from the assets folder; createFromAsset throws if a file is absent, which
        // would stop onCreate before the listeners are set.
        val roboto_regular = Typeface.createFromAsset(assets, "fonts/roboto_regular.ttf")
        val roboto_medium =
            Typeface.createFromAsset(assets, "fonts/roboto_medium.ttf")
        val abhayalibre_regular =
            Typeface.createFromAsset(assets, "fonts/abhayalibre_regular.ttf")
        val great_vibes = Typeface.createFromAsset(assets, "fonts/great_vibes.otf")
        val kaushan = Typeface.createFromAsset(assets, "fonts/kaushan.otf")
        val aguafina_script = Typeface.createFromAsset(assets, "fonts/aguafina_script.ttf")
        val aref_ruqaa = Typeface.createFromAsset(assets, "fonts/aref_ruqaa.ttf")
        // Spinner position follows this add order, so the when branches below must keep the same
        // order. For example, position 3 is Kaushan and position 4 is Great Vibes, even though
        // their Typefaces were loaded the other way round.
        list.add(SpinnerMode("Roboto Regular", roboto_regular, true))
        list.add(SpinnerMode("Roboto Medium", roboto_medium, false))
        list.add(SpinnerMode("Abhayalibre Regular", abhayalibre_regular, false))
        list.add(SpinnerMode("Kaushan", kaushan, false))
        list.add(SpinnerMode("Great Vibes", great_vibes, false))
        list.add(SpinnerMode("Aguafina Script", aguafina_script, false))
        list.add(SpinnerMode("Aref Ruqaa", aref_ruqaa, false))
        binding.spinner.adapter = adapter
        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener
        {
            // A Spinner also reports its initial position once it is laid out, so this runs with
            // position 0 before any user choice and sets selectedFont to the first key.
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                p1: View?,
                position: Int,
                p3: Long
            )
            {
                // Only the chosen entry is marked selected; the list is then passed back to the
                // adapter so it can redraw with the new state.
                list.forEachIndexed { index, spinnerMode ->
                    spinnerMode.isSelected = position == index
                }
                // Maps the position to the font key that setMyTheme receives; a position outside 0
                // to 6 leaves selectedFont as it was.
                when (position)
                {
                    0 ->
                    {
                        selectedFont = "roboto_regular"
                    }
                    1 ->
                    {
                        selectedFont = "roboto_medium"
                    }
                    2 ->
                    {
                        selectedFont = "abhayalibre_regular"
                    }
                    3 ->
                    {
                        selectedFont = "kaushan"
                    }
                    4 ->
                    {
                        selectedFont = "great_vibes"
                    }
                    5 ->
                    {
                        selectedFont = "aguafina_script"
                    }
                    6 ->
                    {
                        selectedFont = "Aref_theme"
                    }
                }
                adapter.updateData(list)
            }

            override fun onNothingSelected(p0: AdapterView<*>?)
            {
            }

        }
        binding.continueBtn.setOnClickListener {

            // All saving and navigation run inside singleClick.
            singleClick {


            // The font and colour are stored before any activity is started, so the next screen
            // can read them.
            setMyTheme(this , selectedFont)
            // The colour is saved as the parsed int, not as the hex string.
            SharedPref(this).bgColor = Color.parseColor(selectedColor)
            // go to the next screen
            val passSetup = SharedPref(this).isPasswordSetup
            // Routing: if a password is in use and already set up, the user goes to login. If a
            // password is in use but not set up, or no password is used, the user goes to the
            // dashboard. In each case the premium screen comes first when premium_screen is "on"
            // and the user is not pro, with the later destination named in nextToGo.
            if (SharedPref(this).isUsePassword)
            {
                if (passSetup)
                {
                    if (RemoteDataConfig.remoteAdSettings.premium_screen.value == "on" && !checkIfUserIsPro(this))
                    {
                        startActivity(Intent(this, PremiumActivity::class.java).apply {
                            putExtra("nextToGo", "LoginActivity")
                            putExtra("showInter", false)
                        })
                    }
                    else
                    {

                        startActivity(Intent(this, LoginPasswordActivity::class.java).apply {
                            putExtra("showInter", false)
                        })
                    }
                }
                else
                {

                    if (RemoteDataConfig.remoteAdSettings.premium_screen.value == "on" && !checkIfUserIsPro(this))
                    {
                        startActivity(Intent(this, PremiumActivity::class.java).apply {
                            putExtra("nextToGo", "DiaryWriterActivity")
                            putExtra("showInter", false)
                        })
                    }
                    else
                    {
                        startActivity(
                            Intent(
                                this@ThemeActivity,
                                DashboardActivity::class.java
                            ).putExtra("showInter", false)
                        )
                    }

                }
            }
            else
            {

                if (RemoteDataConfig.remoteAdSettings.premium_screen.value == "on" && !checkIfUserIsPro(this))
                {
                    startActivity(Intent(this, PremiumActivity::class.java).apply {
                        putExtra("nextToGo", "DiaryWriterActivity")
                        putExtra("showInter", false)
                    })
                }
                else
                {
                    startActivity(
                        Intent(
                            this@ThemeActivity,
                            DashboardActivity::class.java
                        ).putExtra("showInter", false)
                    )
                }
            }
            }
        }
        // Skip does not bypass saving: it replays the continue handler, so the current or default
        // colour and font are stored.
        binding.skip.setOnClickListener {
            binding.continueBtn.performClick()
        }
        // The native card is shown only when the remote theme_native switch is "on" and the user
        // is not pro; it is made visible before the load starts and hidden again if the load
        // fails.
        if (RemoteDataConfig.remoteAdSettings.theme_native.value == "on" && !checkIfUserIsPro(this@ThemeActivity)) {
            binding.nativeAdCard.beVisible()
            binding.nativeFrame.beVisible()
            admobNative.loadNativeAd2onDemand(
                this@ThemeActivity,
                RemoteDataConfig.admobAppNativeId,
                loaded = {
                    admobNative.showNativeAd2(
                        layoutInflater,
                        com.elneren.ads.R.layout.admob_native_ad_without_media,
                        binding.nativeAdCard,
                        binding.nativeFrame,
                        {
                        },
                        {})
                },
                failed = {
                    binding.nativeAdCard.beGone()
                }
            )
        } else {
            binding.nativeAdCard.beGone()
        }
    }

    /**
     * Back does not simply close this screen; it runs the continue flow instead, and super is not
     * called.
     */
    override fun onBackPressed() {
        binding.continueBtn.performClick()
    }

    override fun onResume() {
        super.onResume()
        // Each resume while the flag equals "ready" schedules slot 1 after INTER_DELAY; the flag
        // is not reset here.
        if (admobInters.isAdmobReady == "ready") {
            afterDelay(INTER_DELAY) {
                admobInters.admobInterstitialAd1?.let {
                    admobInters.showAdmobInterAfterCache(
                        activity = this@ThemeActivity,
                        adIndex = 1,
                        admobInterstitialAd = it,
                        isActivityRunning = isActivityRunning(),
                        dismissedListener = {
                            dismissAdLoadingDialog(adLoadingDialog)
                        },
                        impressionListener = { },
                        failedListener = {
                            dismissAdLoadingDialog(adLoadingDialog)
                        },
                    )
                }
            }
        }
        with(binding) {
            // After a native ad click, the card is rebuilt on return. The flag is cleared first,
            // so the reload happens once per click, and the shimmer view fills the frame while a
            // fresh ad loads.
            if (admobNative.nativeAdClicked) {
                admobNative.nativeAdClicked = false
                nativeAdCard.beVisible()
                nativeFrame.beVisible()
                nativeFrame.removeAllViews()
                nativeFrame.addView(shimmer)
                // This is the same load and show as in onCreate, but the theme_native switch and
                // pro status are not checked again.
                admobNative.loadNativeAd2onDemand(
                    this@ThemeActivity,
                    RemoteDataConfig.admobAppNativeId,
                    loaded = {
                        admobNative.showNativeAd2(
                            layoutInflater,
                            com.elneren.ads.R.layout.admob_native_ad_without_media,
                            this@with.nativeAdCard,
                            this@with.nativeFrame,
                            {
                            },
                            {})
                    },
                    failed = {

                        nativeAdCard.beGone()
                    }
                )
            }
        }
    }
}
