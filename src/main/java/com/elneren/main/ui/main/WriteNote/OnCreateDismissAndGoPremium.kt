/*
 * A no-argument callback that first closes the WriteNote screen's ad loading dialog and then opens
 * the premium screen from that activity.
 */
package com.elneren.main.ui.main.WriteNote

import com.elneren.main.data.utils.dismissAdLoadingDialog
import com.elneren.main.data.utils.moveToPremiumActivity

class OnCreateDismissAndGoPremium(private val note: WriteNote) : Function0<Unit> {
    override fun invoke() {
        dismissAdLoadingDialog(note.adLoadingDialog)
        moveToPremiumActivity(note)
    }
}
