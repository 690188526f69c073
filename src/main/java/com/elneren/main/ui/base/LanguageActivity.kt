/*
 * A language picker screen that also shows ads and routes the user to the next screen. onCreate
 * may show a cached interstitial after a loading dialog, builds a fixed list of languages, and
 * marks the one whose code matches the stored language. Tapping a row updates the selection and
 * turns the next button blue. The click handler then uses that colour as its sign that a choice
 * was made. The next and skip buttons pick the next screen from remote config flags, password
 * settings and pro status, while an "isFromDash" extra turns the screen into a
 * save-and-return-to-dashboard dialog.
 */
package com.elneren.main.ui.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.elneren.ads.loading.AdmobLoadingDialog
import com.elneren.ads.utils.Constants.INTER_DELAY
import com.elneren.firebase.config.RemoteDataConfig
import com.elneren.lib.extension.beGone
import com.elneren.lib.extension.beVisible
import com.elneren.main.R
import com.elneren.main.data.adapter.LanguageAdapter
import com.elneren.main.data.models.LanguageModel
import com.elneren.main.data.utils.afterDelay
import com.elneren.main.data.utils.checkIfUserIsPro
import com.elneren.main.data.utils.dismissAdLoadingDialog
import com.elneren.main.data.utils.showAdLoadingDialog
import com.elneren.main.data.utils.showSnackBar
import com.elneren.main.data.utils.singleClick
import com.elneren.main.data.utils.SharedPref
import com.elneren.main.databinding.ActivityLanguageBinding
import com.elneren.main.ui.main.DashboardActivity
import com.elneren.main.ui.main.LoginPasswordActivity
import com.elneren.main.ui.main.PremiumActivity

class LanguageActivity : BaseActivity<ActivityLanguageBinding>() {

    /**
     * The adapter receives this same list, so the selection callback changes the flags in place
     * and then refreshes the adapter instead of passing it new data.
     */
    private val languagesList = ArrayList<LanguageModel>()
    /**
     * Starts as "en" and is changed only by the row tap callback, which is also the only shown
     * code that turns the next button blue and so allows a save.
     */
    var selectedLanguage = "en"

    /**
     * Assigned at the top of onCreate; onResume can use it safely because it always runs after
     * onCreate.
     */
    lateinit var adLoadingDialog: AdmobLoadingDialog


