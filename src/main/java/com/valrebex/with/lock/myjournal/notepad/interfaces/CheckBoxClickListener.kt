/*
 * Callbacks from checklist rows for text edits, checkbox toggles, deletion and Enter, each keyed
 * by row position.
 */
package com.valrebex.with.lock.myjournal.notepad.interfaces

interface CheckBoxClickListener {
    fun onAfterTextChangeListener(text:String,position: Int)
    fun onCheckBoxClickListener(status: Boolean,position: Int)
    fun deleteCheckItem(position: Int)
    fun onEnterPressed(position: Int)
}
