/*
 * Runs the app's splash screen: a two-phase progress bar, a consent step that decides whether ads
 * are requested, and a continue button that routes the user to the next screen. onCreate starts
 * the first progress timer. For online users who are not pro, it fetches remote settings and then
 * asks UmpManager for the consent form. The companion's umpListener receives the consent result
 * and either starts requestingAdFlow and the second progress half, or reserves ad space with
 * handleNativeLayout and shows the button. requestingAdFlow adds one to adResponseCounter for the
 * native slot and one for the interstitial, whether each loads, fails or is skipped.
 * showContinueButtonListener reveals the button when that count reaches 2, and the button runs
 * continueFun.
 */
package com.elneren.main.ui.base

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.preference.PreferenceManager
import android.view.LayoutInflater
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import com.elneren.ads.R
import com.elneren.firebase.config.RemoteAdSettings
import com.elneren.firebase.config.RemoteDataConfig
import com.elneren.firebase.messaging.MaxFCM
import com.elneren.lib.extension.beGone
import com.elneren.lib.extension.beInVisible
import com.elneren.lib.extension.beVisible
import com.elneren.lib.extension.verifyInstallerId
import com.elneren.main.data.billing.UmpManager
import com.elneren.main.data.utils.SharedPref
import com.elneren.main.data.utils.afterDelay
import com.elneren.main.data.utils.checkIfUserIsPro
import com.elneren.main.data.utils.isNetworkAvailable
import com.elneren.main.data.utils.singleClick
import com.elneren.main.databinding.ActivitySplashBinding
import com.elneren.main.ui.main.DashboardActivity
import com.elneren.main.ui.main.LoginPasswordActivity
import com.elneren.main.ui.main.PremiumActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import timber.log.Timber
import kotlin.system.exitProcess

/**
 * The base class is typed on the splash binding, so `binding` in every method below is the view
 * inflated by setBinding.
 */
class SplashActivity : BaseActivity<ActivitySplashBinding>() {

    /**
     * Injected lazily through Koin and used only by initializeRemoteConfig to fetch the splash
     * settings.
     */
    private val remoteConfigManager: RemoteDataConfig by inject()

    /**
     * Counts ad answers from requestingAdFlow: one from the native path and one from the
     * interstitial path. The button listener acts only when the value is exactly 2, so a third
     * increment skips the 2 check and never shows the button through that path.
     */
    var adResponseCounter = 0
    /**
     * Stays null until onCreate builds it, so the safe calls in the remote config callback do
     * nothing if it was never created.
     */
    private var umpManager: UmpManager? = null
    /**
     * Holds the second-half progress timer started by startSecondHalfOfProgress.
     */
    private var cdt: CountDownTimer? = null

    /**
     * These fields live in the companion, so all SplashActivity instances share them and they
     * outlive any single instance until onDestroy resets them.
     */
    companion object {
        /**
         * Holds the first-phase timer here so that startSecondHalfOfProgress and onDestroy can
         * cancel it.
         */
        var cdt2: CountDownTimer? = null
        /**
         * Records the result of the most recent umpListener call: true when consent succeeded,
         * false otherwise.
         */
        var concent = false
        /**
         * Receives the consent outcome. onCreate assigns it before the consent form is
         * initialized, and onDestroy clears it.
         */
        var umpListener: ((isUmpSuccess: Boolean) -> Unit)? = null
    }

