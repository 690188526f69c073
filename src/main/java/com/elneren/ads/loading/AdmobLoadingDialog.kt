/*
 * Shows a modal loading dialog whose layout comes from DialogAdLoadingBinding in onCreate. Back
 * presses and outside taps cannot cancel it.
 */
package com.elneren.ads.loading

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle

import com.elneren.ads.databinding.DialogAdLoadingBinding

class AdmobLoadingDialog (context: Context) : Dialog(context) {

    /**
     * Stays null until the dialog is first created or shown.
     */
    var binding: DialogAdLoadingBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogAdLoadingBinding.inflate(layoutInflater)
        binding?.let {
            setContentView(it.root)
            setCancelable(false)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
}
