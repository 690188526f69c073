/*
 * Callback that receives the NoteModel of a tapped cell.
 */
package com.valrebex.with.lock.myjournal.notepad.interfaces

import com.valrebex.with.lock.myjournal.notepad.models.NoteModel

interface CellClickListener
{
    fun onCellClickListener(note: NoteModel)
}
