/*
 * Declares the dashboard backup contract: a presenter that reads notes from or writes them into a
 * NoteDatabase, and a view that receives the loaded list.
 */
package com.valrebex.with.lock.myjournal.notepad.views.activities.Dashboard

import com.valrebex.with.lock.myjournal.notepad.Database.Note
import com.valrebex.with.lock.myjournal.notepad.Database.NoteDatabase

interface DashboardContract {

    interface BackupPresenter {
        fun getAllNoteDatFromBackupDatabase(appDatabase: NoteDatabase)
        fun saveAllDataInDatabase(appDatabase: NoteDatabase, note_list: MutableList<Note>)
    }

    interface View {
        fun showAllNoteData(note_list: MutableList<Note>)
    }


}
