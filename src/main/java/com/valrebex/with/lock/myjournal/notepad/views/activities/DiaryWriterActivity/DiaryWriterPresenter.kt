/*
 * Runs note-list database work away from the calling thread by launching coroutines in GlobalScope
 * on the Default dispatcher, then pushes any loaded notes to the view held in mView. Each call
 * starts its own coroutine and returns before the database work ends, so the order in which
 * overlapping calls finish is not fixed.
 */
package com.valrebex.with.lock.myjournal.notepad.views.activities.DiaryWriterActivity

import android.database.sqlite.SQLiteFullException
import android.util.Log

import com.valrebex.with.lock.myjournal.notepad.Database.Note
import com.valrebex.with.lock.myjournal.notepad.Database.NoteDatabase

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DiaryWriterPresenter(view: DiaryWriterContract.View) : DiaryWriterContract.Presenter {
    var mView: DiaryWriterContract.View = view

    override fun getAllNoteDatFromDatabase(appDatabase:NoteDatabase) {
        var note_list: MutableList<Note> = mutableListOf()
        try {
            GlobalScope.launch(context = Dispatchers.Default){
                try {
                    // The view is called only when the query succeeds; on any exception it is
                    // never called and the error is only logged.
                    note_list = appDatabase.noteDao().getAll()
                    mView.showAllNoteData(note_list)
                }catch (e:Exception){
                    Log.d("get hello",e.toString())
                }
            }
        }catch (e:Exception){
            Log.d("get hello",e.toString())

        }
    }
    override fun moveNoteToTrash(appDatabase: NoteDatabase,noteId:Int) {
        try {
            GlobalScope.launch(context = Dispatchers.Default + CoroutineExceptionHandler { _, e -> Log.d("get hello", e.toString()) }){
                // Passing true marks the note with this id as trashed; failures reach the attached
                // handler and are logged instead of thrown.
                appDatabase.noteDao().moveToTrash(noteId, true)
            }
        }catch (e:Exception){
            Log.d("get hello",e.toString())
        }
    }

    override fun moveNoteToTrashInBackup(appDatabase: NoteDatabase,noteId:Int) {
        try {
            try {
                GlobalScope.launch(context = Dispatchers.Default + CoroutineExceptionHandler { _, e -> Log.d("get hello", e.toString()) }){
                    // Issues the same trash call as moveNoteToTrash, with the same logging
                    // handler.
                    appDatabase.noteDao().moveToTrash(noteId, true)
                }
            }catch (e:Exception){
                Log.d("get hello",e.toString())

            }
        }catch (e: SQLiteFullException){
            e.printStackTrace()
        }
    }
}
