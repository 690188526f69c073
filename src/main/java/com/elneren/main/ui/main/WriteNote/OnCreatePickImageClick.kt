/*
 * Logs an image-pick click event, then asks the WriteNote screen to start picking an image.
 */
package com.elneren.main.ui.main.WriteNote

class OnCreatePickImageClick(private val note: WriteNote) : Function0<Unit> {
    override fun invoke() {
        note.logEvent("write_note_pick_img_click")
        note.pickImage()
    }
}
