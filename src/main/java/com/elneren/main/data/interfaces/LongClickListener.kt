/*
 * Long-press actions on a note: move it to trash by list position, or share the note itself.
 */
package com.elneren.main.data.interfaces

import com.valrebex.with.lock.myjournal.notepad.models.NoteModel

interface LongClickListener {
    fun moveToTrashClickListener(position: Int)
    fun shareTextClickListener(note: NoteModel)
}
