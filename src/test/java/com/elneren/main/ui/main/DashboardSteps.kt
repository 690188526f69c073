package com.elneren.main.ui.main

import android.Manifest
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elneren.main.AppTest
import com.elneren.main.data.utils.SharedPref
import com.elneren.main.ui.base.SplashActivity
import org.robolectric.Shadows.shadowOf

/**
 * A later run of the app: the launcher's Continue opens the dashboard. The user has allowed exact
 * alarms in the system settings, unless told otherwise.
 */
fun AppTest.openDashboard(exactAlarmsAllowed: Boolean = true): DashboardActivity {
    if (exactAlarmsAllowed) shadowOf(app).grantPermissions(Manifest.permission.SCHEDULE_EXACT_ALARM)
    else shadowOf(app).denyPermissions(Manifest.permission.SCHEDULE_EXACT_ALARM)
    SharedPref(app).userFirstTime = false
    val splash = start(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    idle(5)
    splash.binding.continueBtn.performClick()
    return start(DashboardActivity::class.java, nextStarted()!!)
}

/** Opens the drawer from the toolbar and finds the row of the item with this title, scrolling down to it. */
fun AppTest.drawerItem(dash: DashboardActivity, title: String): View {
    dash.binding.toolbar.dashNav.performClick()
    idle()
    val items = dash.binding.navigationViewDiary.getChildAt(0) as RecyclerView
    items.scrollToPosition(0)
    idle()
    while (findText(items, title) == null && items.canScrollVertically(1)) {
        items.scrollBy(0, items.height / 2)
        idle()
    }
    return findText(items, title)!!.parent as View
}

private fun findText(view: View, text: String): View? {
    if (view is TextView && view.text.toString() == text) return view
    if (view is ViewGroup) (0 until view.childCount).forEach { findText(view.getChildAt(it), text)?.let { found -> return found } }
    return null
}
