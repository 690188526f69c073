/*
 * Runs note reads and trash updates as fire-and-forget coroutines on GlobalScope with
 * Dispatchers.Default, so each method returns before the database work ends. Reads pass every note
 * from the DAO to the view held in mView, and trash moves call moveToTrash with the note id and
 * true.
 */
package com.elneren.main.ui.main.DiaryWriterActivity

import android.database.sqlite.SQLiteCantOpenDatabaseException
import android.database.sqlite.SQLiteFullException
import android.util.Log

import com.elneren.database.MaxDatabase
import com.elneren.database.entity.Note
import com.valrebex.with.lock.myjournal.notepad.views.activities.DiaryWriterActivity.DiaryWriterContract

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DiaryWriterPresenter(view : DiaryWriterContract.View) : DiaryWriterContract.Presenter{


    var mView = view

    override fun getAllNoteDatFromDatabase(appDatabase : MaxDatabase) {

        var noteList : List<Note> = emptyList()

        try {
            // The coroutine is not tied to any lifecycle, and exceptions thrown inside it reach
            // this handler, not the catch below.
            GlobalScope.launch(Dispatchers.Default + CoroutineExceptionHandler { _, e -> Log.d("get hello", e.toString()) }) {

                noteList = appDatabase.noteDao().getAll()

                // This runs on a Default dispatcher thread, not the main thread, and toMutableList
                // hands the view a fresh mutable copy of the result.
                mView.showAllNoteData(noteList.toMutableList())
            }

        } catch (e: Exception) {
            Log.d("get hello", e.toString())
        }
    }


    override fun moveNoteToTrash(appDatabase : MaxDatabase, noteId:Int) {

        try {
            GlobalScope.launch(Dispatchers.Default + CoroutineExceptionHandler { _, e -> Log.d("get hello", e.toString()) }) {

                appDatabase.noteDao().moveToTrash(noteId, true)
            }
        } catch (exception: SQLiteCantOpenDatabaseException) {
        } catch (e: Exception) {
            Log.d("get hello", e.toString())
        }
    }

    /**
     * This makes the same moveToTrash(noteId, true) call as moveNoteToTrash, and the outer catch
     * only sees a SQLiteFullException thrown while launching.
     */
    override fun moveNoteToTrashInBackup(appDatabase : MaxDatabase, noteId:Int) {

        try {
            try {
                GlobalScope.launch(Dispatchers.Default + CoroutineExceptionHandler { _, e -> Log.d("get hello", e.toString()) }) {

                    appDatabase.noteDao().moveToTrash(noteId, true)
                }
            } catch (exception: SQLiteCantOpenDatabaseException) {
            } catch (e: Exception) {
                Log.d("get hello", e.toString())
            }
        } catch (exception: SQLiteFullException) {
            exception.printStackTrace()
        }
    }



}
