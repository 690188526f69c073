/*
 * Collects free-text feedback and hands it to an email app through the system chooser. Afterwards
 * it leaves the screen through the same exit path as the back arrow and back key. That path,
 * backPressFun, reads ad flags from SharedPref. It either falls back to the default back
 * behaviour, or shows a loading overlay, disables the buttons and, after a delay read from
 * SharedPref, finishes and calls the interstitial helper held in adss. While the overlay is
 * visible onBackPressed ignores the back key, and onResume makes the buttons clickable again.
 */
package com.valrebex.with.lock.myjournal.notepad.views.activities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout

import com.valrebex.with.lock.myjournal.notepad.R
import com.valrebex.with.lock.myjournal.notepad.utils.InterstitalAdsSplash_New
import com.valrebex.with.lock.myjournal.notepad.utils.LineEditText
import com.valrebex.with.lock.myjournal.notepad.utils.SharedPref
import com.valrebex.with.lock.myjournal.notepad.utils.UtilsDiary
import com.valrebex.with.lock.myjournal.notepad.views.activities.BaseActivity.BaseActivity

class FeedbackActivity : BaseActivity() {

    var sharedPref: SharedPref? = null

    var selectedInter:String? = null

    /**
     * Created once in onCreate; each ad route checks it for null and falls back to the default
     * back behaviour when it is missing.
     */
    private var adss: InterstitalAdsSplash_New? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback)

        sharedPref = SharedPref(this)

        adss = InterstitalAdsSplash_New()

        // Styling reads sharedPref, so it must run after sharedPref is created above.
        setSetting()

        setClickListners()
    }

    private fun setClickListners() {

        findViewById<Button>(R.id.submit_btn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                feedBack()
            }
        })

        // The back arrow skips onBackPressed's loading check and goes straight to the ad routing,
        // but notclickables disables it during a pending route.
        findViewById<ImageView>(R.id.back_arrow).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                backPressFun()
            }
        })

        findViewById<ImageView>(R.id.qr_icon).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Any exception from opening the QR reference is caught and only logged, so a tap
                // on the icon cannot crash the screen.
                try {
                    UtilsDiary.openQrReference(this@FeedbackActivity)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        })


    }

    fun feedBack() {

        val intent = Intent(Intent.ACTION_SEND)
        // The message/rfc822 type narrows the chooser to apps that handle email; the recipient,
        // subject and typed text travel as extras.
        intent.type = "message/rfc822"
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@app.example"))
        intent.putExtra(Intent.EXTRA_SUBJECT, "Feed back")
        val input = findViewById<LineEditText>(R.id.content_input)
        val contenttxt = input.text.toString()
        intent.putExtra(Intent.EXTRA_TEXT, contenttxt)
        try {
            // If the chooser starts, the input is cleared and onBackPressed runs, so sending
            // feedback leaves through the same ad routing as the back key; if no app can take the
            // intent, only a toast is shown and the typed text stays in the field.
            startActivity(Intent.createChooser(intent, "Send mail..."))
            findViewById<LineEditText>(R.id.content_input).setText("")
            onBackPressed()
        } catch (ex: ActivityNotFoundException) {
            Toast.makeText(this, "There are no email clients installed.", Toast.LENGTH_SHORT).show()
        }
    }

    fun setSetting() {

        // Root background and status bar both come from the stored bgColor.
        var backgroudColor: Int? = null
        if (sharedPref != null) {
            backgroudColor = sharedPref!!.bgColor
        }

        val rootView = findViewById<ConstraintLayout>(R.id.feed_back_root)
        rootView?.setBackgroundColor(backgroudColor!!)


        findViewById<TextView>(R.id.activity_title).setText(getString(R.string.feed_back))
        getWindow().setStatusBarColor(sharedPref!!.bgColor)
        // The QR icon is hidden only when qrIconStatus is exactly "false"; any other value keeps
        // it visible.
        if (sharedPref!!.qrIconStatus!!.equals("false")) {
            findViewById<ImageView>(R.id.qr_icon).visibility = View.GONE
        }
    }

    override fun onBackPressed() {
        // Every ad route makes loading_root visible before its delayed finish, so this check stops
        // a second back press from starting another route while one is pending.
        if (findViewById<ConstraintLayout>(R.id.loading_root).visibility == View.VISIBLE) return
        backPressFun()

    }

    // Picks which interstitial (if any) to show before leaving, based on the stored ad flags
    private fun backPressFun(){
        // Paid users skip every ad route. For others the pair (FB flag, AD flag) picks the route:
        // ("true","false") shows the FB interstitial, ("false","true") the AdMob one,
        // ("true","true") and ("false","false") go to mediationFun, ("pfb","pfb") to
        // mediationFunFb, and any other pair, such as ("true","pfb"), falls through to the default
        // back behaviour.
        if (!sharedPref!!.isBillPayed) {
            if (sharedPref!!.feedbackActivityInterAdStatusFB.equals("true")) {

                if (sharedPref!!.feedbackActivityInterAdStatusAD.equals("false")) {
                    // Disabling the buttons before the delay keeps taps during the wait from
                    // starting a second route.
                    notclickables()
                    showInterstitialFb()
                    return
                }

            }

            if (sharedPref!!.feedbackActivityInterAdStatusFB.equals("false")) {

                if (sharedPref!!.feedbackActivityInterAdStatusAD.equals("true")) {
                    notclickables()
                    showInterstitialAdmob()
                    return
                }

            }

            if (sharedPref!!.feedbackActivityInterAdStatusFB.equals("true")) {
                if (sharedPref!!.feedbackActivityInterAdStatusAD.equals("true")) {
                    notclickables()
                    mediationFun()
                    return
                }
            }
            if (sharedPref!!.feedbackActivityInterAdStatusFB.equals("pfb")) {
                if (sharedPref!!.feedbackActivityInterAdStatusAD.equals("pfb")) {
                    notclickables()
                    mediationFunFb()
                    return
                }
            }
            if (sharedPref!!.feedbackActivityInterAdStatusFB.equals("false")) {
                if (sharedPref!!.feedbackActivityInterAdStatusAD.equals("false")) {
                    mediationFun()
                    return
                }
            }

            super.onBackPressed()


        } else {
            super.onBackPressed()

        }
    }

    private fun notclickables() {
        findViewById<ImageView>(R.id.qr_icon).isClickable = false
        findViewById<ImageView>(R.id.back_arrow).isClickable = false
        findViewById<Button>(R.id.submit_btn).isClickable = false

    }

    fun clickables() {
        findViewById<ImageView>(R.id.qr_icon).isClickable = true
        findViewById<ImageView>(R.id.back_arrow).isClickable = true
        findViewById<Button>(R.id.submit_btn).isClickable = true

    }

    override fun onResume() {
        super.onResume()
        // Runs each time the screen returns to the front, which restores buttons that
        // notclickables turned off.
        clickables()

    }

    /**
     * Shows the overlay and hides submit, then after progChecklist milliseconds finishes and calls
     * the FB close-only show first, adding the AdMob one only when UtilsDiary.adShowed_fb is set
     * at that moment.
     */
    private fun mediationFunFb() {
        if (adss != null) {
            findViewById<ConstraintLayout>(R.id.loading_root).setVisibility(View.VISIBLE)
            findViewById<ConstraintLayout>(R.id.constloademail).setVisibility(View.VISIBLE)
            findViewById<Button>(R.id.submit_btn).setVisibility(View.INVISIBLE)


            // Handler() binds to the looper of the creating thread, here the main thread, so the
            // runnable later runs on the UI thread.
            val handler = Handler()
            val runnable: Runnable = object : Runnable {
                override fun run() {
                    // finish only schedules teardown, so the activity can still be passed to the
                    // ad helper on the following lines.
                    finish()

                    adss!!.fb_adShowCloseOnly(this@FeedbackActivity)

                    if (UtilsDiary.adShowed_fb) {
                        adss!!.adMobShowCloseOnly(this@FeedbackActivity)
                    }
                }
            }
            handler.postDelayed(runnable, sharedPref!!.progChecklist)
        } else {
            super.onBackPressed()

        }

    }

    /**
     * Same flow as mediationFunFb with the order swapped: AdMob first, then FB only if
     * UtilsDiary.adShowed is set.
     */
    private fun mediationFun() {
        if (adss != null) {
            findViewById<ConstraintLayout>(R.id.loading_root).setVisibility(View.VISIBLE)
            findViewById<ConstraintLayout>(R.id.constloademail).setVisibility(View.VISIBLE)
            findViewById<Button>(R.id.submit_btn).setVisibility(View.INVISIBLE)


            val handler = Handler()
            val runnable: Runnable = object : Runnable {
                override fun run() {
                    finish()

                    adss!!.adMobShowCloseOnly(this@FeedbackActivity)

                    if (UtilsDiary.adShowed) {
                        adss!!.fb_adShowCloseOnly(this@FeedbackActivity)
                    }


                }
            }
            handler.postDelayed(runnable, sharedPref!!.progChecklist)

        } else {
            super.onBackPressed()

        }
    }

    /**
     * Single-network route: overlay, then after progChecklist milliseconds finish and call only
     * the FB close-only show.
     */
    fun showInterstitialFb() {
        if (adss != null) {
            findViewById<ConstraintLayout>(R.id.loading_root).setVisibility(View.VISIBLE)
            findViewById<ConstraintLayout>(R.id.constloademail).setVisibility(View.VISIBLE)
            findViewById<Button>(R.id.submit_btn).setVisibility(View.INVISIBLE)

            val handler = Handler()
            val runnable: Runnable = object : Runnable {
                override fun run() {
                    finish()

                    adss!!.fb_adShowCloseOnly((this@FeedbackActivity))

                }
            }
            handler.postDelayed(runnable, sharedPref!!.progChecklist)

        } else {
            super.onBackPressed()

        }


    }

    fun showInterstitialAdmob() {
        if (adss != null) {
            findViewById<ConstraintLayout>(R.id.loading_root).setVisibility(View.VISIBLE)
            findViewById<ConstraintLayout>(R.id.constloademail).setVisibility(View.VISIBLE)
            findViewById<Button>(R.id.submit_btn).setVisibility(View.INVISIBLE)

            val handler = Handler()
            val runnable: Runnable = object : Runnable {
                override fun run() {
                    finish()

                    adss?.adMobShowCloseOnly((this@FeedbackActivity))

                }
            }
            // Unlike the other routes, this delay comes from getProgTrash rather than
            // progChecklist.
            handler.postDelayed(runnable, sharedPref!!.getProgTrash())

        } else {
            super.onBackPressed()

        }


    }
}
