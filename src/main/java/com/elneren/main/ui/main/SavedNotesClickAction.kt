/*
 * Logs "dash_saved_notes_click" and opens DiaryWriterActivityNew, passing as showInter whether the
 * remote saved_notes_inter setting is on.
 */
package com.elneren.main.ui.main

import android.content.Intent
import com.elneren.firebase.config.RemoteDataConfig
import com.elneren.main.ui.main.DiaryWriterActivity2.DiaryWriterActivityNew

internal class SavedNotesClickAction(private val activity: DashboardActivity) : () -> Unit {
    override fun invoke() {
        activity.logEvent("dash_saved_notes_click")
        val intent = Intent(activity.applicationContext, DiaryWriterActivityNew::class.java)
        // Unlike the quotation action, showInter is always present: it is true only for the exact
        // value "on" and false otherwise.
        intent.putExtra("showInter", RemoteDataConfig.remoteAdSettings.saved_notes_inter.value == "on")
        activity.startActivity(intent)
    }

}
