/*
 * Shows the lock screen that must be passed before DashboardActivity opens, accepting a
 * fingerprint, a pattern, a four-digit PIN or a text password according to SharedPref settings.
 * onCreate does several things in order. For non-pro users who arrive with the showInter extra, it
 * may first show an interstitial; otherwise it offers the fingerprint dialog at once. It then
 * applies the background color, wires the listeners and chooses which input view is visible. Each
 * successful check starts DashboardActivity and finishes this activity, and PIN and pattern input
 * are matched against the stored password in List.toString form.
 */
package com.elneren.main.ui.main

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import com.itsxtt.patternlock.PatternLockView
import com.elneren.ads.loading.AdmobLoadingDialog
import com.elneren.ads.utils.Constants.INTER_DELAY
import com.elneren.firebase.config.RemoteDataConfig
import com.elneren.lib.extension.beGone
import com.elneren.lib.extension.beInVisible
import com.elneren.lib.extension.beVisible
import com.elneren.main.R
import com.elneren.main.data.enums.LockType
import com.elneren.main.data.utils.afterDelay
import com.elneren.main.data.utils.checkIfUserIsPro
import com.elneren.main.data.utils.dismissAdLoadingDialog
import com.elneren.main.data.utils.moveToPremiumActivity
import com.elneren.main.data.utils.showAdLoadingDialog
import com.elneren.main.data.utils.showSnackBar
import com.elneren.main.data.utils.singleClick
import com.elneren.main.data.utils.SharedPref
import com.elneren.main.databinding.ActivityLoginPassowrdBinding
import com.elneren.main.ui.base.BaseActivity
import me.aflak.libraries.callback.FingerprintDialogCallback
import me.aflak.libraries.dialog.DialogAnimation
import me.aflak.libraries.dialog.FingerprintDialog
import kotlin.system.exitProcess

