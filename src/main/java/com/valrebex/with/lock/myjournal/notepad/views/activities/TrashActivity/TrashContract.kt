/*
 * Defines the trash screen's view and presenter contract: delete and restore by note id, each in
 * main and backup forms, plus loading all notes.
 */
package com.valrebex.with.lock.myjournal.notepad.views.activities.TrashActivity

import com.elneren.database.MaxDatabase
import com.elneren.database.entity.Note

interface TrashContract {

    interface View {
        fun showAllData(note_list: List<Note>)
    }

    interface Presenter {

        fun deleteNoteFromDatabase(appDatabase: MaxDatabase, noteId: Int)

        fun deleteNoteFromBackupDatabase(appDatabase: MaxDatabase, noteId: Int)

        fun restoreNote(appDatabase: MaxDatabase, noteId: Int)

        fun restoreNoteInBackup(appDatabase: MaxDatabase, noteId: Int)

        /**
         * Returns nothing; the list reaches the screen through View.showAllData.
         */
        fun getAllDatFromDatabase(appDatabase: MaxDatabase)
    }
}
