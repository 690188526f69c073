/*
 * Walks the tutorial pager, reached through the premium screen's continue-with-ad button, checking
 * that Next and Back move one page at a time. Back is hidden on the first and last pages, and Next
 * reads "Get Started" on the twelfth page (index 11). Only a tap on that page leaves. It starts
 * the password screen with source "FirstTime" and records the tutorial as seen in SharedPref. The
 * tap helper draws frames so that each smooth scroll finishes before the page index is read.
 */
package com.valrebex.with.lock.myjournal.notepad.views.activities.Tutorials

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.Button
import androidx.viewpager.widget.ViewPager
import com.elneren.main.AppTest
import com.elneren.main.ui.main.SetPasswordActivity
import com.valrebex.with.lock.myjournal.notepad.R
import com.valrebex.with.lock.myjournal.notepad.utils.SharedPref
import com.valrebex.with.lock.myjournal.notepad.views.activities.PremiumActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class TutorialActivityTest : AppTest() {

    @Test
    fun nextAndBackMoveThroughTheTwelvePages_getStartedRoutesOn() {
        val premium = start(PremiumActivity::class.java)
        idle(4)
        premium.findViewById<View>(R.id.contwithad_s).performClick()
        // The tutorial is built from the Intent the premium screen asked for, so it gets whatever
        // extras that screen put in.
        val tutorial = start(TutorialActivity::class.java, nextStarted()!!)
        val pager = tutorial.findViewById<ViewPager>(R.id.viewpager)
        val next = tutorial.findViewById<Button>(R.id.next_btn)
        val back = tutorial.findViewById<Button>(R.id.back_btn)
        assertEquals(0, pager.currentItem)
        assertEquals(View.GONE, back.visibility)

        tap(next)
        assertEquals(1, pager.currentItem)
        assertEquals(View.VISIBLE, back.visibility)
        tap(back)
        assertEquals(0, pager.currentItem)
        assertEquals(View.GONE, back.visibility)

        repeat(10) { tap(next) }
        assertEquals(10, pager.currentItem)
        assertEquals("Next", next.text.toString())
        tap(next)
        assertEquals(11, pager.currentItem)
        assertEquals("Get Started", next.text.toString())
        assertEquals(View.GONE, back.visibility)

        // Swiped back a page, Next turns the page again.
        pager.setCurrentItem(10, false)
        tap(next)
        assertEquals(11, pager.currentItem)
        // Reaching the last page with Next starts nothing; only a further tap on that page leaves.
        assertNull(nextStarted())

        tap(next)
        val after = nextStarted()!!
        assertEquals(SetPasswordActivity::class.java.name, after.component!!.className)
        assertEquals("FirstTime", after.getStringExtra("source"))
        assertTrue(SharedPref(app).getTutorialStatus())
    }

    /** Taps the button and lets the pager's scroll run as the screen draws its frames. */
    private fun tap(button: Button) {
        button.performClick()
        val root = button.rootView
        // A bitmap the size of the root view gives draw a canvas to paint on.
        val canvas = Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))
        // Eight frames 50 ms apart give the pager's smooth scroll 400 ms of clock. The ViewPager
        // advances its scroll from computeScroll during draw, so idling alone would leave the page
        // change unfinished.
        repeat(8) {
            root.draw(canvas)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }
}
