/*
 * Runs a password screen that sets, verifies or replaces the app password, and tracks its progress
 * through the text of the enter_new label. setSetting picks the starting label from the "source"
 * extra and the stored isPasswordSetup flag. The next button's handler then branches on that label
 * to check the current password, store a new one, or go on to SecurityQuestionActivity. Leaving
 * through back press or the back arrow goes through backpressFun. Unless isBillPayed is set, it
 * locks the inputs, shows a loading overlay, and after the stored progChecklist delay finishes the
 * activity and shows one or two interstitials through InterstitalAdsSplash_New.
 */
package com.valrebex.with.lock.myjournal.notepad.views.activities.setPassword

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout

import com.valrebex.with.lock.myjournal.notepad.R
import com.valrebex.with.lock.myjournal.notepad.utils.InterstitalAdsSplash_New
import com.valrebex.with.lock.myjournal.notepad.utils.SharedPref
import com.valrebex.with.lock.myjournal.notepad.utils.UtilsDiary
import com.valrebex.with.lock.myjournal.notepad.views.activities.BaseActivity.BaseActivity
import com.valrebex.with.lock.myjournal.notepad.views.activities.Dashboard.DashboardActivity
import com.valrebex.with.lock.myjournal.notepad.views.activities.SecurityQuestion.SecurityQuestionActivity
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class SetPasswordActivity : BaseActivity(), TextWatcher {

    /**
     * Assigned in onCreate before setSetting runs; every later use dereferences it with !!, so no
     * method here may run before onCreate sets it.
     */
    var sharedPref: SharedPref? = null
    /**
     * Stays "" when the extra is missing. The value "SecurityQuestionActivity" skips the
     * current-password step and hides the skip button.
     */
    var source: String = ""
    var adss: InterstitalAdsSplash_New? = null
    /**
     * Set by notclickables; while true, backpressFun returns at once, so repeated back presses
     * during the delay do not queue another finish and ad.
     */
    private var adPending = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_set_password)

        try {
            // A missing extra makes !! throw NullPointerException, which is a RuntimeException and
            // is caught below, leaving source at "".
            source = intent.getStringExtra("source")!!
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }

        sharedPref = SharedPref(applicationContext)
        adss = InterstitalAdsSplash_New()
        // Must follow the SharedPref creation because setSetting reads isPasswordSetup.
        setSetting()
        // A stored color of 0 is treated as unset, so the button keeps its layout color.
        if (sharedPref!!.bgColor != 0) {
            findViewById<Button>(R.id.nextPassword).setTextColor(sharedPref!!.bgColor)
        }
        findViewById<Button>(R.id.nextPassword).setOnClickListener {
            val pass = findViewById<TextInputEditText>(R.id.Password).text.toString()
            val cpass = findViewById<TextInputEditText>(R.id.Confirm_pasd).text.toString()
            // Requires at least three characters: "12" or an empty field shows cannot_be_blank on
            // lo_pasd, while "123" goes on to the match check.
            if (pass.length > 2) {
                if (pass == cpass) {
                    // The label text is the screen's state, so these comparisons must match
                    // exactly the strings written by setSetting and by the branches below.
                    if (findViewById<TextView>(R.id.enter_new).text.toString() == getString(R.string.enter_current_pin)) {
                        // On a correct current password, the label becomes "Enter New Password"
                        // and both fields clear, so the next tap takes the branch that stores the
                        // new password. Skip is hidden for that step.
                        if (pass == sharedPref!!.password) {
                            findViewById<TextView>(R.id.enter_new).text = "Enter New Password"
                            findViewById<TextInputEditText>(R.id.Password).setText("")
                            findViewById<TextInputEditText>(R.id.Confirm_pasd).setText("")
                            findViewById<Button>(R.id.btn_skip).visibility = View.GONE
                        } else {
                            Toast.makeText(this, "Invalid password", Toast.LENGTH_SHORT).show()
                        }
                    } else if (findViewById<TextView>(R.id.enter_new).text.toString() == "Enter New Password") {
                        // Stores the new password. Arriving from the security question screen, or
                        // with a password already set up, clears the task and opens the dashboard.
                        // Otherwise it goes to SecurityQuestionActivity tagged with this screen as
                        // source.
                        sharedPref?.setPassword(pass)
                        if (source == "SecurityQuestionActivity") {
                            finishAffinity()
                            startActivity(Intent(this, DashboardActivity::class.java))
                        } else {
                            if (sharedPref!!.isPasswordSetup) {
                                finishAffinity()
                                startActivity(Intent(this, DashboardActivity::class.java))
                            } else {
                                // Replaces the activity's intent property. source was already read
                                // in onCreate, so this does not change the current flow.
                                intent = Intent(this, SecurityQuestionActivity::class.java)
                                intent.putExtra("source", "SetPasswordActivity")
                                startActivity(intent)
                            }
                        }
                    } else {
                        // First-time setup always stores the password and moves to the security
                        // questions without finishing this screen.
                        if (findViewById<TextView>(R.id.enter_new).text.toString() == "Set password") {
                            sharedPref?.setPassword(pass)
                            intent = Intent(this, SecurityQuestionActivity::class.java)
                            intent.putExtra("source", "SetPasswordActivity")
                            startActivity(intent)
                        }
                    }

                } else {
                    // Shown when both fields have at least three characters but differ.
                    findViewById<TextInputLayout>(R.id.lo_confirm).error = getString(R.string.both_should_same)
                }
            } else {
                findViewById<TextInputLayout>(R.id.lo_pasd).error = getString(R.string.cannot_be_blank)
            }
        }
        findViewById<Button>(R.id.btn_skip).setOnClickListener {
            // Turns password use off, then clears every activity in the task before opening the
            // dashboard, so back cannot return here.
            sharedPref!!.setUsePassword(false)
            finishAffinity()
            startActivity(Intent(this, DashboardActivity::class.java))
        }

        findViewById<ImageView>(R.id.back_arrow).setOnClickListener {
            backpressFun()
        }
        findViewById<ImageView>(R.id.qr_icon).setOnClickListener {
            try {
                UtilsDiary.openQrReference(this)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    /**
     * Chooses the starting label: "Enter New Password" when coming from the security questions,
     * enter_current_pin when a password exists, and "Set password" otherwise. The back arrow is
     * hidden in every case.
     */
    fun setSetting() {
        findViewById<Button>(R.id.btn_skip).visibility = View.VISIBLE
        if (source == "SecurityQuestionActivity") {
            findViewById<TextView>(R.id.enter_new).text = "Enter New Password"
            findViewById<Button>(R.id.btn_skip).visibility = View.GONE
        } else {
            if (sharedPref!!.isPasswordSetup) {
                findViewById<TextView>(R.id.enter_new).text = getString(R.string.enter_current_pin)
            } else {
                findViewById<TextView>(R.id.enter_new).text = "Set password"
            }
        }
        findViewById<ImageView>(R.id.back_arrow).visibility = View.GONE
    }

    /**
     * The three TextWatcher bodies are empty, so any text-change callbacks routed here do nothing.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {

    }

    override fun onResume() {
        super.onResume()
        // bg_color!! throws if sharedPref is null; the root background is set only when
        // set_password_root is found.
        val bg_color = sharedPref?.bgColor

        findViewById<ConstraintLayout>(R.id.set_password_root)?.setBackgroundColor(bg_color!!)
        val window = window
        window.statusBarColor = sharedPref!!.bgColor

        // Re-enables the controls that notclickables turned off.
        clickables()
    }

    override fun onBackPressed() {
        backpressFun()
    }

    // Picks which interstitial to show on leaving, based on the stored ad flags
    private fun backpressFun() {
        // Once an ad flow has started, later leave requests are ignored.
        if (adPending) return
        if (!sharedPref!!.isBillPayed) {
            // The two flags are compared as strings. "true"/"false" shows Facebook only,
            // "false"/"true" shows AdMob only, both "true" shows AdMob then Facebook, both "pfb"
            // shows Facebook then AdMob, and both "false" leaves normally.
            if (sharedPref!!.passwInterAdFb!!.equals("true") && sharedPref!!.passwInterAdadmob!!.equals("false")) {
                notclickables()
                showInterstitialFb()
            } else if (sharedPref!!.passwInterAdFb!!.equals("false") && sharedPref!!.passwInterAdadmob!!.equals("true")) {
                notclickables()
                showInterstitialAdmob()
            } else if (sharedPref!!.passwInterAdFb!!.equals("true") && sharedPref!!.passwInterAdadmob!!.equals("true")) {
                notclickables()
                mediationFun()
            } else if (sharedPref!!.passwInterAdFb!!.equals("pfb") && sharedPref!!.passwInterAdadmob!!.equals("pfb")) {
                notclickables()
                mediationFunFb()
            } else if (sharedPref!!.passwInterAdFb!!.equals("false") && sharedPref!!.passwInterAdadmob!!.equals("false")) {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }


    /**
     * Called before each delayed ad path so that neither the inputs nor the buttons can be used
     * during the wait.
     */
    fun notclickables() {
        adPending = true
        findViewById<ImageView>(R.id.back_arrow).isClickable = false
        findViewById<ImageView>(R.id.qr_icon).isClickable = false
        findViewById<TextInputLayout>(R.id.lo_confirm).isClickable = false
        findViewById<TextInputLayout>(R.id.lo_confirm).isEnabled = false
        findViewById<TextInputLayout>(R.id.lo_pasd).isEnabled = false
        findViewById<TextInputLayout>(R.id.lo_pasd).isClickable = false
        findViewById<Button>(R.id.btn_skip).isClickable = false
        findViewById<Button>(R.id.nextPassword).isClickable = false
    }

    fun clickables() {
        findViewById<ImageView>(R.id.back_arrow).isClickable = true
        findViewById<ImageView>(R.id.qr_icon).isClickable = true
        findViewById<TextInputLayout>(R.id.lo_confirm).isClickable = true
        findViewById<TextInputLayout>(R.id.lo_confirm).isEnabled = true
        findViewById<TextInputLayout>(R.id.lo_pasd).isEnabled = true
        findViewById<TextInputLayout>(R.id.lo_pasd).isClickable = true
        findViewById<Button>(R.id.btn_skip).isClickable = true
        findViewById<Button>(R.id.nextPassword).isClickable = true
    }

    /**
     * After the delay it shows the Facebook interstitial first, then the AdMob one only when
     * UtilsDiary.getAdShowed_fb() returns true.
     */
    private fun mediationFunFb() {
        if (adss != null) {
            findViewById<ConstraintLayout>(R.id.loading_root).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.constloademail_pass).visibility = View.VISIBLE
            // Handler() binds to the calling thread's looper, here the main thread. The delay is
            // progChecklist milliseconds, so a value of 1500 waits 1.5 s.
            Handler().postDelayed({
                // The activity is finished before the ad call, which still receives this activity
                // as its context.
                finish()
                adss!!.fb_adShowCloseOnly(this)
                if (UtilsDiary.getAdShowed_fb()) {
                    adss!!.adMobShowCloseOnly(this)

                }
            }, sharedPref!!.progChecklist.toLong())

        } else {
            // With no ad helper, it falls back to the normal back behaviour.
            super.onBackPressed()
        }
    }

    /**
     * The AdMob interstitial goes first; the Facebook one follows only when
     * UtilsDiary.getAdShowed() returns true.
     */
    private fun mediationFun() {
        if (adss != null) {
            findViewById<ConstraintLayout>(R.id.loading_root).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.constloademail_pass).visibility = View.VISIBLE
            findViewById<Button>(R.id.nextPassword).visibility = View.INVISIBLE
            findViewById<Button>(R.id.btn_skip).visibility = View.INVISIBLE
            Handler().postDelayed({
                finish()
                adss!!.adMobShowCloseOnly(this)
                if (UtilsDiary.getAdShowed()) {
                    adss!!.fb_adShowCloseOnly(this)
                }
            }, sharedPref!!.progChecklist.toLong())

        } else {
            super.onBackPressed()
        }
    }

    /**
     * The single-network AdMob path: overlay, hidden buttons, then finish and show the ad after
     * the stored delay.
     */
    fun showInterstitialAdmob() {
        if (adss != null) {
            findViewById<ConstraintLayout>(R.id.loading_root).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.constloademail_pass).visibility = View.VISIBLE
            findViewById<Button>(R.id.nextPassword).visibility = View.INVISIBLE
            findViewById<Button>(R.id.btn_skip).visibility = View.INVISIBLE
            Handler().postDelayed({
                finish()
                adss?.adMobShowCloseOnly(this)
            }, sharedPref!!.progChecklist.toLong())

        } else {
            super.onBackPressed()
        }
    }

    /**
     * The same flow as showInterstitialAdmob, but it shows only the Facebook interstitial.
     */
    fun showInterstitialFb() {
        if (adss != null) {
            findViewById<ConstraintLayout>(R.id.loading_root).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.constloademail_pass).visibility = View.VISIBLE
            findViewById<Button>(R.id.nextPassword).visibility = View.INVISIBLE
            findViewById<Button>(R.id.btn_skip).visibility = View.INVISIBLE
            Handler().postDelayed({
                finish()
                adss!!.fb_adShowCloseOnly(this)
            }, sharedPref!!.progChecklist.toLong())
        } else {
            super.onBackPressed()
        }
    }

}
