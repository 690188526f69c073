/*
 * Tells the WriteNote image adapter to redraw its whole list after the images change.
 */
package com.elneren.main.ui.main.WriteNote

class RemoveImageNotifyAction(private val note: WriteNote) {
    suspend fun execute() {
        note.imagesAdapter.notifyDataSetChanged()
    }
}
