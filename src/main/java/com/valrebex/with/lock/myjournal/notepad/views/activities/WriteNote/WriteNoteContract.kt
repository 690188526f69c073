/*
 * Defines how the note-writing screen and its presenter talk. The presenter reads notes from a
 * MaxDatabase or inserts and updates one note. BackupPresenter offers the same insert and update
 * under separate names. View receives the loaded list.
 */
package com.valrebex.with.lock.myjournal.notepad.views.activities.WriteNote

import com.elneren.database.MaxDatabase
import com.elneren.database.entity.Note

interface WriteNoteContract {
    interface Presenter
    {
        fun getAllDatFromDatabase(appDatabase: MaxDatabase)
        fun saveNoteInDatabase(appDatabase: MaxDatabase,note: Note)
        fun updateNoteInDatabase(appDatabase: MaxDatabase,note: Note)
    }

    interface BackupPresenter{
        fun saveNoteInBackupDatabase(appDatabase: MaxDatabase,note: Note)
        fun updateNoteInBackupDatabase(appDatabase: MaxDatabase,note: Note)
    }
    interface View{
        fun showAllData(note_list: List<Note>)
    }
}
