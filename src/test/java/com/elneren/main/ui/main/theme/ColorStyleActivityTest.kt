/*
 * Drives the customise screen opened from the dashboard drawer and checks what its three tabs
 * write: the colour tab writes to SharedPref, the window and the root view, the text tab writes
 * font and size to SharedPref, and the icon tab sets which launcher alias is enabled in the
 * package manager. Every test first reaches the screen through openFromDashboard, then uses
 * openTab or page to get the root view of the fragment for a tab. The icon tests assume the app
 * starts with OneLauncherAlias as its only launcher entry.
 */
package com.elneren.main.ui.main.theme

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.elneren.main.AppTest
import com.elneren.main.R
import com.elneren.main.data.alias.FourLauncherAlias
import com.elneren.main.data.alias.OneLauncherAlias
import com.elneren.main.data.alias.ThreeLauncherAlias
import com.elneren.main.data.alias.TwoLauncherAlias
import com.elneren.main.data.utils.SharedPref
import com.elneren.main.ui.main.DashboardActivity
import com.elneren.main.ui.main.WriteNote.WriteNote
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class ColorStyleActivityTest : AppTest() {

    @Test
    fun customiseSavesTheColourTheFontAndSizeAndTheAppIcon() {
        val screen = openFromDashboard()

        // The colour list is a RecyclerView, so getChildAt(3) is the fourth card laid out. Its
        // colour must show up in three places: the stored preference, the root's ColorDrawable
        // background and the status bar.
        val colours = page<ChooseColorFragment>(screen).findViewById<RecyclerView>(R.id.recyclerView)
        colours.getChildAt(3).performClick()
        // The checks run only after idle(), so any work queued by the click has already run.
        idle()
        val picked = Color.parseColor("#94CAEC")
        assertEquals(picked, SharedPref(app).bgColor)
        assertEquals(picked, (screen.findViewById<View>(R.id.color_style_root).background as ColorDrawable).color)
        assertEquals(picked, screen.window.statusBarColor)
        // The tick on the chosen card is checked through its isSelected ImageView, which must now
        // hold a drawable.
        assertNotNull(colours.getChildAt(3).findViewById<ImageView>(R.id.isSelected).drawable)

        val text = openTab<ChooseTextFragment>(screen, 1)
        text.findViewById<View>(R.id.chipKaushan).performClick()
        // Two zoom-in taps give 20f, and the size-only test gets 19f from one tap. So the size
        // starts at 18 and each tap adds 1: 18 + 2 = 20.
        text.findViewById<View>(R.id.zoomInImage).performClick()
        text.findViewById<View>(R.id.zoomInImage).performClick()
        text.findViewById<View>(R.id.applyCard).performClick()
        assertEquals("Font Applied", ShadowToast.getTextOfLatestToast())
        assertEquals("KAUSHAN", SharedPref(app).typeFace)
        assertEquals("fonts/kaushan.otf", SharedPref(app).font)
        assertEquals(20f, SharedPref(app).textSize)

        // Tab 2 is the icon tab. The green icon is stored as "3" and enables ThreeLauncherAlias.
        val icons = openTab<ChooseIconFragment>(screen, 2)
        icons.findViewById<View>(R.id.iconGreen).performClick()
        icons.findViewById<View>(R.id.applyCard).performClick()
        // The toast text comes from the shortcut_would string resource, so this check does not
        // depend on the locale's wording.
        assertEquals(app.getString(R.string.shortcut_would), ShadowToast.getTextOfLatestToast())
        assertEquals("3", SharedPref(app).getSelectedIcon())
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, aliasState(ThreeLauncherAlias::class.java))
    }

    @Test
    fun aFontAlreadyAppliedIsNotAppliedAgainUntilAnotherIsPicked() {
        val text = openTab<ChooseTextFragment>(openFromDashboard(), 1)
        val apply = text.findViewById<View>(R.id.applyCard)

        // Applying before any chip is picked saves the default typeface, ROBOTO_REGULAR.
        apply.performClick()
        assertEquals("Font Applied", ShadowToast.getTextOfLatestToast())
        assertEquals("ROBOTO_REGULAR", SharedPref(app).typeFace)
        // Applying the same font again only shows "Font Already Applied!". Picking another chip
        // makes the next apply save again.
        apply.performClick()
        assertEquals("Font Already Applied!", ShadowToast.getTextOfLatestToast())

        text.findViewById<View>(R.id.chipAref).performClick()
        apply.performClick()
        assertEquals("Font Applied", ShadowToast.getTextOfLatestToast())
        assertEquals("AREF", SharedPref(app).typeFace)
        assertEquals("fonts/aref_ruqaa.ttf", SharedPref(app).font)
    }

    @Test
    fun aSizeChangeAloneIsSavedAndTheNoteScreenWritesInIt() {
        val text = openTab<ChooseTextFragment>(openFromDashboard(), 1)
        // The first apply stores the default font. The next apply therefore changes only the size,
        // and it must still report "Font Applied".
        text.findViewById<View>(R.id.applyCard).performClick()
        text.findViewById<View>(R.id.zoomInImage).performClick()
        text.findViewById<View>(R.id.applyCard).performClick()
        assertEquals("Font Applied", ShadowToast.getTextOfLatestToast())
        assertEquals(19f, SharedPref(app).textSize)

        // TextView.textSize is in pixels, so the stored 19 sp is converted with the display
        // metrics before the two are compared.
        start(DashboardActivity::class.java).binding.btnText.performClick()
        val note = start(WriteNote::class.java, nextStarted()!!)
        val sp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 19f, app.resources.displayMetrics)
        assertEquals(sp, note.binding.contentInput.textSize)
    }

    @Test
    fun onlyTheAliasOfTheLastChosenIconIsALauncherEntry() {
        // This is the precondition: before any icon is chosen, only OneLauncherAlias resolves as a
        // launcher activity.
        assertEquals(listOf(OneLauncherAlias::class.java.name), launcherEntries())
        val icons = openTab<ChooseIconFragment>(openFromDashboard(), 2)
        icons.findViewById<View>(R.id.iconBlue).performClick()
        icons.findViewById<View>(R.id.applyCard).performClick()
        idle()
        icons.findViewById<View>(R.id.iconPurple).performClick()
        icons.findViewById<View>(R.id.applyCard).performClick()

        // After two choices, every alias except the last chosen one is disabled, including the
        // alias the first choice enabled.
        val disabled = PackageManager.COMPONENT_ENABLED_STATE_DISABLED
        assertEquals(disabled, aliasState(OneLauncherAlias::class.java))
        assertEquals(disabled, aliasState(TwoLauncherAlias::class.java))
        assertEquals(disabled, aliasState(ThreeLauncherAlias::class.java))
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, aliasState(FourLauncherAlias::class.java))
        assertEquals(listOf(FourLauncherAlias::class.java.name), launcherEntries())
    }

    /**
     * Lists the class names of the package's activities that answer MAIN/LAUNCHER. Disabled
     * aliases do not resolve, so the list shows only the enabled ones.
     */
    private fun launcherEntries() = app.packageManager.queryIntentActivities(
        Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName), 0
    ).map { it.activityInfo.name }

    @Test
    fun theDefaultColourCardIsStillTickedWhenTheScreenOpensAgain() {
        val first = openFromDashboard()
        val card = page<ChooseColorFragment>(first).findViewById<View>(R.id.defaultColorCard)
        card.performClick()
        // Tapping the default card stores #F52C84 as the background colour.
        assertEquals(Color.parseColor("#F52C84"), SharedPref(app).bgColor)

        // A second, fresh instance of the screen must show the tick again, read from the stored
        // colour. findViewById returns the first isSelected view in the colour fragment.
        val again = openFromDashboard()
        assertNotNull(page<ChooseColorFragment>(again).findViewById<ImageView>(R.id.isSelected).drawable)
    }

    /** The dashboard's drawer item "theme" starts the customise screen. */
    private fun openFromDashboard(): ColorStyleActivity {
        // nextStarted()!! throws if the drawer item started no activity, and that fails the test
        // at this point.
        val dashboard = start(DashboardActivity::class.java)
        dashboard.findViewById<NavigationView>(R.id.navigationViewDiary).menu
            .performIdentifierAction(R.id.menu_theme, 0)
        return start(ColorStyleActivity::class.java, nextStarted()!!)
    }

    private inline fun <reified T : Fragment> openTab(screen: ColorStyleActivity, index: Int): View {
        // getTabAt(index)!! throws for an index outside the tabs. idle() lets the tab's fragment
        // create its view before page() looks for it.
        screen.findViewById<TabLayout>(R.id.tabLayout).getTabAt(index)!!.view.performClick()
        idle()
        return page<T>(screen)
    }

    private inline fun <reified T : Fragment> page(screen: ColorStyleActivity): View =
        screen.supportFragmentManager.fragments.first { it is T }.requireView()

    private fun aliasState(alias: Class<*>) =
        app.packageManager.getComponentEnabledSetting(ComponentName(app, alias))
}