    /**
     * Invoked after every ad response in requestingAdFlow. It reads adResponseCounter at call
     * time, so whichever response arrives second triggers the button.
     */
    var showContinueButtonListener: (() -> Unit)? = null
    override fun setBinding(layoutInflater: LayoutInflater): ActivitySplashBinding {
        return ActivitySplashBinding.inflate(layoutInflater)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MaxFCM.init()
        // Applies the saved background color before anything else is drawn.
        setBackgroundColor()
        firebaseAnalyticsHelper.logEvent("Application_started")


        logEvent("splash_start")
        binding.apply {
            umpManager = UmpManager(this@SplashActivity)
            // The first timer starts immediately, so the bar moves even while remote config and
            // consent are still pending.
            startFirstProgress(this)
            // The continue button appears once both the native and the interstitial request have answered
            showContinueButtonListener = {
                if (adResponseCounter == 2) {
                    showContinueButton(this, delay = 3000L)
                }
            }
            // On consent success, ads are requested and the bar jumps to the second half. On
            // failure, no ads are requested: the ad space is reserved from the last saved slot and
            // the button appears after 3 s. In both cases `concent` is set to the outcome.
            umpListener = {
                concent = if (it) {
                    requestingAdFlow()
                    startSecondHalfOfProgress(this@apply)
                    true
                } else {
                    handleNativeLayout(this@apply)
                    showContinueButton(this@apply, delay = 3000L)
                    false
                }
            }

            // Both flags are read once here and captured by the click listener, so preference
            // changes made later during this screen are not seen by continueFun.
            val isPasswordSetup = SharedPref(this@SplashActivity).isPasswordSetup
            val isPasswordUse = SharedPref(this@SplashActivity).isUsePassword


            binding.continueBtn.setOnClickListener {

                singleClick {

                    continueFun(isPasswordSetup, isPasswordUse)
                }


            }
            // Only online, non-pro users go through remote config and consent. Everyone else gets
            // both native cards removed and the button after 3 s, and this path never triggers
            // umpListener or requests ads.
            if (isNetworkAvailable(this@SplashActivity) && !checkIfUserIsPro(this@SplashActivity)) {
                initializeRemoteConfig({
                    Timber.tag("remote").e("onCreate: $it")
                    // When checkConsentOrNot returns false, the default shared preferences are
                    // wiped before the form is initialized. The form is initialized in both
                    // branches. If umpManager were null, `null == false` is false, so the else
                    // branch runs and its safe call does nothing.
                    if (umpManager?.checkConsentOrNot() == false) {
                        PreferenceManager.getDefaultSharedPreferences(this@SplashActivity).edit()
                            .clear().apply()
                        umpManager?.initializeUmpForm()
                    } else {
                        umpManager?.initializeUmpForm()
                    }

                }, {
                    // If remote config fails, no consent form or ads follow; the screen reserves
                    // ad space and shows the button after 3 s.
                    handleNativeLayout(this)
                    showContinueButton(this, delay = 3000L)
                })
            } else {
                nativeCardBottom.beGone()
                nativeCardTop.beGone()
                showContinueButton(this, delay = 3000L)
            }

        }

        // Back press does not return anywhere: it finishes every activity in the task, removes the
        // task and ends the process with status 0.
        onBackPressedDispatcher.addCallback {

            finishAffinity()
            finishAndRemoveTask()
            exitProcess(0)
        }
    }


