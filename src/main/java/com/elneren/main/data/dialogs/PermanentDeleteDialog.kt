/*
 * Shows a full-width confirmation dialog tinted with the saved background colour and reports the
 * user's choice through two callbacks.
 */
package com.elneren.main.data.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import com.elneren.main.data.utils.SharedPref
import com.elneren.main.data.utils.singleClick
import com.elneren.main.databinding.PermanentDeleteDialogBinding

class PermanentDeleteDialog(mContext: Context,var onYes:()->Unit,var onNo: ()->Unit): Dialog(mContext) {
    lateinit var binding: PermanentDeleteDialogBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
          binding = PermanentDeleteDialogBinding.inflate(layoutInflater)

        val maindialog = binding.maindialog

        setContentView(binding.root)
        maindialog.setBackgroundColor(SharedPref(context!!).bgColor)
        // The width matches the parent and the window backing is transparent, so only the tinted
        // layout shows, without the default dialog frame.
        window?.setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        // btnCancelsS runs onYes and btnExitS runs onNo, each inside singleClick. The dialog
        // dismisses itself after either callback.
        binding.btnCancelsS.setOnClickListener {
            singleClick{
                onYes.invoke()
                dismiss()
            }
        }
        binding.btnExitS.setOnClickListener {
            singleClick{
                onNo.invoke()
                dismiss()
            }
        }
    }
}
