/*
 * Screen for turning the app's password lock and fingerprint unlock on or off, with each choice
 * saved through SharedPref. onCreate may first show an interstitial ad to non-pro users when the
 * intent carries "showInter". It then applies the saved background colour and title and wires the
 * click listeners. onResume re-reads the saved flags into both switches, so returning from
 * SetPasswordNewActivity refreshes them. The password switch enables the lock only if a password
 * already exists, and fingerprint needs hardware, an enrolled finger and a password; otherwise the
 * switch is reverted or setup is opened.
 */
package com.elneren.main.ui.main

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import com.elneren.ads.loading.AdmobLoadingDialog
import com.elneren.ads.utils.Constants.INTER_DELAY
import com.elneren.firebase.config.RemoteDataConfig
import com.elneren.main.R
import com.elneren.main.data.utils.SharedPref
import com.elneren.main.data.utils.afterDelay
import com.elneren.main.data.utils.checkIfUserIsPro
import com.elneren.main.data.utils.dismissAdLoadingDialog
import com.elneren.main.data.utils.moveToPremiumActivity
import com.elneren.main.data.utils.showAdLoadingDialog
import com.elneren.main.data.utils.showSnackBar
import com.elneren.main.databinding.ActivityLockSettingBinding
import com.elneren.main.ui.base.BaseActivity
import me.aflak.libraries.callback.FingerprintDialogCallback

class LockSettingActivity : BaseActivity<ActivityLockSettingBinding>(), FingerprintDialogCallback {

    override fun setBinding(layoutInflater: LayoutInflater): ActivityLockSettingBinding {
        return ActivityLockSettingBinding.inflate(layoutInflater)
    }