    override fun setBinding(inflater: LayoutInflater): ActivityLanguageBinding {
        return ActivityLanguageBinding.inflate(inflater)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must exist before the ad logic below, because both the delayed ad and onResume dismiss
        // this dialog.
        adLoadingDialog = AdmobLoadingDialog(this)

        // Pro users and launches without a true "showInter" extra skip the interstitial entirely,
        // and no loading dialog appears.
        if (!checkIfUserIsPro(this)) {
            if (intent?.extras?.getBoolean("showInter") == true) {
                if (admobInters.isAdLoaded1) {
                    showAdLoadingDialog(adLoadingDialog)
                    // The loading dialog stays up for 500 ms before the ad is shown, and
                    // isAdmobReady is set to "ready", the same flag onResume checks before showing
                    // an ad.
                    afterDelay(500) {
                        admobInters.isAdmobReady = "ready"
                        admobInters.admobInterstitialAd1?.let {
                            // The first and third callbacks both dismiss the loading dialog; the
                            // second does nothing.
                            admobInters.showAdmobInterAfterCache(this, 1, it, isActivityRunning(), {
                                dismissAdLoadingDialog(adLoadingDialog)
                            }, {
                            }, {
                                dismissAdLoadingDialog(adLoadingDialog)
                            })
                        }
                    }
                }
            }
        }

        // The second argument is the ISO 639-1 code that is stored and compared. The order of
        // these calls is the order shown in the list.
        languagesList.add(LanguageModel("English","en"))
        languagesList.add(LanguageModel("Arabic","ar"))
        languagesList.add(LanguageModel("Armenian","hy"))
        languagesList.add(LanguageModel("Danish","da"))
        languagesList.add(LanguageModel("Dutch","nl"))
        languagesList.add(LanguageModel("French","fr"))
        languagesList.add(LanguageModel("Georgian","ka"))
        languagesList.add(LanguageModel("German","de"))
        languagesList.add(LanguageModel("Greek","el"))
        languagesList.add(LanguageModel("Hindi","hi"))
        languagesList.add(LanguageModel("Indonesian","id"))
        languagesList.add(LanguageModel("Italian","it"))
        languagesList.add(LanguageModel("Malaysian","ms"))

        // At most one entry matches, since the codes are distinct; if the stored language matches
        // none of them, no row starts out selected.
        for (item in languagesList) {
            item.isSelected = (item.code == SharedPref(this).language)
        }

        binding.languageRecyclerView.layoutManager = LinearLayoutManager(this)
        // The callback gives the tapped position. Every entry except that index is cleared, so
        // exactly one row stays selected; for example, tapping position 2 leaves only Armenian
        // ("hy") selected.
        binding.languageRecyclerView.adapter = LanguageAdapter(this, languagesList) { pos, item ->
            languagesList.forEachIndexed { index, languageModel ->
                languageModel.isSelected = index == pos
            }
            binding.languageRecyclerView.adapter?.notifyDataSetChanged()
            selectedLanguage = item.code

            // The next button handler compares its colour with this blue to decide between saving
            // and showing a snackbar, so changing this colour or that check on its own breaks the
            // flow.
            binding.nextBtn.setCardBackgroundColor(ContextCompat.getColor(this, R.color.blue))
            binding.nextBtnText.setTextColor(ContextCompat.getColor(this, R.color.white))
        }

        // Only the presence of the extra is checked, not its value; the same check controls the
        // label, the click routing and the back button.
        if (intent.hasExtra("isFromDash")) {
            binding.skip.beGone()
            binding.nextBtnText.text = "Apply"
        } else {
            binding.skip.beVisible()
            binding.nextBtnText.text = getString(R.string.next)
        }

        binding.nextBtn.setOnClickListener {
            singleClick{


                // The button turns blue once a language has been picked
                if (binding.nextBtn.cardBackgroundColor.defaultColor == ContextCompat.getColor(
                        this,
                        R.color.blue
                    )
                ) {
                    // From the dashboard, the language is saved and the dashboard is started. The
                    // return skips the routing below and the save at its end, so the language is
                    // written only once.
                    if (intent.hasExtra("isFromDash")) {
                        SharedPref(this).setLanguage(selectedLanguage)
                        startActivity(Intent(this, DashboardActivity::class.java))
                        finish()
                        return@singleClick
                    }
                    // The remote value must equal "on" exactly; any other value, including empty,
                    // falls through to the password-based routing.
                    if (RemoteDataConfig.remoteAdSettings.theme_after_splash.value == "on") {
                        val i = Intent(this@LanguageActivity, ThemeActivity::class.java)
                        i.putExtra("showInter", false)
                        startActivity(i)
                        finish()
                    } else {

                        // Routing: if a password is set up and in use, go to the login screen;
                        // otherwise go to the dashboard. When premium_screen is "on" and the user
                        // isn't pro, the premium screen comes first, with "nextToGo" naming the
                        // target. None of these branches calls finish, unlike the theme branch, so
                        // this screen stays on the back stack.
                        val passwordSetup = SharedPref(this@LanguageActivity).isPasswordSetup

                        if (SharedPref(this@LanguageActivity).isUsePassword && passwordSetup) {

                            if (RemoteDataConfig.remoteAdSettings.premium_screen.value == "on") {
                                // Pro users go straight to login and never see the premium screen.
                                if (checkIfUserIsPro(this)) {
                                    val i = Intent(
                                        this@LanguageActivity,
                                        LoginPasswordActivity::class.java
                                    )
                                    i.putExtra("showInter", false)
                                    startActivity(i)

                                } else {
                                    val i = Intent(this@LanguageActivity, PremiumActivity::class.java)
                                    i.putExtra("nextToGo","LoginActivity")
                                    i.putExtra("showInter", false)

                                    startActivity(i)

                                }
                            } else {
                                val i = Intent(this@LanguageActivity, LoginPasswordActivity::class.java)
                                i.putExtra("showInter", false)
                                startActivity(i)

                            }
                        } else {


                            // This is the same premium gate as above, but the target is the
                            // dashboard; "DiaryWriterActivity" is the nextToGo value passed to the
                            // premium screen.
                            if (RemoteDataConfig.remoteAdSettings.premium_screen.value == "on") {
                                if (checkIfUserIsPro(this)) {
                                    val i = Intent(this@LanguageActivity, DashboardActivity::class.java)
                                    i.putExtra("showInter", false)

                                    startActivity(i)
                                } else {
                                    val i = Intent(
                                        this@LanguageActivity,
                                        PremiumActivity::class.java
                                    )
                                    i.putExtra("nextToGo","DiaryWriterActivity")
                                    i.putExtra("showInter", false)

                                    startActivity(i)

                                }
                            } else {
                                startActivity(
                                    Intent(
                                        this@LanguageActivity,
                                        DashboardActivity::class.java
                                    ).putExtra("showInter", false)
                                )

                            }
                        }
                    }
                    // Reached on every non-dashboard path, so the language is stored after the
                    // next screen has already been requested with startActivity.
                    SharedPref(this).setLanguage(selectedLanguage)
                } else {
                    // When the button isn't blue, the message depends only on whether the screen
                    // came from the dashboard.
                    if (intent.hasExtra("isFromDash")) {
                        showSnackBar(binding.nextBtn, "Already Applied.")
                    } else {
                        showSnackBar(binding.nextBtn, "Please Select Language.")
                    }
                }

            }
        }
        // Skip repeats the next button's routing but never calls setLanguage, so whatever language
        // was stored before stays in effect.
        binding.skip.setOnClickListener {
            if (RemoteDataConfig.remoteAdSettings.theme_after_splash.value == "on") {
                val i = Intent(this@LanguageActivity, ThemeActivity::class.java)
                i.putExtra("showInter", false)
                startActivity(i)
                finish()
            } else {

                val passwordSetup = SharedPref(this@LanguageActivity).isPasswordSetup

                if (SharedPref(this@LanguageActivity).isUsePassword && passwordSetup) {

                    if (RemoteDataConfig.remoteAdSettings.premium_screen.value == "on") {
                        if (checkIfUserIsPro(this)) {
                            val i = Intent(
                                this@LanguageActivity,
                                LoginPasswordActivity::class.java
                            )
                            i.putExtra("showInter", false)
                            startActivity(i)

                        } else {
                            val i = Intent(this@LanguageActivity, PremiumActivity::class.java)
                            i.putExtra("nextToGo","LoginActivity")
                            i.putExtra("showInter", false)

                            startActivity(i)

                        }
                    } else {
                        val i = Intent(this@LanguageActivity, LoginPasswordActivity::class.java)
                        i.putExtra("showInter", false)
                        startActivity(i)

                    }
                } else {


                    if (RemoteDataConfig.remoteAdSettings.premium_screen.value == "on") {
                        if (checkIfUserIsPro(this)) {
                            val i = Intent(this@LanguageActivity, DashboardActivity::class.java)
                            i.putExtra("showInter", false)

                            startActivity(i)
                        } else {
                            val i = Intent(
                                this@LanguageActivity,
                                PremiumActivity::class.java
                            )
                            i.putExtra("nextToGo","DiaryWriterActivity")
                            i.putExtra("showInter", false)

                            startActivity(i)

                        }
                    } else {
                        startActivity(
                            Intent(
                                this@LanguageActivity,
                                DashboardActivity::class.java
                            ).putExtra("showInter", false)
                        )

                    }
                }
            }
        }

        // The native ad loads only when the remote flag is exactly "on" and the user isn't pro. If
        // the second loader callback fires, the card is hidden again.
        if (RemoteDataConfig.remoteAdSettings.language_native.value == "on") {
            if (checkIfUserIsPro(this)) {
                binding.nativeAdCard.beGone()
            } else {
                binding.nativeAdCard.beVisible()
                binding.nativeFrame.beVisible()



                admobNative.loadNativeAd2onDemand(
                    this,
                    RemoteDataConfig.admobAppNativeId,
                    {
                        admobNative.showNativeAd2(
                            layoutInflater,
                            com.elneren.ads.R.layout.admob_native_ad_without_media,
                            binding.nativeAdCard,
                            binding.nativeFrame,
                            {},
                            {}
                        )
                    },
                    {
                        binding.nativeAdCard.beGone()
                    })
            }
        } else {
            binding.nativeAdCard.beGone()
        }
    }

