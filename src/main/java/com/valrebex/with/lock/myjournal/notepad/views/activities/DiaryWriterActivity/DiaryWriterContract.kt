/*
 * Defines the view and presenter pair for the note list screen: the presenter reads or updates
 * notes through a NoteDatabase and hands loaded lists back to the view.
 */
package com.valrebex.with.lock.myjournal.notepad.views.activities.DiaryWriterActivity

import com.valrebex.with.lock.myjournal.notepad.Database.Note
import com.valrebex.with.lock.myjournal.notepad.Database.NoteDatabase

interface DiaryWriterContract {

    interface View {
        fun showAllNoteData(note_list: MutableList<Note>)
    }

    interface Presenter {
        fun getAllNoteDatFromDatabase(appDatabase:NoteDatabase)

        fun moveNoteToTrash(appDatabase:NoteDatabase,noteId:Int)

        fun moveNoteToTrashInBackup(appDatabase:NoteDatabase,noteId:Int)
    }

}
