/*
 * Defines the diary screen's presenter, which loads notes or trashes one by id, and the view that
 * receives the loaded note list.
 */
package com.elneren.main.ui.main.DiaryWriterActivity2

import com.elneren.database.MaxDatabase
import com.elneren.database.entity.Note

interface DiaryWriterContractNew{

    interface Presenter{
        fun getAllNoteDatFromDatabase(appDatabase : MaxDatabase)
        fun moveNoteToTrash(appDatabase : MaxDatabase, noteId : Int)
        fun moveNoteToTrashInBackup(appDatabase : MaxDatabase, noteId : Int)

    }

    interface View{
        fun showAllNoteData(note_list : List<Note>)
    }

}