    /**
     * Created in onCreate before any ad call, because every ad callback below dismisses this same
     * dialog.
     */
    lateinit var adLoadingDialog: AdmobLoadingDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adLoadingDialog = AdmobLoadingDialog(this)
        if (!checkIfUserIsPro(this)) {
            // Callers can ask for an interstitial to be shown when this screen opens
            if (intent.extras != null) {
                if (intent.getBooleanExtra("showInter", false)) {
                    showAdLoadingDialog(adLoadingDialog)
                    // There are two paths. If the cached ad is loaded, the code waits INTER_DELAY
                    // and then shows it. Otherwise it loads the ad now and shows it once loading
                    // succeeds.
                    if (admobInters.isAdLoaded2) {
                        afterDelay(INTER_DELAY) {
                            admobInters.isAdmobReady = "ready"
                            val interstitialAd = admobInters.admobInterstitialAd2
                            if (interstitialAd != null) {
                                // Of the three callbacks, the first only dismisses the loading
                                // dialog, the middle one does nothing, and the third also opens
                                // the premium screen.
                                admobInters.showAdmobInterAfterCache(this@LockSettingActivity,
                                    2, interstitialAd, isActivityRunning(),
                                    {
                                        dismissAdLoadingDialog(adLoadingDialog)
                                    }, {}, {
                                        dismissAdLoadingDialog(adLoadingDialog)
                                        moveToPremiumActivity(this@LockSettingActivity)
                                    })
                            }
                        }
                    } else {
                        // If the second lambda runs instead of the first, nothing is shown; the
                        // dialog is dismissed and the premium screen opens.
                        admobInters.loadInterstitialAd2(this@LockSettingActivity, RemoteDataConfig.admobInterDashId, {
                            admobInters.isAdmobReady = "ready"
                            val interstitialAd = admobInters.admobInterstitialAd2
                            if (interstitialAd != null) {
                                admobInters.showAdmobInterAfterCache(this@LockSettingActivity,
                                    2, interstitialAd, isActivityRunning(),
                                    {
                                        dismissAdLoadingDialog(adLoadingDialog)
                                    }, {}, {
                                        dismissAdLoadingDialog(adLoadingDialog)
                                        moveToPremiumActivity(this@LockSettingActivity)
                                    })
                            }
                        }, {
                            dismissAdLoadingDialog(adLoadingDialog)
                            moveToPremiumActivity(this@LockSettingActivity)
                        })
                    }
                }
            }
        }
        // Runs for every user, pro or not, whether or not an ad path was started above.
        setSetting()
        setClickListeners(binding)
    }

    fun setSetting() {
        // The same bgColor is used for the root view and the status bar so they match.
        binding.root.setBackgroundColor(SharedPref(this).bgColor)
        binding.toolbar.activityTitle.text = getString(R.string.set_diary_lockk)
        window.statusBarColor = SharedPref(this).bgColor
    }

    override fun onResume() {
        super.onResume()
        // Done here rather than in onCreate so the switches re-sync with stored state each time
        // the screen returns to the foreground.
        setSwitchFun()
    }

    private fun setSwitchFun() {
        binding.passwordSwitch.isChecked = SharedPref(this).isUsePassword
        // toggleFinger is stored as a string, and only the exact value "true" shows as on; any
        // other value shows as off.
        binding.passwordSwitchFinger.isChecked = SharedPref(this).toggleFinger == "true"
    }

    private fun setClickListeners(binding: ActivityLockSettingBinding) = binding.apply {
        passwordSwitch.setOnClickListener {
            // isChecked already holds the new state when this runs. Without a password, turning
            // the switch on only opens setup and saves nothing. The switch stays checked until
            // onResume resets it from isUsePassword.
            if (passwordSwitch.isChecked) {
                if (SharedPref(this@LockSettingActivity).isPasswordSetup) {
                    SharedPref(this@LockSettingActivity).setUsePassword(true)
                } else {
                    val switchIntent = Intent(this@LockSettingActivity, SetPasswordNewActivity::class.java)
                    switchIntent.putExtra("source", "other")
                    startActivity(switchIntent)
                }
            } else {
                SharedPref(this@LockSettingActivity).setUsePassword(false)
            }
        }

        // Tapping the row goes through performClick, so the switch toggles and its listener
        // applies the same rules.
        const1.setOnClickListener {
            passwordSwitch.performClick()
        }
        const2.setOnClickListener {
            // Always opens password setup, whether or not a password already exists.
            val switchIntent = Intent(this@LockSettingActivity, SetPasswordNewActivity::class.java)
            switchIntent.putExtra("source", "other")
            startActivity(switchIntent)
        }

        toolbar.backArrow.setOnClickListener{
            onBackPressed()
        }

        passwordSwitchFinger.setOnClickListener {
            if (passwordSwitchFinger.isChecked) {
                val fingerprintManagerCompat: FingerprintManagerCompat =
                    FingerprintManagerCompat.from(this@LockSettingActivity)
                // For example, a device with a sensor but no enrolled fingers fails this check, so
                // the switch goes back to off and nothing is stored.
                if (fingerprintManagerCompat.isHardwareDetected && fingerprintManagerCompat.hasEnrolledFingerprints()) {
                    if (SharedPref(this@LockSettingActivity).isPasswordSetup) {
                        SharedPref(this@LockSettingActivity).setToggleFinger("true")
                        showSnackBar(binding.passwordSwitchFinger, "Finger Print enabled.")
                    } else {
                        showSnackBar(binding.passwordSwitchFinger, "Please set up password first to enable finger print.")
                        binding.passwordSwitchFinger.isChecked = false
                    }
                } else {
                    showSnackBar(binding.passwordSwitchFinger, "Finger Print not available.")
                    binding.passwordSwitchFinger.isChecked = false
                }
            } else {
                // Turning fingerprint off needs no checks and leaves the password flag unchanged.
                SharedPref(this@LockSettingActivity).setToggleFinger("false")
            }
        }
    }

    /**
     * Gives the override below a way to reach the superclass back handling.
     */
    private fun funBackPressed() {
        super.onBackPressed()
    }

    override fun onBackPressed() {
        funBackPressed()
    }

    /**
     * Callback from FingerprintDialogCallback; it only shows a snackbar and stores nothing.
     */
    override fun onAuthenticationSucceeded() {
        showSnackBar(binding.passwordSwitchFinger, "Authentication Successfully Completed")
    }

    override fun onAuthenticationCancel() {

    }

}
