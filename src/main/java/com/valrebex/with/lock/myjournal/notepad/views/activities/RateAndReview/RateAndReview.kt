/*
 * Lets the user rate the app with a RatingBar and routes the result. Ratings above 4 open the
 * app's store listing, and anything else opens ThankYouActivity with the rating attached.
 * goToMyApp tries a store app URI first, falls back to a web URL, and shows a toast if neither can
 * be opened. onResume paints the root view and the status bar with the colour stored in
 * SharedPref.
 */
package com.valrebex.with.lock.myjournal.notepad.views.activities.RateAndReview

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrebex.with.lock.myjournal.notepad.R
import com.valrebex.with.lock.myjournal.notepad.utils.SharedPref
import com.valrebex.with.lock.myjournal.notepad.utils.UtilsDiary
import com.valrebex.with.lock.myjournal.notepad.views.activities.BaseActivity.BaseActivity
import com.valrebex.with.lock.myjournal.notepad.views.activities.ThankYou.ThankYouActivity

class RateAndReview : BaseActivity() {
    var sharedPref: SharedPref? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rate_and_review)
        sharedPref = SharedPref(applicationContext)
        val ratingBar = findViewById<View>(R.id.simpleRatingBar) as RatingBar
        ratingBar.onRatingBarChangeListener = object : RatingBar.OnRatingBarChangeListener {
            override fun onRatingChanged(
                ratingBar: RatingBar,
                rating: Float,
                fromUser: Boolean
            ) {
                // The test is strictly greater than 4, so 4.0 goes to ThankYouActivity while 5.0
                // opens the store. The surrounding catches only log the exception.
                if (rating > 4) {
                    try {
                        try {
                            goToMyApp(true)
                        } catch (e: SecurityException) {
                            e.printStackTrace()
                        }
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                    }
                } else {
                    val intent =
                        Intent(applicationContext, ThankYouActivity::class.java)
                    // The rating is stored as a Float under the key "rating", so the receiver has
                    // to read it with getFloatExtra.
                    intent.putExtra("rating", rating)
                    startActivity(intent)
                }
            }
        }
        findViewById<ImageView>(R.id.back_arrow).setOnClickListener { onBackPressed() }
        findViewById<ImageView>(R.id.qr_icon).setOnClickListener {
            try {
                // Any exception from openQrReference is logged, so a failed QR action does not
                // crash the screen.
                UtilsDiary.openQrReference(this)
            }
            catch (e:Exception){
                e.printStackTrace()
            }
        }
    }

    fun openAppInPlayStore() {
        val uri = Uri.parse("market://details?id=" + packageName)
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        goToMarket.addFlags(if (Build.VERSION.SDK_INT >= 21) Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NO_HISTORY else Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NO_HISTORY)
    }

    fun goToMyApp(googlePlay: Boolean) {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(if (googlePlay) "market://details?id=" + packageName else "amzn://apps/android?p=" + packageName)
                )
            )
        } catch (anfe: ActivityNotFoundException) {
            try {
                //if no store app is installed, fall back to the web page
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(if (googlePlay) "http://play.google.com/store/apps/details?id=" + packageName else "http://www.amazon.com/gp/mas/dl/android?p=" + packageName)
                    )
                )
            } catch (anfe2: ActivityNotFoundException) {
                //if nothing can open the link
                Toast.makeText(
                    this,
                    "You don't have any app that can open this link",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // color is null only when sharedPref is null, and then color!! throws. onCreate sets
        // sharedPref before the first onResume.
        val color = sharedPref?.let {
            it.bgColor
        }

        val root = findViewById<ConstraintLayout>(R.id.rate_review_root)
        root?.setBackgroundColor(color!!)

        window.statusBarColor = sharedPref!!.bgColor

    }

    fun setSetting() {
        // The QR icon is hidden only when qrIconStatus is exactly the string "false". Any other
        // value leaves it as laid out.
        if (sharedPref!!.qrIconStatus == "false") findViewById<ImageView>(R.id.qr_icon).visibility = View.GONE
    }
}