    override fun onResume() {
        super.onResume()
        // The background is reapplied on each resume, so a colour saved while this screen was in
        // the background shows on return.
        binding.root.setBackgroundColor(SharedPref(this).bgColor)
        // This shows the cached interstitial again after INTER_DELAY whenever the shared flag
        // reads "ready". That includes the value set by the delayed block in onCreate.
        if (admobInters.isAdmobReady == "ready") {
            afterDelay(INTER_DELAY) {
                admobInters.admobInterstitialAd1?.let {
                    admobInters.showAdmobInterAfterCache(this, 1, it, isActivityRunning(), {
                        dismissAdLoadingDialog(adLoadingDialog)
                    }, {
                    }, {
                        dismissAdLoadingDialog(adLoadingDialog)
                    })
                }
            }
        }

        binding.apply {
            // After a native ad click, the flag is cleared so the reload happens once per click.
            // The frame is emptied and given the shimmer view as a placeholder while a fresh ad
            // loads.
            if (admobNative.nativeAdClicked) {
                admobNative.nativeAdClicked = false
                binding.nativeAdCard.beVisible()
                binding.nativeFrame.beVisible()
                binding.nativeFrame.removeAllViews()
                binding.nativeFrame.addView(binding.shimmer)

                admobNative.loadNativeAd2onDemand(
                    this@LanguageActivity,
                    RemoteDataConfig.admobAppNativeId,
                    {
                        admobNative.showNativeAd2(
                            layoutInflater,
                            com.elneren.ads.R.layout.admob_native_ad_without_media,
                            binding.nativeAdCard,
                            binding.nativeFrame,
                            {},
                            {}
                        )
                    },
                    {
                        binding.nativeAdCard.beGone()
                    })
            }
        }
    }

    /**
     * From the dashboard, back just closes the screen. Otherwise back acts like skip and moves
     * forward through the routing instead of leaving the app.
     */
    override fun onBackPressed() {
        if (intent.hasExtra("isFromDash")) {
            finish()
        } else {
            binding.skip.performClick()
        }
    }

}
