/*
 * Callbacks that delete a note by position, or restore one by id and position.
 */
package com.valrebex.with.lock.myjournal.notepad.interfaces

interface TrashListeners {
    fun deleteNoteListener(position: Int)
    fun restoreNoteListener(id:Int,position: Int)
}