class LoginPasswordActivity : BaseActivity<ActivityLoginPassowrdBinding>() {
    /**
     * Set back to 0 when the PIN is cleared or rejected.
     */
    var counter = 0
    /**
     * Digits typed on the PIN pad, in order, at most four because every digit button checks size <
     * 4 before adding.
     */
    private val passArrayList = ArrayList<String>()
    /**
     * True while the PIN box shows asterisks, false while it shows the typed digits; hideAndShow
     * flips it.
     */
    var enable = true
    /**
     * Created at the start of onCreate so the ad callbacks and onResume can dismiss it.
     */
    lateinit var adLoadingDialog: AdmobLoadingDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adLoadingDialog = AdmobLoadingDialog(this)
        logEvent("lock_after_splash")
        // Pro users skip all ad handling and go straight to the automatic fingerprint prompt.
        if (!this.checkIfUserIsPro()) {
            val bundle = intent.extras
            // Null when the intent has no extras, and the == true check below treats null the same
            // as false.
            val fromDashBoard = bundle?.getBoolean("showInter")
            // The ad path runs only when the caller asked for it and an ad is already loaded. In
            // that case autoFingerPrintScanner is not called, so the fingerprint dialog is not
            // shown automatically.
            if (fromDashBoard == true && admobInters.isAdLoaded1) {
                showAdLoadingDialog(adLoadingDialog)
                if (admobInters.isAdLoaded1) {
                    // Waits INTER_DELAY before showing, then marks the ad ready so onResume can
                    // also attempt to show it.
                    afterDelay(INTER_DELAY) {
                        admobInters.isAdmobReady = "ready"
                        admobInters.admobInterstitialAd1?.let {
                            // The loading dialog is dismissed on impression or failure; dismissal
                            // of the ad itself does nothing here.
                            this@LoginPasswordActivity.admobInters
                                .showAdmobInterAfterCache(
                                    this@LoginPasswordActivity,
                                    1,
                                    it,
                                    isActivityRunning(),
                                    impressionListener = {
                                        dismissAdLoadingDialog(adLoadingDialog)
                                    },
                                    dismissedListener = {},
                                    failedListener = {
                                        dismissAdLoadingDialog(adLoadingDialog)
                                    }
                                )
                        }
                    }
                } else {
                    // The first lambda runs on successful load and shows the ad; the second runs
                    // on failure.
                    admobInters.loadInterstitialAd2(
                        this, RemoteDataConfig.admobInterDashId, {
                            admobInters.isAdmobReady = "ready"
                            admobInters.admobInterstitialAd1?.let {
                                this@LoginPasswordActivity.admobInters
                                    .showAdmobInterAfterCache(
                                        this@LoginPasswordActivity,
                                        1,
                                        it,
                                        isActivityRunning(),
                                        impressionListener = {
                                            dismissAdLoadingDialog(adLoadingDialog)
                                        },
                                        dismissedListener = {},
                                        failedListener = {
                                            dismissAdLoadingDialog(adLoadingDialog)
                                        }
                                    )
                            }
                        },
                        {
                            // On load failure the loading dialog is closed and the user is sent to
                            // the premium screen instead.
                            dismissAdLoadingDialog(adLoadingDialog)
                            moveToPremiumActivity()
                        }
                    )
                }
            } else {
                autoFingerPrintScanner()
            }
        } else {
            autoFingerPrintScanner()
        }
        // Applies the stored background color to the root layout and status bar before any view is
        // shown.
        setSetting()
        binding.forgetPassword.setOnClickListener {
            singleClick {
                // The source extra tells SecurityQuestionActivity it was opened from this screen.
                val intent = Intent(this, SecurityQuestionActivity::class.java)
                intent.putExtra("source", "LoginActivity")
                startActivity(intent)
            }
        }
        binding.usePaswd.setOnClickListener {
            val fingerprintManager = FingerprintManagerCompat.from(this)
            // The button label doubles as mode state: it reads use_fingerprint only while a
            // non-fingerprint input is showing. Switching to fingerprint also requires the app
            // toggle to be "true" and the device to have a sensor with enrolled fingerprints.
            if (binding.usePaswd.text == getString(R.string.use_fingerprint)
                && SharedPref(this).toggleFinger == "true"
                && fingerprintManager.isHardwareDetected && fingerprintManager.hasEnrolledFingerprints()
            ) {
                // Only the animation view is shown; tapping it opens the fingerprint dialog.
                binding.patternLock.beInVisible()
                binding.animationView.beVisible()
                binding.pinLayout.beInVisible()
                binding.enterPaswd.beInVisible()
                binding.loginBtn.beInVisible()
                binding.useTouchId.text = "Please verify your fingerprint"
                // After this, the label no longer equals use_fingerprint, so the next tap takes
                // the else branch and returns to the configured lock.
                binding.usePaswd.text = "Use Password"
            } else {

                // The toggle is stored as the strings "true" and "false", so any other value
                // neither shows this hint nor enables fingerprint.
                if (SharedPref(this).toggleFinger == "false") {
                    binding.usePaswd.showSnackBar("Enable Fingerprint from Mobile Settings to start with Finger Lock")
                }

                // Falls back to whichever lock type was saved. A passwordType matching none of the
                // three LockType names leaves the views unchanged.
                when (SharedPref(this).passwordType) {
                    LockType.PATTERN.toString() -> {
                        binding.patternLock.beVisible()
                        binding.animationView.beInVisible()
                        binding.pinLayout.beInVisible()
                        binding.useTouchId.text = getString(R.string.draw_pattern)
                        binding.usePaswd.text = getString(R.string.use_fingerprint)
                    }
                    LockType.PIN.toString() -> {
                        binding.pinLayout.beVisible()
                        binding.animationView.beInVisible()
                        binding.patternLock.beInVisible()
                        binding.useTouchId.text = getString(R.string.enter_pin)
                        binding.usePaswd.text = getString(R.string.use_fingerprint)
                    }
                    LockType.PASSWORD.toString() -> showPasswordInput(binding)
                }

            }
        }
        binding.animationView.setOnClickListener {
            singleClick {
                // Any toggle value other than "true" shows the not-enabled message rather than the
                // dialog.
                if (SharedPref(this).toggleFinger == "true") {
                    try {
                        showFingerPrintScanner(binding)
                    } catch (e: IllegalStateException) {
                        binding.animationView.showSnackBar("Setup Android Fingerprint Security from Setting and Try Again")
                    }
                } else {
                    binding.animationView.showSnackBar("Fingerprint Lock Not enabled from App")
                }
            }
        }

