/*
 * Trash row actions; restoring needs the note id as well as its list position.
 */
package com.elneren.main.data.interfaces

interface TrashListeners {
    fun restoreNoteListener(id: Int, position: Int)
    fun deleteNoteListener(position: Int)
}
