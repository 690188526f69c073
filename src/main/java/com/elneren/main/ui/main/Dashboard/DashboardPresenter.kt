/*
 * Connects a MaxDatabase to a DashboardContract.View. Reading loads every note on a background
 * coroutine and hands the list to the view. Writing inserts a given list. Both calls launch in
 * GlobalScope, so they return at once and are not tied to any lifecycle.
 */
package com.elneren.main.ui.main.Dashboard

import android.util.Log
import com.elneren.database.MaxDatabase
import com.elneren.database.entity.Note
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DashboardPresenter(view: DashboardContract.View) : DashboardContract.BackupPresenter {

    var mView: DashboardContract.View = view

    override fun getAllNoteDatFromBackupDatabase(appDatabase: MaxDatabase) {
        var note_list: List<Note> = emptyList()
        try {
            // The outer try only catches failures in launching the coroutine; exceptions thrown
            // inside it go to this handler and are logged. showAllNoteData is called on a Default
            // dispatcher thread, so the view has to switch to the main thread for any UI work.
            GlobalScope.launch(Dispatchers.Default + CoroutineExceptionHandler { _, e -> Log.d("get hello", "" + e.toString()) }) {
                note_list = appDatabase.noteDao().getAll()
                mView.showAllNoteData(note_list)

            }
        } catch (e: Exception) {
            Log.d("get hello", "" + e.toString())
        }

    }

    override fun saveAllDataInDatabase(appDatabase: MaxDatabase, note_list: List<Note>) {
        // Runs on the Main dispatcher; any error from the insert is caught and logged, so the
        // caller gets no failure signal.
        GlobalScope.launch(Dispatchers.Main) {
            try {
                appDatabase.noteDao().insertAllNotes(note_list)
            } catch (e: Exception) {
                Log.d("get hello", "" + e.toString())
            }
        }
    }
}
