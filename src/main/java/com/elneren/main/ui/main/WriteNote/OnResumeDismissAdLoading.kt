/*
 * A no-argument callback that closes the WriteNote screen's ad loading dialog when invoked.
 */
package com.elneren.main.ui.main.WriteNote

import com.elneren.main.data.utils.dismissAdLoadingDialog

class OnResumeDismissAdLoading(private val note: WriteNote) : Function0<Unit> {
    override fun invoke() {
        dismissAdLoadingDialog(note.adLoadingDialog)
    }
}
