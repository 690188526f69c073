/*
 * Checks that a rating set on the rate-and-review screen reaches the thank-you screen through the
 * Intent that screen starts, where it is shown as "3.0", and that OK starts the dashboard.
 */
package com.valrebex.with.lock.myjournal.notepad.views.activities.ThankYou

import android.widget.Button
import android.widget.RatingBar
import android.widget.TextView
import com.elneren.main.AppTest
import com.elneren.main.R
import com.elneren.main.ui.main.DashboardActivity
import com.valrebex.with.lock.myjournal.notepad.views.activities.RateAndReview.RateAndReview
import org.junit.Assert.assertEquals
import org.junit.Test

class ThankYouActivityTest : AppTest() {

    @Test
    fun showsTheRatingAndOkGoesToTheDashboard() {
        val rate = start(RateAndReview::class.java)
        rate.findViewById<RatingBar>(R.id.simpleRatingBar).rating = 3f
        // Setting the rating is enough to make the rating screen ask for the next screen, so this
        // Intent is non-null here.
        val thanks = start(ThankYouActivity::class.java, nextStarted()!!)
        assertEquals("3.0", thanks.findViewById<TextView>(R.id.tv_rating).text.toString())

        thanks.findViewById<Button>(R.id.ok).performClick()
        assertEquals(DashboardActivity::class.java.name, nextStarted()!!.component!!.className)
    }
}
