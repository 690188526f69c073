/*
 * Bottom sheet offering three share choices (text, diary and PDF) that reports the picked one
 * through the constructor's listener. The listener does nothing by default.
 */
package com.elneren.main.ui.bottomsheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.elneren.main.data.enums.ShareItemType
import com.elneren.main.databinding.FragmentShareBottomSheetBinding

class ShareBottomSheet(val listener: (ShareItemType) -> Unit = {}) : BottomSheetDialogFragment() {

    lateinit var binding: FragmentShareBottomSheetBinding
    override fun onCreateView(

        inflater: LayoutInflater, container: ViewGroup?,

        savedInstanceState: Bundle?

    ): View? {

        binding = FragmentShareBottomSheetBinding.inflate(layoutInflater)

        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // Each button dismisses the sheet first and then passes its ShareItemType to the
            // listener, so each tap produces one callback.
            shareText.setOnClickListener {
                dismiss()
                listener.invoke(ShareItemType.TEXT)
            }
            shareDiary.setOnClickListener {
                dismiss()
                listener.invoke(ShareItemType.DIARY)
            }
            sharePdf.setOnClickListener {
                dismiss()
                listener.invoke(ShareItemType.PDF)
            }
        }

    }

}
