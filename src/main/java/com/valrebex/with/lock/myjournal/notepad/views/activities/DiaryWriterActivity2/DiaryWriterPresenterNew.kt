/*
 * Runs note database work for the diary writer screen on GlobalScope coroutines using
 * Dispatchers.Default. Loading reads every note through the DAO and hands the list to the view.
 * Trashing passes a note id to the DAO's moveToTrash with true. Each launch carries a handler that
 * logs failures, so callers get no result or error back, and nothing orders these calls against
 * each other.
 */
package com.valrebex.with.lock.myjournal.notepad.views.activities.DiaryWriterActivity2

import android.database.sqlite.SQLiteFullException
import android.util.Log
import com.elneren.database.MaxDatabase
import com.elneren.database.entity.Note
import com.elneren.main.ui.main.DiaryWriterActivity2.DiaryWriterContractNew
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DiaryWriterPresenterNew(view: DiaryWriterContractNew.View) :
    DiaryWriterContractNew.Presenter {


    var mView = view

    override fun getAllNoteDatFromDatabase(appDatabase: MaxDatabase) {

        var apple: List<Note> = emptyList()

        try {
            // Exceptions thrown inside the coroutine go to the handler, not to the surrounding
            // catch, which only sees failures raised while launching.
            GlobalScope.launch(Dispatchers.Default + CoroutineExceptionHandler { _, e -> Log.d("get hello", e.toString()) }) {
                apple = appDatabase.noteDao().getAll()
                // showAllNoteData runs on a Default dispatcher thread, not on the main thread.
                mView.showAllNoteData(apple)
            }

        } catch (e: Exception) {
            Log.d("get hello", e.toString())
        }
    }

    override fun moveNoteToTrash(appDatabase: MaxDatabase, noteId: Int) {

        try {
            GlobalScope.launch(Dispatchers.Default + CoroutineExceptionHandler { _, e -> Log.d("get hello", e.toString()) }) {
                appDatabase.noteDao().moveToTrash(noteId, true)
            }

        } catch (e: Exception) {
            Log.d("get hello", e.toString())
        }
    }

    override fun moveNoteToTrashInBackup(appDatabase: MaxDatabase, noteId: Int) {

        try {
            try {
                GlobalScope.launch(Dispatchers.Default + CoroutineExceptionHandler { _, e -> Log.d("get hello", e.toString()) }) {
                    appDatabase.noteDao().moveToTrash(noteId, true)
                }

            } catch (e: Exception) {
                Log.d("get hello", e.toString())
            }
        }catch (e: SQLiteFullException){
            e.printStackTrace()
        }
    }

}
