/*
 * On an emoji button click, this callback logs an analytics event and opens the given emoji bottom
 * sheet over the WriteNote screen.
 */
package com.elneren.main.ui.main.WriteNote

import com.elneren.main.data.bottomSheet.EmojiDialogSheet

class OnCreateEmojiClick(
    private val note: WriteNote,
    private val emojiDialog: EmojiDialogSheet
) : Function0<Unit> {
    override fun invoke() {
        note.logEvent("write_note_emoji_click")
        // The sheet is shown only when it is not already attached, so repeated taps do not show it
        // a second time.
        if (!emojiDialog.isAdded) {
            emojiDialog.show(note.supportFragmentManager, "EmojiDialogSheet")
        }
    }
}
