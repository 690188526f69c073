/*
 * Checks the rating screen. Five stars open the app's store page through a market: URI, and fewer
 * stars open ThankYouActivity with the rating as an extra. When no activity handles the market:
 * intent, five stars open the http store page instead.
 */
package com.valrebex.with.lock.myjournal.notepad.views.activities.RateAndReview

import android.content.Intent
import android.content.ComponentName
import android.content.IntentFilter
import android.net.Uri
import android.widget.RatingBar
import com.elneren.main.AppTest
import com.elneren.main.R
import com.valrebex.with.lock.myjournal.notepad.views.activities.ThankYou.ThankYouActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class RateAndReviewTest : AppTest() {

    @Test
    fun fiveStarsOpenTheStorePageFewerThankTheUser() {
        val rate = start(RateAndReview::class.java)
        val bar = rate.findViewById<RatingBar>(R.id.simpleRatingBar)

        // Setting the rating in code is enough to start the next screen, so no touch is simulated.
        bar.rating = 5f
        val store = nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals(Uri.parse("market://details?id=${app.packageName}"), store.data)

        bar.rating = 4f
        val thanks = nextStarted()!!
        assertEquals(ThankYouActivity::class.java.name, thanks.component!!.className)
        // The rating travels as the float extra "rating". The 0f default would show if the extra
        // were missing.
        assertEquals(4f, thanks.getFloatExtra("rating", 0f))
    }

    @Test
    fun withoutAStoreAppFiveStarsOpenTheWebPage() {
        val web = Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=${app.packageName}"))
        // Registers a browser activity that only takes VIEW/DEFAULT intents with the http scheme.
        val browser = ComponentName("browser", "browser.Browser")
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        shadowOf(app.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("http")
        })
        // checkActivities(true) makes startActivity fail for intents no activity resolves. The
        // market: URI fails, so the only started intent left is the http web page.
        shadowOf(app).checkActivities(true)
        val rate = start(RateAndReview::class.java)

        rate.findViewById<RatingBar>(R.id.simpleRatingBar).rating = 5f
        assertEquals(web.data, nextStarted()!!.data)
    }
}
