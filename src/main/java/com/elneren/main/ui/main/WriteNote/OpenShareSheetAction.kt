/*
 * Creates a new share bottom sheet whose chosen item is passed to ShareItemSelectionHandler, and
 * shows it over the WriteNote screen.
 */
package com.elneren.main.ui.main.WriteNote

import com.elneren.main.ui.bottomsheets.ShareBottomSheet

class OpenShareSheetAction(private val note: WriteNote) : Function0<Unit> {
    override fun invoke() {
        val shareBottomSheet = ShareBottomSheet(ShareItemSelectionHandler(note))
        shareBottomSheet.show(note.supportFragmentManager, "shareBottomSheet")
    }
}
