/*
 * Shows two answer fields and either saves them as security answers during password setup or
 * checks them against the saved answers before moving on to set a new password. The "source" extra
 * read in onCreate picks the mode for both the description text and the Next button. Pressing back
 * reads two stored flags to pick an interstitial flow. Each ad flow disables the inputs, shows a
 * loading overlay, and after a stored delay finishes the activity and asks the ad helper to show
 * its ad. onResume applies the stored background color and re-enables the inputs.
 */
package com.valrebex.with.lock.myjournal.notepad.views.activities.SecurityQuestion

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout

import com.valrebex.with.lock.myjournal.notepad.R
import com.valrebex.with.lock.myjournal.notepad.utils.InterstitalAdsSplash_New
import com.valrebex.with.lock.myjournal.notepad.utils.SharedPref
import com.valrebex.with.lock.myjournal.notepad.utils.UtilsDiary
import com.valrebex.with.lock.myjournal.notepad.views.activities.BaseActivity.BaseActivity
import com.valrebex.with.lock.myjournal.notepad.views.activities.Dashboard.DashboardActivity
import com.valrebex.with.lock.myjournal.notepad.views.activities.setPassword.SetPasswordActivity

class SecurityQuestionActivity : BaseActivity(), View.OnFocusChangeListener {
    /**
     * Created in onCreate. Most methods dereference it with !!, so they rely on onCreate having
     * run first.
     */
    var sharedPref: SharedPref? = null
    /**
     * Assigned in onCreate and never reset, so the null checks in the ad methods only fall back to
     * a plain back press if they run before onCreate.
     */
    private var adss: InterstitalAdsSplash_New? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_security_question)
        sharedPref = SharedPref(applicationContext)
        findViewById<EditText>(R.id.ans1).onFocusChangeListener = this
        findViewById<EditText>(R.id.ans2).onFocusChangeListener = this

        adss = InterstitalAdsSplash_New()
        // May be null. Kotlin's String?.equals returns false for a null receiver compared with a
        // non-null string, so a missing extra selects answer-checking mode.
        val source = intent.getStringExtra("source")

        if (source.equals("SetPasswordActivity")) {
            findViewById<TextView>(R.id.tv_description).text =
                getString(R.string.set_security_question)
        } else {
            findViewById<TextView>(R.id.tv_description).text =
                getString(R.string.answer_security_question)
        }
        findViewById<Button>(R.id.next).setOnClickListener {
            val ans1 = findViewById<EditText>(R.id.ans1).text.toString()
            val ans2 = findViewById<EditText>(R.id.ans2).text.toString()
            // Both answers need at least three characters: "abc" passes and "ab" does not. The
            // first field is checked first, so only one error shows per click.
            if (ans1.length > 2) {
                if (ans2.length > 2) {
                    if (source.equals("SetPasswordActivity")) {
                        // In setup mode the answers and both flags are stored before navigation.
                        // finishAffinity clears this task's activities so back from the dashboard
                        // does not return to the setup screens.
                        sharedPref!!.usePassword = true
                        sharedPref?.setAnswers(ans1, ans2)
                        sharedPref!!.passwordSetupStatus = true
                        finishAffinity()
                        startActivity(Intent(this, DashboardActivity::class.java))
                    } else {
                        // The typed text must match the stored answers exactly, including case.
                        if (ans1 == sharedPref?.answer1.toString() && ans2 == sharedPref?.answer2.toString()) {
                            // This replaces the activity's own intent property. The click handler
                            // still uses the source value captured earlier, so later clicks keep
                            // the same mode.
                            intent = Intent(this, SetPasswordActivity::class.java)
                            intent.putExtra("source", "SecurityQuestionActivity")
                            startActivity(intent)
                        } else
                            Toast.makeText(applicationContext, "Invalid Answers", Toast.LENGTH_SHORT)
                                .show()
                    }
                } else
                    findViewById<EditText>(R.id.ans2).error =
                        "Answer length should be more than 2 characters"
            } else
                findViewById<EditText>(R.id.ans1).error =
                    "Answer length should be more than 2 characters"
        }

    }

    override fun onBackPressed() {
        backpressFun()
    }

    // Picks the interstitial flow from the stored ad flags unless the user has paid
    private fun backpressFun() {
        // Users with isBillPayed set skip ads entirely. Otherwise the two flags are matched as a
        // pair: "true"/"false" gives AdMob only, "false"/"true" gives Facebook only, "true"/"true"
        // gives AdMob first, and "pfb"/"pfb" gives Facebook first. Any other pair just goes back.
        if(!sharedPref!!.isBillPayed) {
            if ((sharedPref!!.secQuestionInterAdadmob == "true" && sharedPref!!.secQuestionInterAdFb == "false")) {
                notclickables()
                showInterstitialAdmob()
            } else if ((sharedPref!!.secQuestionInterAdadmob == "false" && sharedPref!!.secQuestionInterAdFb == "true")) {
                notclickables()
                showInterstitialFb()
            } else if ((sharedPref!!.secQuestionInterAdadmob == "true" && sharedPref!!.secQuestionInterAdFb == "true")) {
                notclickables()
                mediationFun()
            } else if ((sharedPref!!.secQuestionInterAdadmob == "pfb" && sharedPref!!.secQuestionInterAdFb == "pfb")) {
                notclickables()
                mediationFunFb()
            } else if ((sharedPref!!.secQuestionInterAdadmob == "false" && sharedPref!!.secQuestionInterAdFb == "false")) {
                super.onBackPressed()
            } else {
                super.onBackPressed()
            }
        }else
            super.onBackPressed()
    }

    /**
     * Runs before every ad flow started from the back handler, so taps and typing during the delay
     * are ignored. clickables in onResume undoes it.
     */
    private fun notclickables() {
        findViewById<Button>(R.id.next).isClickable = false
        findViewById<EditText>(R.id.ans1).isClickable = false

        findViewById<EditText>(R.id.ans1).isEnabled = false
        findViewById<EditText>(R.id.ans2).isEnabled = false
        findViewById<EditText>(R.id.ans2).isClickable = false
    }

    private fun clickables() {
        findViewById<Button>(R.id.next).isClickable = true
        findViewById<EditText>(R.id.ans1).isClickable = true

        findViewById<EditText>(R.id.ans1).isEnabled = true
        findViewById<EditText>(R.id.ans2).isEnabled = true
        findViewById<EditText>(R.id.ans2).isClickable = true
    }
    /**
     * After progChecklist milliseconds it finishes the activity, then asks for the Facebook ad. It
     * asks for the AdMob ad too when UtilsDiary.adShowed_fb is true.
     */
    private fun mediationFunFb() {
        if (adss != null) {
            findViewById<ConstraintLayout>(R.id.loading_root).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.constloademail_sec).visibility = View.VISIBLE
            val handler = Handler()
            handler.postDelayed({
                finish()
                adss!!.fb_adShowCloseOnly(this)
                if (UtilsDiary.adShowed_fb) {
                    adss!!.adMobShowCloseOnly(this)
                }
            }, sharedPref!!.progChecklist.toLong())
        } else
            super.onBackPressed()
    }
    /**
     * Same as mediationFunFb with the order swapped: AdMob first, then Facebook when
     * UtilsDiary.adShowed is true.
     */
    private fun mediationFun() {
        if (adss != null) {
            findViewById<ConstraintLayout>(R.id.loading_root).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.constloademail_sec).visibility = View.VISIBLE
            val handler = Handler()
            handler.postDelayed({
                finish()
                adss!!.adMobShowCloseOnly(this)
                if (UtilsDiary.adShowed) {
                    adss!!.fb_adShowCloseOnly(this)
                }
            }, sharedPref!!.progChecklist.toLong())
        } else
            super.onBackPressed()
    }
    /**
     * Single-network flow. It shows the overlay, waits progChecklist milliseconds, finishes the
     * activity and requests only the Facebook ad.
     */
    fun showInterstitialFb() {
        if (adss!=null) {
            findViewById<ConstraintLayout>(R.id.loading_root).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.constloademail_sec).visibility = View.VISIBLE
            val handler = Handler()
            handler.postDelayed({
                finish()
                adss!!.fb_adShowCloseOnly(this)
            }, sharedPref!!.progChecklist.toLong())
        } else
            super.onBackPressed()
    }

    /**
     * Single-network flow. It shows the overlay, waits progChecklist milliseconds, finishes the
     * activity and requests only the AdMob ad.
     */
    fun showInterstitialAdmob() {
        if (adss!=null) {
            findViewById<ConstraintLayout>(R.id.loading_root).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.constloademail_sec).visibility = View.VISIBLE
            val handler = Handler()
            handler.postDelayed({
                finish()
                adss?.adMobShowCloseOnly(this)
            }, sharedPref!!.progChecklist.toLong())
        } else
            super.onBackPressed()
    }

    /**
     * The color is read from preferences on every resume, so a change made on another screen
     * appears when the user returns here. The inputs are also re-enabled here after an ad flow has
     * disabled them.
     */
    override fun onResume() {
        super.onResume()
        val int = sharedPref?.bgColor
        findViewById<ConstraintLayout>(R.id.security_root)?.setBackgroundColor(int!!)
        window.statusBarColor = sharedPref!!.bgColor
        clickables()
    }


    override fun onFocusChange(
        v: View,
        hasFocus: Boolean,
    ) {
    }
}
