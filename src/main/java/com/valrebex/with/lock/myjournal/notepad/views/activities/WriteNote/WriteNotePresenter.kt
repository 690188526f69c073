/*
 * Connects the note-writing View to MaxDatabase's note DAO through fire-and-forget GlobalScope
 * coroutines. Reading sends the full note list back to the view, while inserts and updates return
 * nothing and only log exceptions. The backup methods make the same DAO calls as the primary ones,
 * so the database argument alone decides which store is changed.
 */
package com.valrebex.with.lock.myjournal.notepad.views.activities.WriteNote

import android.util.Log
import com.elneren.database.MaxDatabase
import com.elneren.database.entity.Note
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class WriteNotePresenter(view: WriteNoteContract.View):WriteNoteContract.Presenter,
    WriteNoteContract.BackupPresenter
{
    var mView:WriteNoteContract.View = view
    override fun getAllDatFromDatabase(appDatabase: MaxDatabase) {
        var list = emptyList<Note>()
        try{
            // launch returns at once, so the outer try only covers starting the coroutine. A
            // failure in getAll goes to the CoroutineExceptionHandler, and showAllData is then
            // never called.
            GlobalScope.launch (Dispatchers.Default + CoroutineExceptionHandler { _, e -> Log.d("get hello", e.toString()) }){
                list = appDatabase.noteDao().getAll()
                Log.d("hello","hellllo")
                // This runs on a Dispatchers.Default worker thread, so the View must switch
                // threads itself before touching UI.
                mView.showAllData(list)
            }
        }catch (e:Exception){
            Log.d("get hello",e.toString())
        }
    }

    override fun saveNoteInDatabase(appDatabase: MaxDatabase,note: Note) {
        // Inserts are dispatched on Dispatchers.Main, while updates use Dispatchers.Default. The
        // inner try catches DAO exceptions, so callers never learn of a failure.
        GlobalScope.launch(Dispatchers.Main){
            try{
                appDatabase.noteDao().insertNote(note)
            }catch (e:Exception){
                Log.d("get hello",e.toString())
            }
        }
    }

    override fun updateNoteInDatabase(appDatabase: MaxDatabase,note: Note) {
        GlobalScope.launch(Dispatchers.Default){
            try{
                appDatabase.noteDao().updateNote(note)

            }catch (e:Exception){
                Log.d("get hello",e.toString())
            }
        }
    }

    override fun saveNoteInBackupDatabase(appDatabase: MaxDatabase, note: Note) {
        GlobalScope.launch(Dispatchers.Main){
            try{
                appDatabase.noteDao().insertNote(note)
            }catch (e:Exception){
                Log.d("get hello",e.toString())
            }
        }
    }

    override fun updateNoteInBackupDatabase(appDatabase: MaxDatabase, note: Note) {
        GlobalScope.launch(Dispatchers.Default){
            try{
                appDatabase.noteDao().updateNote(note)
            }catch (e:Exception){
                Log.d("get hello",e.toString())
            }
        }
    }
}
