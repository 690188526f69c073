/*
 * Opens the privacy policy screen from the dashboard drawer. The test checks that the policy
 * string resource is shown in some TextView on the screen and that back finishes the screen.
 */
package com.valrebex.with.lock.myjournal.notepad.views.activities.PrivacyPolicy

import android.view.View
import android.widget.TextView
import com.elneren.main.AppTest
import com.elneren.main.R
import com.elneren.main.ui.main.DashboardActivity
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class PrivacyPolicyTest : AppTest() {

    @Test
    fun dashboardPrivacyItemOpensThePolicyAndBackLeavesIt() {
        val dashboard = start(DashboardActivity::class.java)
        dashboard.findViewById<NavigationView>(R.id.navigationViewDiary).menu
            .performIdentifierAction(R.id.privacy_policy, 0)

        val intent = nextStarted()!!
        assertEquals(PrivacyPolicy::class.java.name, intent.component!!.className)
        val policy = start(PrivacyPolicy::class.java, intent)
        // The text is looked for in every TextView under the decor view, so the check does not
        // depend on a particular view id.
        assertTrue(texts(policy.window.decorView).contains(app.getString(R.string.your_diary_entries_checklists_pictures_p)))

        policy.onBackPressed()
        assertTrue(policy.isFinishing)
    }

    /**
     * This is a depth-first walk: a ViewGroup returns its children's texts, a TextView returns its
     * own text, and any other view returns an empty list.
     */
    private fun texts(view: View): List<String> =
        if (view is android.view.ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())
}
