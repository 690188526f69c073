/*
 * One checklist entry with a mutable checked state and text.
 */
package com.valrebex.with.lock.myjournal.notepad.models

data class CheckListItem(
    var checkStatus: Boolean,
    var text: String
)
