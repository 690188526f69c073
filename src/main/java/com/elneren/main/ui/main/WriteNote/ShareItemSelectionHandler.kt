/*
 * Maps the share type chosen in the share sheet to the matching WriteNote share action: plain
 * text, diary text or PDF.
 */
package com.elneren.main.ui.main.WriteNote

import com.elneren.main.data.enums.ShareItemType

class ShareItemSelectionHandler(private val note: WriteNote) : Function1<ShareItemType, Unit> {
    override fun invoke(item: ShareItemType) {
        // Any other ShareItemType value is ignored.
        when (item) {
            ShareItemType.TEXT -> note.shareOnlyText()
            ShareItemType.DIARY -> note.shareText()
            ShareItemType.PDF -> note.shareTextAsPdf()
            else -> {}
        }
    }
}
