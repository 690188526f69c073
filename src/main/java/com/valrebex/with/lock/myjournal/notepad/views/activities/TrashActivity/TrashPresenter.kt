/*
 * Runs note database work for a TrashContract view: each method starts a coroutine on GlobalScope
 * with the Default dispatcher, calls one MaxDatabase note DAO method and returns before that call
 * finishes. Only the load method reports back, handing the fetched notes to the view; the others
 * give no completion signal. The view passed at construction is the only state kept.
 */
package com.valrebex.with.lock.myjournal.notepad.views.activities.TrashActivity

import android.util.Log
import com.elneren.database.MaxDatabase
import com.elneren.database.entity.Note
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class TrashPresenter(view: TrashContract.View) : TrashContract.Presenter {

    var mView: TrashContract.View = view

    override fun getAllDatFromDatabase(appDatabase: MaxDatabase) {
        var allData: List<Note> = listOf()
        try {
            // Errors thrown inside the coroutine go to the handler and are logged, while the
            // surrounding catch only sees failures of launch itself.
            GlobalScope.launch(Dispatchers.Default + CoroutineExceptionHandler { _, e -> Log.d("get hello", "" + e) }) {
                allData = appDatabase.noteDao().getAll()
                // Runs on a Default dispatcher thread, not the main thread, so the view receives
                // the list off the UI thread.
                mView.showAllData(allData)
            }
        } catch (e: Exception) {
            Log.d("get hello", "" + e)
        }
    }

    override fun deleteNoteFromDatabase(appDatabase: MaxDatabase, id: Int) {
        try {
            GlobalScope.launch(Dispatchers.Default + CoroutineExceptionHandler { _, e -> Log.d("get hello", "" + e) }) {
                appDatabase.noteDao().deleteNoteById(id)
            }
        } catch (e: Exception) {
            Log.d("get hello", "" + e)
        }
    }

    override fun restoreNote(appDatabase: MaxDatabase, noteId: Int) {
        try {
            GlobalScope.launch(Dispatchers.Default + CoroutineExceptionHandler { _, e -> Log.d("get hello", "" + e) }) {
                appDatabase.noteDao().restoreNote(noteId, false)
            }
        } catch (e: Exception) {
            Log.d("get hello", "" + e)
        }
    }

    override fun deleteNoteFromBackupDatabase(appDatabase: MaxDatabase, noteId: Int) {
        try {
            GlobalScope.launch(Dispatchers.Default + CoroutineExceptionHandler { _, e -> Log.d("get hello", "" + e) }) {
                // Same DAO call as deleteNoteFromDatabase, so both remove the note by id.
                appDatabase.noteDao().deleteNoteById(noteId)
            }
        } catch (e: Exception) {
            Log.d("get hello", "" + e)
        }
    }

    override fun restoreNoteInBackup(appDatabase: MaxDatabase, noteId: Int) {
        try {
            GlobalScope.launch(Dispatchers.Default + CoroutineExceptionHandler { _, e -> Log.d("get hello", "" + e) }) {
                // Same DAO call with the same false argument as restoreNote.
                appDatabase.noteDao().restoreNote(noteId, false)
            }
        } catch (e: Exception) {
            Log.d("get hello", "" + e)
        }
    }


}
