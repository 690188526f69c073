/*
 * Presents the premium upgrade screen: a purchase button backed by a BillingProcessor, and a
 * continue-with-ads button that appears after four seconds and routes the user to the tutorial,
 * password or dashboard screens. The processor is created and initialized in onCreate, before any
 * purchase or activity result can reach it. A completed purchase stores the paid flag in
 * SharedPref and restarts this screen.
 */
package com.valrebex.with.lock.myjournal.notepad.views.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Button
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.anjlab.android.iab.v3.BillingProcessor
import com.anjlab.android.iab.v3.TransactionDetails
import com.valrebex.with.lock.myjournal.notepad.R
import com.valrebex.with.lock.myjournal.notepad.utils.SharedPref
import com.elneren.main.ui.main.DashboardActivity
import com.elneren.main.ui.main.LoginActivity
import com.valrebex.with.lock.myjournal.notepad.views.activities.Tutorials.TutorialActivity
import com.elneren.main.ui.main.SetPasswordActivity

class PremiumActivity : AppCompatActivity(), BillingProcessor.IBillingHandler {

    var sharedPref: SharedPref? = null

    var bp: BillingProcessor? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_premium)

        sharedPref = SharedPref(this)
        bp = BillingProcessor(this, getString(R.string.in_app_billing), this)
        bp?.initialize()

        contAdDelayFun()

        clickListere()
    }

    private fun clickListere() {

        // These values are read once, when the listeners are set up, so settings changed after
        // onCreate do not alter where the continue button goes.
        val isPasswordSetup = sharedPref!!.isPasswordSetup()
        val tutorialStatus = sharedPref!!.getTutorialStatus()
        sharedPref!!.getPermissionStatus()
        val isPasswordUse = sharedPref!!.isUsePassword()

        findViewById<Button>(R.id.contwithad_s).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // The first-launch flag is saved before finishing, whichever screen comes next.
                sharedPref!!.setFirstTimeLaunchPrem(true)
                finish()

                // A finished tutorial or a nextToGo extra of "LoginActivity" skips the tutorial.
                // Password use with a password already set then opens LoginActivity, password use
                // without one opens SetPasswordActivity marked "FirstTime", and no password use
                // opens the dashboard; any other case opens the tutorial.
                if (tutorialStatus!! || intent.getStringExtra("nextToGo") == "LoginActivity") {

                    if (isPasswordUse!!) {
                        if (isPasswordSetup) startActivity(
                            Intent(
                                this@PremiumActivity,
                                LoginActivity::class.java
                            )
                        ) else {
                            val i = Intent(applicationContext, SetPasswordActivity::class.java)
                            i.putExtra("source", "FirstTime")
                            startActivity(i)
                        }
                    } else {
                        startActivity(
                            Intent(
                                this@PremiumActivity,
                                DashboardActivity::class.java
                            )
                        )
                    }

                } else {
                    tutoialActFun()
                }
            }
        })

        findViewById<Button>(R.id.prem_btn_s).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                upgradeBtnFun()
            }
        })
    }

    private fun tutoialActFun() {
        finish()
        val i = Intent(this, TutorialActivity::class.java)
        i.putExtra("source", "SplashActivity")
        startActivity(i)
    }

    private fun upgradeBtnFun() {

        // Only unpaid users reach the purchase flow; the same string resource is passed when
        // building the processor and as the product id here.
        if (!sharedPref!!.isBillPayed) {
            bp!!.purchase(this, getString(R.string.in_app_billing))
        } else {
            Toast.makeText(this, getString(R.string.alreadypro), Toast.LENGTH_SHORT).show()
        }
    }

    // Reveals the "continue with ads" button after a short delay
    private fun contAdDelayFun() {

        val handler = Handler()
        val runnable: Runnable = object : Runnable {
            override fun run() {
                findViewById<Button>(R.id.contwithad_s).visibility = View.VISIBLE
            }
        }
        // The delay is a fixed 4000 ms, independent of stored settings.
        handler.postDelayed(runnable, 4000)
    }

    override fun onBackPressed() {
        // finishAffinity closes this activity and those below it in the task with the same
        // affinity, so back does not return to an earlier screen.
        finishAffinity()
    }

    override fun onBillingError(errorCode: Int, error: Throwable?) {
    }

    override fun onProductPurchased(productId: String, details: TransactionDetails?) {

        // The paid flag is saved before the restart, so the new instance and FeedbackActivity's
        // backPressFun treat the user as paid.
        sharedPref!!.payBillStatus(true)

        finish()
        startActivity(Intent(this, PremiumActivity::class.java))
    }

    override fun onPurchaseHistoryRestored() {
    }

    override fun onBillingInitialized() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The processor sees each result first; only results it does not handle reach the default
        // implementation.
        if (!bp!!.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

}