    override fun onResume() {
        super.onResume()

        // Runs only when the user returns after clicking the native ad. The flag is reset first,
        // so each click causes a single reload of a fresh native into the slot chosen by the
        // current remote setting. Unlike requestingAdFlow, this never touches adResponseCounter.
        if (admobNative.nativeAdClicked) {
            admobNative.nativeAdClicked = false
            binding.apply {
                // "top" and "on" behave identically and use the top card and frame. "bottom" uses
                // the bottom pair. Any other value falls back to the saved-slot layout.
                when (RemoteDataConfig.remoteAdSettings.splash_native.value) {
                    "top" -> {
                        // The card swap is posted to the main dispatcher. A load failure then
                        // hides both cards.
                        CoroutineScope(Dispatchers.Main).launch {
                            nativeCardTop.beVisible()
                            nativeCardBottom.beGone()
                        }
                        admobNative.loadNativeAd1OnDemand(
                            context = this@SplashActivity,
                            nativeAdId = RemoteDataConfig.admobSplashNativeId,
                            loaded = {
                                admobNative.showNativeAd1(
                                    layoutInflater = layoutInflater,
                                    adLayout = R.layout.admob_native_ad_with_media,
                                    shimmer = nativeCardTop,
                                    parent = nativeFrameTop,
                                    nativeShown = {},
                                    nativeFailed = {}
                                )
                            },
                            failed = {
                                nativeCardTop.beGone()
                                nativeCardBottom.beGone()
                            }
                        )

                    }

                    "on" -> {
                        CoroutineScope(Dispatchers.Main).launch {
                            nativeCardTop.beVisible()
                            nativeCardBottom.beGone()
                        }
                        admobNative.loadNativeAd1OnDemand(
                            context = this@SplashActivity,
                            nativeAdId = RemoteDataConfig.admobSplashNativeId,
                            loaded = {
                                admobNative.showNativeAd1(
                                    layoutInflater = layoutInflater,
                                    adLayout = R.layout.admob_native_ad_with_media,
                                    shimmer = nativeCardTop,
                                    parent = nativeFrameTop,
                                    nativeShown = {},
                                    nativeFailed = {}
                                )
                            },
                            failed = {
                                nativeCardTop.beGone()
                                nativeCardBottom.beGone()
                            }
                        )

                    }

                    "bottom" -> {
                        CoroutineScope(Dispatchers.Main).launch {
                            nativeCardTop.beGone()
                            nativeCardBottom.beVisible()
                        }
                        admobNative.loadNativeAd1OnDemand(
                            context = this@SplashActivity,
                            nativeAdId = RemoteDataConfig.admobSplashNativeId,
                            loaded = {
                                admobNative.showNativeAd1(
                                    layoutInflater = layoutInflater,
                                    adLayout = R.layout.admob_native_ad_with_media,
                                    shimmer = nativeCardBottom,
                                    parent = nativeFrameBottom,
                                    nativeShown = {},
                                    nativeFailed = {}
                                )
                            },
                            failed = {
                                nativeCardTop.beGone()
                                nativeCardBottom.beGone()
                            }
                        )

                    }

                    else -> {
                        handleNativeLayout(binding)
                    }
                }
            }
        }
    }


    /**
     * Clears the shared listener and timer before calling super. Both live in the companion and
     * capture this activity's binding, so they would otherwise keep acting on a destroyed screen.
     */
    override fun onDestroy() {
        umpListener = null
        cdt2?.cancel()
        cdt2 = null
        super.onDestroy()
    }

