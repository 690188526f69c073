/*
 * Shows the rating passed in the launching intent and, when the user taps OK or presses back,
 * moves on to DashboardActivity, possibly with an interstitial ad. backPressFun reads a billing
 * flag and two per-network status strings from SharedPref to pick one of four ad paths or a direct
 * start. Each ad path locks and hides the OK button, shows two loading layouts, waits
 * sharedPref.progChecklist milliseconds, then starts the dashboard and asks the ad helper to show
 * an ad. onResume undoes those UI changes, so returning here leaves the screen usable again.
 */
package com.valrebex.with.lock.myjournal.notepad.views.activities.ThankYou

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.valrebex.with.lock.myjournal.notepad.R
import com.valrebex.with.lock.myjournal.notepad.utils.InterstitalAdsSplash_New
import com.valrebex.with.lock.myjournal.notepad.utils.SharedPref
import com.valrebex.with.lock.myjournal.notepad.utils.UtilsDiary
import com.valrebex.with.lock.myjournal.notepad.views.activities.BaseActivity.BaseActivity
import com.elneren.main.ui.main.DashboardActivity

class ThankYouActivity : BaseActivity() {
    var sharedPref: SharedPref? = null
    var selectedInter: String? = null
    /**
     * Set once in onCreate; each ad path checks it before showing the loading state and falls back
     * to a plain dashboard start when it is null.
     */
    private var adss: InterstitalAdsSplash_New? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_thank_you)
        sharedPref = SharedPref(applicationContext)
        val adss1 = InterstitalAdsSplash_New()
        adss = adss1
        val intent = intent
        // Defaults to 1 when the extra is absent, so the label then reads "1.0"; a passed 4.5
        // shows as "4.5".
        val rating = intent.getFloatExtra("rating", 1f)
        val tv_rating = findViewById<TextView>(R.id.tv_rating)
        val ok = findViewById<Button>(R.id.ok)
        tv_rating.text = rating.toString()
        ok.setOnClickListener { view ->
            backPressFun()
        }
    }

    override fun onBackPressed() {
        // The OK button's clickable flag serves as a busy flag: ad paths clear it through
        // notclickables, so back presses are ignored during the delay, and onResume sets it again.
        // super is not called, so back never closes this screen by itself.
        if (!findViewById<Button>(R.id.ok).isClickable) return
        backPressFun()
    }

    // Picks the interstitial flow from the stored FB/AdMob status flags; paid users go straight on.
    private fun backPressFun() {
        // Paid users skip ads. With FB "true" and AD "false" only Facebook is tried, with the
        // reverse only AdMob, with both "true" mediationFun runs, and with both "pfb"
        // mediationFunFb runs. Any other pairing, such as "true" and "pfb", starts the dashboard
        // at once without locking the button.
        if (!sharedPref!!.isBillPayed) {
            if (sharedPref!!.thankYouActivityInterAdStatusFB == "true" && sharedPref!!.thankYouActivityInterAdStatusAD == "false") {
                // Locking before the delayed work starts keeps onBackPressed from starting a
                // second ad path.
                notclickables()
                showInterstitialFb()
            } else if (sharedPref!!.thankYouActivityInterAdStatusFB == "false" && sharedPref!!.thankYouActivityInterAdStatusAD == "true") {
                notclickables()
                showInterstitialAdmob()
            } else if (sharedPref!!.thankYouActivityInterAdStatusFB == "true" && sharedPref!!.thankYouActivityInterAdStatusAD == "true") {
                notclickables()
                mediationFun()
            } else if (sharedPref!!.thankYouActivityInterAdStatusFB == "pfb" && sharedPref!!.thankYouActivityInterAdStatusAD == "pfb") {
                notclickables()
                mediationFunFb()
            } else if (sharedPref!!.thankYouActivityInterAdStatusFB == "false" && sharedPref!!.thankYouActivityInterAdStatusAD == "false") {
                startActivity(Intent(this, DashboardActivity::class.java))
            } else {
                startActivity(Intent(this, DashboardActivity::class.java))
            }
        } else {
            startActivity(Intent(this, DashboardActivity::class.java))
        }
    }

    private fun notclickables() {
        val ok = findViewById<Button>(R.id.ok)
        ok.isClickable = false
    }

    private fun clickables() {
        val ok = findViewById<Button>(R.id.ok)
        ok.isClickable = true
    }

    /**
     * Tries Facebook first and calls the AdMob helper only if UtilsDiary.adShowed_fb is true after
     * that call.
     */
    private fun mediationFunFb() {
        if (adss != null) {
            val loading_root = findViewById<ConstraintLayout>(R.id.loading_root)
            loading_root.visibility = View.VISIBLE
            val constloademail = findViewById<ConstraintLayout>(R.id.constloademail)
            constloademail.visibility = View.VISIBLE
            val ok = findViewById<Button>(R.id.ok)
            ok.visibility = View.INVISIBLE
            // Handler() with no argument posts to the current thread's looper, here the main
            // thread. The dashboard start is issued before the ad call, and the delay comes from
            // the stored progChecklist value.
            Handler().postDelayed({
                startActivity(Intent(this@ThankYouActivity, DashboardActivity::class.java))
                adss!!.fb_adShowCloseOnly(this@ThankYouActivity)
                if (UtilsDiary.adShowed_fb) {
                    adss!!.adMobShowCloseOnly(this@ThankYouActivity)
                }
            }, sharedPref!!.progChecklist)
        } else {
            startActivity(Intent(this, DashboardActivity::class.java))
        }
    }

    /**
     * Mirror of mediationFunFb: AdMob is tried first, and Facebook is tried only if
     * UtilsDiary.adShowed is true afterwards.
     */
    private fun mediationFun() {
        if (adss != null) {
            val loading_root = findViewById<ConstraintLayout>(R.id.loading_root)
            loading_root.visibility = View.VISIBLE
            val constloademail = findViewById<ConstraintLayout>(R.id.constloademail)
            constloademail.visibility = View.VISIBLE
            val ok = findViewById<Button>(R.id.ok)
            ok.visibility = View.INVISIBLE
            Handler().postDelayed({
                startActivity(Intent(this@ThankYouActivity, DashboardActivity::class.java))
                adss!!.adMobShowCloseOnly(this@ThankYouActivity)
                if (UtilsDiary.adShowed) {
                    adss!!.fb_adShowCloseOnly(this@ThankYouActivity)
                }
            }, sharedPref!!.progChecklist)
        } else {
            startActivity(Intent(this, DashboardActivity::class.java))
        }
    }

    fun showInterstitialFb() {
        if (adss != null) {
            val loading_root = findViewById<ConstraintLayout>(R.id.loading_root)
            loading_root.visibility = View.VISIBLE
            val constloademail = findViewById<ConstraintLayout>(R.id.constloademail)
            constloademail.visibility = View.VISIBLE
            val ok = findViewById<Button>(R.id.ok)
            ok.visibility = View.INVISIBLE
            Handler().postDelayed({
                startActivity(Intent(this@ThankYouActivity, DashboardActivity::class.java))
                adss!!.fb_adShowCloseOnly(this@ThankYouActivity)
            }, sharedPref!!.progChecklist)
        } else {
            startActivity(Intent(this, DashboardActivity::class.java))
        }
    }

    fun showInterstitialAdmob() {
        if (adss != null) {
            val loading_root = findViewById<ConstraintLayout>(R.id.loading_root)
            loading_root.visibility = View.VISIBLE
            val constloademail = findViewById<ConstraintLayout>(R.id.constloademail)
            constloademail.visibility = View.VISIBLE
            val ok = findViewById<Button>(R.id.ok)
            ok.visibility = View.INVISIBLE
            Handler().postDelayed({
                startActivity(Intent(this@ThankYouActivity, DashboardActivity::class.java))
                // Checked again inside the delayed block, unlike the other paths, before the AdMob
                // call.
                if (adss != null) {
                    adss!!.adMobShowCloseOnly(this@ThankYouActivity)
                }
            }, sharedPref!!.progChecklist)
        } else {
            startActivity(Intent(this, DashboardActivity::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
        var bgColor: Int? = null
        // The !! at the next use throws if sharedPref is unset or the stored bgColor is null, so a
        // color must be saved before this screen resumes.
        if (sharedPref != null) bgColor = sharedPref!!.bgColor
        val thank_root = findViewById<ConstraintLayout>(R.id.thank_root)
        if (thank_root != null) thank_root.setBackgroundColor(bgColor!!)
        // The status bar takes the same stored color as the root background.
        window.statusBarColor = sharedPref!!.bgColor!!
        // Resets everything the ad paths changed, so a screen left busy before the dashboard
        // opened is usable again on return.
        clickables()
        findViewById<Button>(R.id.ok).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.loading_root).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.constloademail).visibility = View.GONE
    }
}