        // Chooses the starting view. Fingerprint is shown only when the app toggle is on and the
        // device has a sensor with enrolled prints; every other case shows the saved lock type.
        val fingerprintManager = FingerprintManagerCompat.from(this)
        if (SharedPref(this).toggleFinger == "true") {
            if (fingerprintManager.isHardwareDetected && fingerprintManager.hasEnrolledFingerprints()) {
                binding.patternLock.beInVisible()
                binding.animationView.beVisible()
                binding.pinLayout.beInVisible()
                binding.useTouchId.text = getString(R.string.please_verify_your_fingerprint)
                binding.usePaswd.text = getString(R.string.use_password)
            } else {
                when (SharedPref(this).passwordType) {
                    LockType.PATTERN.toString() -> {
                        binding.patternLock.beVisible()
                        binding.animationView.beInVisible()
                        binding.pinLayout.beInVisible()
                        binding.useTouchId.text = getString(R.string.draw_pattern)
                        binding.usePaswd.text = getString(R.string.use_fingerprint)
                    }
                    LockType.PIN.toString() -> {
                        binding.animationView.beInVisible()
                        binding.patternLock.beInVisible()
                        binding.pinLayout.beVisible()
                        binding.useTouchId.text = getString(R.string.enter_pin)
                        binding.usePaswd.text = getString(R.string.use_fingerprint)
                    }
                    LockType.PASSWORD.toString() -> showPasswordInput(binding)
                }
            }
        } else {
            when (SharedPref(this).passwordType) {
                LockType.PATTERN.toString() -> {
                    binding.patternLock.beVisible()
                    binding.animationView.beInVisible()
                    binding.pinLayout.beInVisible()
                    binding.useTouchId.text = getString(R.string.draw_pattern)
                    binding.usePaswd.text = getString(R.string.use_fingerprint)
                }
                LockType.PIN.toString() -> {
                    binding.animationView.beInVisible()
                    binding.patternLock.beInVisible()
                    binding.pinLayout.beVisible()
                    binding.useTouchId.text = getString(R.string.enter_pin)
                    binding.usePaswd.text = getString(R.string.use_fingerprint)
                }
                LockType.PASSWORD.toString() -> showPasswordInput(binding)
            }
        }

        // Wires the PIN keypad; the buttons only matter while pinLayout is visible.
        setUpPinClicks(binding)
        binding.loginBtn.setOnClickListener {
            // An exact string comparison, so leading or trailing spaces in the typed text cause a
            // mismatch.
            if (binding.enterPasd.text.toString() == SharedPref(this).getPassword()) {
                startActivity(Intent(this, DashboardActivity::class.java))
                finish()
            } else {
                // The error is set on enterPaswd while the typed text is read from enterPasd.
                binding.enterPaswd.error = "Invalid password"
            }
        }

