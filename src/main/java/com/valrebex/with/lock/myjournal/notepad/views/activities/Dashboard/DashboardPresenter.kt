/*
 * Runs the backup presenter's work in fire-and-forget GlobalScope coroutines, so both methods
 * return before any database work finishes. Loading reads all notes through noteDao and passes
 * them to the held view, and saving hands the given list to insertAllNotes. Failures are only
 * logged, and the view hears of none.
 */
package com.valrebex.with.lock.myjournal.notepad.views.activities.Dashboard

import android.util.Log
import com.valrebex.with.lock.myjournal.notepad.Database.Note
import com.valrebex.with.lock.myjournal.notepad.Database.NoteDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DashboardPresenter constructor(view: DashboardContract.View) :
    DashboardContract.BackupPresenter {

    var mView: DashboardContract.View = view
    override fun getAllNoteDatFromBackupDatabase(appDatabase: NoteDatabase) {
        var list: MutableList<Note> = listOf<Note>().toMutableList()
       try {
           // The read and the view callback both run on a Default dispatcher thread. The inner
           // catch handles errors inside the coroutine, while the outer catch only sees failures
           // to launch it.
           GlobalScope.launch(Dispatchers.Default) {
               try {
                   list = appDatabase.noteDao().getAll()
                   mView.showAllNoteData(list)
               } catch (e: Exception) {
                   Log.d("get hello",e.toString())
               }
           }

       }
       catch (e: Exception)
       {
           Log.d("get hello",e.toString())
       }
    }

    override fun saveAllDataInDatabase(appDatabase: NoteDatabase, note_list: MutableList<Note>) {

        GlobalScope.launch(Dispatchers.Main) {
            try {

              appDatabase.noteDao()
                            .insertAllNotes(
                             note_list
                            )
            }
            catch (e: Exception){
                Log.d("get hello",e.toString())
            }
        }

    }


}