    /**
     * Called only from umpListener after successful consent. It makes one native decision and one
     * interstitial decision, and each decision increments adResponseCounter exactly once on every
     * path shown, including skips. It also fetches an app-open ad, which is not counted.
     */
    private fun requestingAdFlow() {

        binding.apply {

            // The native ad is requested only when the network is up and verifyInstallerId passes.
            // Otherwise the native slot still counts as answered at the bottom of this if.
            if (isNetworkAvailable(this@SplashActivity) && verifyInstallerId(this@SplashActivity)) {
                when (RemoteDataConfig.remoteAdSettings.splash_native.value) {
                    "top" -> {
                        // Saves the chosen slot so handleNativeLayout can reserve the same space
                        // on later launches where no ad is requested.
                        SharedPref(this@SplashActivity).setLastSplashNative("top")
                        CoroutineScope(Dispatchers.Main).launch {
                            binding.nativeCardTop.beVisible()
                            binding.nativeCardBottom.beGone()
                        }
                        // Both the loaded and failed callbacks increment the counter and poke the
                        // listener. On success this happens before the ad is drawn, so the button
                        // timer can start while the native is still rendering.
                        admobNative.loadNativeAd1OnDemand(
                            context = this@SplashActivity,
                            nativeAdId = RemoteDataConfig.admobSplashNativeId,
                            loaded = {
                                adResponseCounter++
                                showContinueButtonListener?.invoke()
                                admobNative.showNativeAd1(
                                    layoutInflater = layoutInflater,
                                    adLayout = R.layout.admob_native_ad_with_media,
                                    shimmer = binding.nativeCardTop,
                                    parent = binding.nativeFrameTop,
                                    nativeShown = {},
                                    nativeFailed = {}
                                )
                            },
                            failed = {
                                CoroutineScope(Dispatchers.Main).launch {
                                    binding.nativeCardTop.beGone()
                                    binding.nativeCardBottom.beGone()
                                }
                                adResponseCounter++
                                showContinueButtonListener?.invoke()
                            }
                        )

                    }

                    "on" -> {
                        SharedPref(this@SplashActivity).setLastSplashNative("on")
                        CoroutineScope(Dispatchers.Main).launch {
                            binding.nativeCardTop.beVisible()
                            binding.nativeCardBottom.beGone()
                        }
                        admobNative.loadNativeAd1OnDemand(
                            context = this@SplashActivity,
                            nativeAdId = RemoteDataConfig.admobSplashNativeId,
                            loaded = {
                                adResponseCounter++
                                showContinueButtonListener?.invoke()
                                admobNative.showNativeAd1(
                                    layoutInflater = layoutInflater,
                                    adLayout = R.layout.admob_native_ad_with_media,
                                    shimmer = binding.nativeCardTop,
                                    parent = binding.nativeFrameTop,
                                    nativeShown = {},
                                    nativeFailed = {}
                                )
                            },
                            failed = {
                                CoroutineScope(Dispatchers.Main).launch {
                                    binding.nativeCardTop.beGone()
                                    binding.nativeCardBottom.beGone()
                                }
                                adResponseCounter++
                                showContinueButtonListener?.invoke()
                            }
                        )

                    }

                    "bottom" -> {
                        SharedPref(this@SplashActivity).setLastSplashNative("bottom")
                        CoroutineScope(Dispatchers.Main).launch {
                            nativeCardTop.beGone()
                            nativeCardBottom.beVisible()
                        }
                        admobNative.loadNativeAd1OnDemand(
                            context = this@SplashActivity,
                            nativeAdId = RemoteDataConfig.admobSplashNativeId,
                            loaded = {
                                adResponseCounter++
                                showContinueButtonListener?.invoke()
                                admobNative.showNativeAd1(
                                    layoutInflater = layoutInflater,
                                    adLayout = R.layout.admob_native_ad_with_media,
                                    shimmer = binding.nativeCardBottom,
                                    parent = binding.nativeFrameBottom,
                                    nativeShown = {},
                                    nativeFailed = {}
                                )
                            },
                            failed = {
                                CoroutineScope(Dispatchers.Main).launch {
                                    binding.nativeCardTop.beGone()
                                    binding.nativeCardBottom.beGone()
                                }
                                adResponseCounter++
                                showContinueButtonListener?.invoke()
                            }
                        )

                    }

                    else -> {
                        // An unrecognized setting keeps the top card's space as invisible without
                        // requesting anything, and still counts as one response.
                        nativeCardTop.beInVisible()
                        nativeCardBottom.beGone()
                        adResponseCounter++
                        showContinueButtonListener?.invoke()
                    }
                }
            } else {
                // Offline or unverified installs skip the native but still count it, so the button
                // can appear once the interstitial path answers.
                adResponseCounter++
                showContinueButtonListener?.invoke()
            }

            // The interstitial follows the same rule, loading only when the flag is "on", the
            // network is up and the installer is verified. Loaded, failed and skipped all count
            // once.
            if (RemoteDataConfig.remoteAdSettings.splash_inter.value == "on" && isNetworkAvailable(
                    this@SplashActivity
                ) && verifyInstallerId(this@SplashActivity)
            ) {
                admobInters.loadInterstitialAd1(
                    this@SplashActivity,
                    RemoteDataConfig.admobInterSplashId,
                    loadListener = {
                        adResponseCounter++
                        showContinueButtonListener?.invoke()

                    },
                    failedListener = {

                        adResponseCounter++
                        showContinueButtonListener?.invoke()
                    }
                )
            } else {
                adResponseCounter++
                showContinueButtonListener?.invoke()
            }
            // The app-open fetch has an empty listener and does not affect adResponseCounter, so
            // the button never waits for it.
            if (RemoteDataConfig.remoteAdSettings.app_open.value == "on") {
                val appClass = MaxApp.appOpenClass
                appClass?.fetchAd(listener = {
                })
            }

        }
    }

