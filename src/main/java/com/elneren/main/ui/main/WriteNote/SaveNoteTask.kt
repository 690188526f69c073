/*
 * Saves the note being written as a simple note. It reads all stored notes to choose an id, turns
 * the selected images into cached entries through the photo picker, and writes the resulting Note
 * to both the main and the backup database through the screen's presenter. It then logs a success
 * event, and it also sets WriteNote.tempId along the way.
 */
package com.elneren.main.ui.main.WriteNote

import com.elneren.database.MaxDatabase
import com.elneren.database.entity.Note

import kotlin.jvm.internal.Ref

class SaveNoteTask(
    private val noteDatabase: MaxDatabase,
    private val note: WriteNote,
    private val title: String,
    private val content: String,
    private val date: String,
    private val hasImages: Ref.BooleanRef,
    private val noteBackupDatabase: MaxDatabase
) {
    suspend fun execute() {
        val notes = noteDatabase.noteDao().getAll()
        // With no stored notes tempId is 0; otherwise it is the last note's id, or 0 when that id
        // is null.
        val tempId = if (notes.isEmpty()) 0 else notes.last().id ?: 0
        note.tempId = tempId
        // newId is 1 for an empty table; otherwise it is the last note's id, for example 7 stays
        // 7, falling back to 1 when that id is null.
        val newId = if (notes.isEmpty()) 1 else notes.last().id ?: 1
        val imagesHas = hasImages.element
        // A null photo picker or a null image list gives an empty image list rather than failing.
        val spl = note.photoPicker
            ?.saveImagesToCache(note.imagesList?.toList() ?: emptyList())
            .orEmpty()

        val addNote = Note(
            id = newId,
            type = "simpleNote",
            noteTitle = title,
            noteContent = content,
            date = date,
            hasImage = imagesHas,
            imageList = spl,
            isTrashed = false,
            checkList = null
        )
        // Both database writes are skipped when presenter is null, but the success event below is
        // still logged.
        note.presenter?.updateNoteInDatabase(noteDatabase, addNote)
        note.presenter?.updateNoteInBackupDatabase(noteBackupDatabase, addNote)
        note.logEvent("write_note_save_success")
    }
}
