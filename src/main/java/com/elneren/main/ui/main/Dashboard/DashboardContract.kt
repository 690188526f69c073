/*
 * Declares the two sides of the dashboard note flow: a presenter that reads or stores notes in
 * MaxDatabase, and a view that receives them.
 */
package com.elneren.main.ui.main.Dashboard

import com.elneren.database.MaxDatabase
import com.elneren.database.entity.Note

interface DashboardContract {
    interface BackupPresenter {
        fun getAllNoteDatFromBackupDatabase(appDatabase: MaxDatabase)
        fun saveAllDataInDatabase(appDatabase: MaxDatabase, note_list: List<Note>)

    }
    interface View {
        fun showAllNoteData(note_list: List<Note>)
    }
}