    /**
     * Makes the button visible after `delay` ms via afterDelay. Repeated calls only set it visible
     * again.
     */
    fun showContinueButton(binding: ActivitySplashBinding, delay: Long) {
        afterDelay(delay) {

            binding.apply {
                continueBtn.beVisible()
            }


        }
    }


    /**
     * Reserves space for the native ad without loading one, based on the slot saved by
     * requestingAdFlow. "bottom" makes the bottom card invisible (taking space) and removes the
     * top. Every other value, including null on first launch, keeps the top card's space instead.
     */
    private fun handleNativeLayout(binding: ActivitySplashBinding) {

        val lastSplashNative = SharedPref(this).checkLastSplashNative()
        if (lastSplashNative != null) {
            when (lastSplashNative) {
                "top" -> {
                    binding.nativeCardTop.beInVisible()
                    binding.nativeCardBottom.beGone()
                }

                "on" -> {
                    binding.nativeCardTop.beInVisible()
                    binding.nativeCardBottom.beGone()
                }

                "bottom" -> {
                    binding.nativeCardTop.beGone()
                    binding.nativeCardBottom.beInVisible()
                }

                else -> {
                    binding.nativeCardTop.beInVisible()
                    binding.nativeCardBottom.beGone()
                }
            }
        } else {
            binding.nativeCardTop.beInVisible()
            binding.nativeCardBottom.beGone()
        }
    }


    // Main function to initialize Firebase remote config
    private fun initializeRemoteConfig(
        listener: (RemoteAdSettings) -> Unit,
        failedListener: () -> Unit
    ) {
        // Settings come back through `listener`, and any failure calls `failedListener`. The call
        // runs in lifecycleScope, so it is cancelled if the activity is destroyed first.
        logger.d("Request New Remote Config")

        lifecycleScope.launch {
            remoteConfigManager.getSplashRemoteConfig(
                { settings -> listener(settings) },
                { failedListener() }
            )
        }
    }


    /**
     * Drives the first phase over 20 s, ticking every 100 ms, from 1% toward 49%, while consent is
     * pending.
     */
    private fun startFirstProgress(binding: ActivitySplashBinding) {
        binding.apply {
            txtProgress.text = "1%"
            loadingProgress.progress = 1
            cdt2 = object : CountDownTimer(20000, 100) {
                override fun onTick(millisUntilFinished: Long) {
                    // Moves from 1% up to 49% while the consent flow is pending
                    val progress = (1 + (20000 - millisUntilFinished) * 48 / 20000).toInt()
                    txtProgress.text = "$progress%"
                    loadingProgress.progress = progress
                }

                // Finishing does nothing, so if consent never answers, the bar stays at its last
                // ticked value below 50%.
                override fun onFinish() {}
            }.start()
        }
    }

    private fun startSecondHalfOfProgress(binding: ActivitySplashBinding) {
        // Stops the first timer before resetting to 50%, so the two timers don't both write to the
        // bar.
        cdt2?.cancel()
        binding.apply {
            txtProgress.text = "50%"
            loadingProgress.progress = 50
            cdt = object : CountDownTimer(20000, 100) {
                override fun onTick(millisUntilFinished: Long) {
                    // Example: with 10000 ms left, 50 + 10000 * 50 / 20000 = 75.
                    val progress = (50 + (20000 - millisUntilFinished) * 50 / 20000).toInt()
                    txtProgress.text = "$progress%"
                    loadingProgress.progress = progress
                }

                // Ticks stop before reaching 100, so the final value is set here.
                override fun onFinish() {
                    txtProgress.text = "100%"
                    loadingProgress.progress = 100
                }
            }.start()
        }
    }

    /**
     * Reads the saved color from preferences and paints both the root view and the status bar with
     * it.
     */
    private fun setBackgroundColor() {
        val colorAttr = SharedPref(this).bgColor
        binding.root.setBackgroundColor(colorAttr)
        window.statusBarColor = colorAttr

    }

