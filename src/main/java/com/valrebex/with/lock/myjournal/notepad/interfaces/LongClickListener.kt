/*
 * Callbacks for moving a note at a position to trash, and for sharing a note.
 */
package com.valrebex.with.lock.myjournal.notepad.interfaces

import com.valrebex.with.lock.myjournal.notepad.models.NoteModel

interface LongClickListener {
    fun moveToTrashclickListener(position: Int)
    fun shareTextClickListener(note:NoteModel)
}