        binding.patternLock.setOnPatternListener(object : PatternLockView.OnPatternListener {
            override fun onComplete(ids: ArrayList<Int>): Boolean {
                // The pattern's cell ids are compared in list string form; for example, ids 0, 4,
                // 8 give "[0, 4, 8]", which must equal the stored password exactly.
                if (ids.toString() == SharedPref(this@LoginPasswordActivity).getPassword()) {
                    startActivity(Intent(this@LoginPasswordActivity, DashboardActivity::class.java))
                    finish()
                    // The returned Boolean tells PatternLockView whether the drawn pattern was
                    // accepted.
                    return true
                } else {
                    binding.animationView.showSnackBar("Incorrect Pattern!")
                    return false
                }
            }

        })
    }


    /**
     * Called from onCreate only when no interstitial is being shown, and only opens the dialog
     * when the app toggle is "true".
     */
    private fun autoFingerPrintScanner() {
        if (SharedPref(this).toggleFinger == "true") {
            val binding = getBinding()
            try {
                showFingerPrintScanner(binding)
            } catch (e: IllegalStateException) {
                binding.animationView.showSnackBar("Setup Android Fingerprint Security from Setting and Try Again")
            }
        }


    }


    private fun setUpPinClicks(binding: ActivityLoginPassowrdBinding) {
        binding.appCompatButton1.setOnClickListener {
            // Adds digits only while fewer than four are held, so taps after the fourth digit are
            // ignored until the list is cleared.
            if (passArrayList.size < 4) {
                passArrayList.add("1")
                passNumbers(passArrayList)
            }


        }
        binding.appCompatButton2.setOnClickListener {
            if (passArrayList.size < 4) {
                passArrayList.add("2")
                passNumbers(passArrayList)
            }
        }
        binding.appCompatButton3.setOnClickListener {
            if (passArrayList.size < 4) {
                passArrayList.add("3")
                passNumbers(passArrayList)
            }
        }
        binding.appCompatButton4.setOnClickListener {
            if (passArrayList.size < 4) {
                passArrayList.add("4")
                passNumbers(passArrayList)
            }
        }
        binding.appCompatButton5.setOnClickListener {
            if (passArrayList.size < 4) {
                passArrayList.add("5")
                passNumbers(passArrayList)
            }
        }
        binding.appCompatButton6.setOnClickListener {
            if (passArrayList.size < 4) {
                passArrayList.add("6")
                passNumbers(passArrayList)
            }
        }
        binding.appCompatButton7.setOnClickListener {
            if (passArrayList.size < 4) {
                passArrayList.add("7")
                passNumbers(passArrayList)
            }
        }
        binding.appCompatButton8.setOnClickListener {
            if (passArrayList.size < 4) {
                passArrayList.add("8")
                passNumbers(passArrayList)
            }
        }
        binding.appCompatButton9.setOnClickListener {
            if (passArrayList.size < 4) {
                passArrayList.add("9")
                passNumbers(passArrayList)
            }
        }
        // This button enters the digit 0.
        binding.appCompatButton11.setOnClickListener {
            if (passArrayList.size < 4) {
                passArrayList.add("0")
                passNumbers(passArrayList)
            }
        }
        // Clears all typed digits, restores the heading, empties the box through passNumbers' else
        // branch and hides the eye icon.
        binding.appCompatButton12.setOnClickListener {
            getBinding().useTouchId.text = getString(R.string.enter_pin)
            passArrayList.clear()
            passNumbers(passArrayList)
            counter = 0
            binding.hideAndShow.beGone()
        }
        binding.hideAndShow.setOnClickListener {
            // Reveals the digits separated by spaces; for example, ["1","2","3"] becomes "1 2 3",
            // matching the spacing of the asterisk masks.
            if (enable) {
                enable = false
                getBinding().pincodeBox.text = passArrayList.joinToString(separator = " ")
                getBinding().hideAndShow.setImageResource(R.drawable.eye_icon_show)
            } else {
                enable = true
                getBinding().hideAndShow.setImageResource(R.drawable.eye_icon_hide)
                // Re-masks with one asterisk per typed digit, and an empty box when none are
                // typed.
                when (passArrayList.size) {
                    1 -> getBinding().pincodeBox.text = "*"
                    2 -> getBinding().pincodeBox.text = "* *"
                    3 -> getBinding().pincodeBox.text = "* * *"
                    4 -> getBinding().pincodeBox.text = "* * * *"
                    else -> getBinding().pincodeBox.text = ""
                }
            }
        }
    }

    override fun setBinding(layoutInflater: LayoutInflater) =
        ActivityLoginPassowrdBinding.inflate(layoutInflater)

    /**
     * Opens the fingerprint dialog only when FingerprintDialog reports availability; otherwise it
     * shows a hint. Any exception while building or showing the dialog is caught here and reported
     * with the same hint.
     */
    fun showFingerPrintScanner(binding: ActivityLoginPassowrdBinding) {
        if (FingerprintDialog.isAvailable(this)) {
            try {
                FingerprintDialog.initialize(this).title(getString(R.string.finger_print_scan))
                    .message(getString(R.string.please_scan_your))
                    .enterAnimation(DialogAnimation.Enter.RIGHT)
                    .exitAnimation(DialogAnimation.Exit.RIGHT).circleScanningColor(R.color.colorAccent)
                    .callback(object : FingerprintDialogCallback {
                        // A matched fingerprint opens the dashboard directly, without checking any
                        // password.
                        override fun onAuthenticationSucceeded() {
                            startActivity(Intent(this@LoginPasswordActivity, DashboardActivity::class.java))
                            finish()
                        }

                        // Cancelling the dialog swaps the screen to the saved lock type, so the
                        // user can still unlock another way.
                        override fun onAuthenticationCancel() {
                            if (SharedPref(this@LoginPasswordActivity).toggleFinger == "false") {
                                binding.usePaswd.showSnackBar("Enable Fingerprint from Mobile Settings to start with Finger Lock")
                            }

                            when (SharedPref(this@LoginPasswordActivity).passwordType) {
                                LockType.PIN.toString() -> {
                                    binding.animationView.beInVisible()
                                    binding.patternLock.beInVisible()
                                    binding.pinLayout.beVisible()
                                    binding.useTouchId.text = getString(R.string.enter_pin)
                                    binding.usePaswd.text = getString(R.string.use_fingerprint)
                                }
                                LockType.PATTERN.toString() -> {
                                    binding.patternLock.beVisible()
                                    binding.animationView.beInVisible()
                                    binding.pinLayout.beInVisible()
                                    binding.useTouchId.text = getString(R.string.draw_pattern)
                                    binding.usePaswd.text = getString(R.string.use_fingerprint)
                                }
                                LockType.PASSWORD.toString() -> showPasswordInput(binding)
                            }
                        }
                    }).show()
            } catch (e: Exception) {
                binding.animationView.showSnackBar("Enable Fingerprint from Mobile Settings to start with Finger Lock")
            }
        } else {
            binding.animationView.showSnackBar("Enable Fingerprint from Mobile Settings to start with Finger Lock")
        }
    }


    // A text password (set in SetPasswordActivity) is typed into the field and checked by loginBtn.
    private fun showPasswordInput(binding: ActivityLoginPassowrdBinding) {
        // Hides every other input, so only the text field and login button remain.
        binding.animationView.beInVisible()
        binding.patternLock.beInVisible()
        binding.pinLayout.beInVisible()
        binding.enterPaswd.beVisible()
        binding.loginBtn.beVisible()
        binding.useTouchId.text = getString(R.string.enter_your_password)
        binding.usePaswd.text = getString(R.string.use_fingerprint)
    }

    /**
     * Receives passArrayList itself, so clearing arraylist below also empties the keypad's list.
     * Each call re-shows the eye icon in its masked state and redraws the asterisks.
     */
    private fun passNumbers(arraylist: ArrayList<String>) {
        getBinding().hideAndShow.beVisible()
        getBinding().hideAndShow.setImageResource(R.drawable.eye_icon_hide)
        when (arraylist.size) {
            1 -> getBinding().pincodeBox.text = "*"
            2 -> getBinding().pincodeBox.text = "* *"
            3 -> getBinding().pincodeBox.text = "* * *"
            // The fourth digit triggers the check. For example, digits 1, 2, 3, 4 give "[1, 2, 3,
            // 4]", which must equal the stored password string.
            4 -> {
                getBinding().pincodeBox.text = "* * * *"
                if (arraylist.size > 3) {
                    if (arraylist.toString() == SharedPref(this).getPassword()) {
                        startActivity(Intent(this, DashboardActivity::class.java))
                        finish()
                    } else {
                        // On a wrong PIN, the box, eye icon and digit list are reset so a fresh
                        // four-digit attempt can start.
                        getBinding().useTouchId.showSnackBar("Wrong Pin.")
                        getBinding().pincodeBox.text = ""
                        getBinding().hideAndShow.beGone()
                        arraylist.clear()
                        counter = 0
                    }
                }
            }
            else -> getBinding().pincodeBox.text = ""
        }
    }

    fun setSetting() {
        // bgColor is passed straight to setBackgroundColor, so it is used as a color int, not a
        // resource id.
        val bgColor = SharedPref(this).bgColor
        getBinding().loginRoot.setBackgroundColor(bgColor)
        window.statusBarColor = bgColor

    }

    /**
     * Back does not return to any earlier screen: it finishes the task and ends the process with
     * status 0.
     */
    override fun onBackPressed() {
        finishAffinity()
        finishAndRemoveTask()
        exitProcess(0)
    }

    override fun onResume() {
        super.onResume()
        // Shows the interstitial again only after onCreate's ad path has set the flag to "ready",
        // after the same INTER_DELAY wait.
        if (admobInters.isAdmobReady == "ready") {
            afterDelay(INTER_DELAY) {
                admobInters.admobInterstitialAd1?.let {
                    this@LoginPasswordActivity.admobInters.showAdmobInterAfterCache(
                        this@LoginPasswordActivity,
                        1,
                        it,
                        isActivityRunning(),
                        impressionListener = {
                            dismissAdLoadingDialog(adLoadingDialog)
                        },
                        dismissedListener = {},
                        failedListener = {
                            dismissAdLoadingDialog(adLoadingDialog)
                        }
                    )
                }
            }
        }
    }


}