    /**
     * First-run users go to LanguageActivity if that flag is "on", else to ThemeActivity if its
     * flag is "on". Those two routes clear userFirstTime and finish this screen. Every other case
     * clears userFirstTime and routes by password and premium settings without finishing.
     */
    fun continueFun(isPasswordSetup: Boolean, isPasswordUse: Boolean) {
        if (SharedPref(this@SplashActivity).userFirstTime && RemoteDataConfig.remoteAdSettings.language_after_splash.value == "on") {
            val intent = Intent(this@SplashActivity, LanguageActivity::class.java)
            // Each route passes "showInter" as true only when splash_inter is "on", leaving the
            // decision to show the interstitial to the next screen.
            intent.putExtra("showInter", RemoteDataConfig.remoteAdSettings.splash_inter.value == "on")
            startActivity(intent)
            SharedPref(this@SplashActivity).userFirstTime = false
            finish()
        } else if (SharedPref(this@SplashActivity).userFirstTime && RemoteDataConfig.remoteAdSettings.theme_after_splash.value == "on") {
            val intent = Intent(this@SplashActivity, ThemeActivity::class.java)
            intent.putExtra("showInter", RemoteDataConfig.remoteAdSettings.splash_inter.value == "on")
            startActivity(intent)
            SharedPref(this@SplashActivity).userFirstTime = false
            finish()
        } else {
            SharedPref(this@SplashActivity).userFirstTime = false
            // Password in use and set up leads to login, through PremiumActivity with nextToGo
            // "LoginActivity" when the premium screen is "on" and the user is not pro. Password in
            // use but not set up, or not in use, leads to the dashboard, through PremiumActivity
            // with nextToGo "DiaryWriterActivity" under the same premium condition.
            if (isPasswordUse) {

                if (isPasswordSetup) {
                    // checkIfUserIsPro is re-evaluated here, so a user who became pro since launch
                    // skips the premium screen.
                    if (RemoteDataConfig.remoteAdSettings.premium_screen.value == "on" && !checkIfUserIsPro(
                            this@SplashActivity
                        )
                    ) {
                        val intent = Intent(this@SplashActivity, PremiumActivity::class.java)
                        intent.putExtra("nextToGo", "LoginActivity")
                        intent.putExtra("showInter", RemoteDataConfig.remoteAdSettings.splash_inter.value == "on")
                        startActivity(intent)

                    } else {
                        val intent =
                            Intent(this@SplashActivity, LoginPasswordActivity::class.java)
                        intent.putExtra("showInter", RemoteDataConfig.remoteAdSettings.splash_inter.value == "on")
                        startActivity(intent)

                    }
                } else {
                    if (RemoteDataConfig.remoteAdSettings.premium_screen.value == "on" && !checkIfUserIsPro(
                            this@SplashActivity
                        )
                    ) {
                        val intent = Intent(this@SplashActivity, PremiumActivity::class.java)
                        intent.putExtra("nextToGo", "DiaryWriterActivity")
                        intent.putExtra("showInter", RemoteDataConfig.remoteAdSettings.splash_inter.value == "on")
                        startActivity(intent)

                    } else {
                        startActivity(
                            Intent(
                                this@SplashActivity,
                                DashboardActivity::class.java
                            ).putExtra("showInter", RemoteDataConfig.remoteAdSettings.splash_inter.value == "on")
                        )
                    }
                }
            } else {
                if (RemoteDataConfig.remoteAdSettings.premium_screen.value == "on" && !checkIfUserIsPro(
                        this@SplashActivity
                    )
                ) {
                    val intent = Intent(this@SplashActivity, PremiumActivity::class.java)
                    intent.putExtra("nextToGo", "DiaryWriterActivity")
                    intent.putExtra("showInter", RemoteDataConfig.remoteAdSettings.splash_inter.value == "on")
                    startActivity(intent)

                } else {
                    startActivity(
                        Intent(
                            this@SplashActivity,
                            DashboardActivity::class.java
                        ).putExtra("showInter", RemoteDataConfig.remoteAdSettings.splash_inter.value == "on")
                    )
                }
            }
        }

    }


}
