/*
 * Checks LanguageActivity's list and next button; each start passes showInter false. texts gathers
 * every TextView text under a view recursively, and pick taps the first row whose texts include
 * the given name. The cases cover saving the chosen code and opening the dashboard in it, the
 * snackbar shown when nothing is picked, and the Apply mode started with an isFromDash extra.
 */
package com.elneren.main.ui.base

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.elneren.main.AppTest
import com.elneren.main.data.utils.SharedPref
import com.elneren.main.ui.main.DashboardActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class LanguageActivityTest : AppTest() {

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun pick(activity: LanguageActivity, name: String) {
        val list = activity.binding.languageRecyclerView
        // Only rows currently laid out are children, so the name must be on screen. Otherwise
        // first throws NoSuchElementException.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { name in texts(it) }
        row.performClick()
        idle()
    }

    @Test
    fun aPickedLanguageIsSavedAndTheNextScreenComesUpInIt() {
        val activity = start(
            LanguageActivity::class.java,
            Intent().putExtra("showInter", false)
        )
        pick(activity, "Danish")
        activity.binding.nextBtn.performClick()

        // "da" is the ISO 639 code for Danish.
        assertEquals("da", SharedPref(app).language)
        val next = nextStarted()!!
        assertEquals(DashboardActivity::class.java.name, next.component!!.className)
        // Starting the dashboard from the very intent that was fired shows the saved language
        // applied to its resources.
        val dashboard = start(DashboardActivity::class.java, next)
        assertEquals("da", dashboard.resources.configuration.locales[0].language)
    }

    @Test
    fun nextWithNothingPickedAsksForALanguageAndGoesNowhere() {
        val activity = start(
            LanguageActivity::class.java,
            Intent().putExtra("showInter", false)
        )
        val shown = snackbars(activity) { activity.binding.nextBtn.performClick() }

        assertEquals(listOf("Please Select Language."), shown)
        // null means no activity was started.
        assertNull(nextStarted())
    }

    @Test
    fun fromTheDashboardApplySavesAndReopensTheDashboard() {
        val activity = start(
            LanguageActivity::class.java,
            Intent().putExtra("showInter", false).putExtra("isFromDash", false)
        )
        // With the extra present, even as false, the button reads Apply and skip is hidden.
        assertEquals("Apply", activity.binding.nextBtnText.text.toString())
        assertEquals(View.GONE, activity.binding.skip.visibility)
        pick(activity, "Arabic")
        activity.binding.nextBtn.performClick()

        // "ar" is the ISO 639 code for Arabic.
        assertEquals("ar", SharedPref(app).language)
        assertEquals(DashboardActivity::class.java.name, nextStarted()!!.component!!.className)
    }
}
