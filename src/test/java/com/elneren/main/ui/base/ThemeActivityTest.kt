/*
 * Robolectric tests of the theme picker, each starting it with showInter set to false, acting
 * through its binding and reading back what SharedPref saved. One test picks a swatch and a font
 * and continues; the other skips.
 */
package com.elneren.main.ui.base

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import com.elneren.main.AppTest
import com.elneren.main.data.utils.SharedPref
import com.elneren.main.ui.main.DashboardActivity
import org.junit.Assert.assertEquals
import org.junit.Test

class ThemeActivityTest : AppTest() {

    @Test
    fun theChosenColourAndFontAreSavedOnContinue() {
        val activity = start(ThemeActivity::class.java, Intent().putExtra("showInter", false))
        // Child 4 is the fifth swatch row. Its colour must appear at once as the root background
        // and, after Continue, as the saved bgColor.
        activity.binding.recyclerView.getChildAt(4).performClick()
        idle()
        assertEquals(Color.parseColor("#2088E7"), (activity.binding.root.background as ColorDrawable).color)
        // Spinner position 3 is expected to map to the kaushan font file.
        activity.binding.spinner.setSelection(3)
        idle()

        activity.binding.continueBtn.performClick()

        assertEquals(Color.parseColor("#2088E7"), SharedPref(app).bgColor)
        assertEquals("fonts/kaushan.otf", SharedPref(app).font)
        assertEquals(DashboardActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun skipKeepsTheFirstColourAndTheRegularFont() {
        val activity = start(ThemeActivity::class.java, Intent().putExtra("showInter", false))
        activity.binding.skip.performClick()

        assertEquals(Color.parseColor("#f1f5fe"), SharedPref(app).bgColor)
        assertEquals("fonts/roboto_regular.ttf", SharedPref(app).font)
    }
}
