/*
 * Shows a bottom sheet that asks whether to leave the app. The exit button closes the sheet and
 * the host's task affinity, while the cancel button only closes the sheet. onCreateView inflates
 * the layout and creates the SharedPref, and onViewCreated then tints the root through setSetting,
 * so that order of calls must hold. onStop unregisters the fragment from the default EventBus.
 */
package com.valrebex.with.lock.myjournal.notepad.views.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrebex.with.lock.myjournal.notepad.R
import com.valrebex.with.lock.myjournal.notepad.utils.SharedPref
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdLayout
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.greenrobot.eventbus.EventBus

class BottomSheetFragment : BottomSheetDialogFragment() {

    var addStatus: Boolean = false;
    var selectedNative: String? = null
    var unifiedNativeAd: UnifiedNativeAd? = null
    var nativeAd: NativeAd? = null;
    var sharedPref: SharedPref? = null
    var nativeAdLayout: NativeAdLayout? = null
    var adView: ConstraintLayout? = null;




    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Created before inflation so that setSetting, reached from onViewCreated, finds it
        // non-null.
        sharedPref = SharedPref(requireContext())

        val view = inflater.inflate(R.layout.fragment_bottom_sheet, container, false)
        view.findViewById<Button>(R.id.btn_exit).setOnClickListener {
            dismiss()
            // The safe call skips finishing when the fragment has no host activity.
            activity?.finishAffinity()
        }
        view.findViewById<Button>(R.id.btn_cancels).setOnClickListener {
            dismiss()
        }
        return view
    }

    override fun onSaveInstanceState(outState: Bundle) {
        val WORKAROUND_FOR_BUG_19917_KEY = "WORKAROUND_FOR_BUG_19917_KEY"
        val WORKAROUND_FOR_BUG_19917_VALUE = "WORKAROUND_FOR_BUG_19917_VALUE"
        outState.putString(WORKAROUND_FOR_BUG_19917_KEY, WORKAROUND_FOR_BUG_19917_VALUE)
        super.onSaveInstanceState(outState)
    }




    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setSetting runs only while the fragment is attached and addStatus is false, and nothing
        // in this class sets addStatus to true.
        if (isAdded && !addStatus) {
            setSetting()
        }
    }

    fun setSetting() {
        // view!! relies on onCreateView having returned a view, and the layout must contain a
        // ConstraintLayout with id exit_root.
        view!!.findViewById<ConstraintLayout>(R.id.exit_root)
            .setBackgroundColor(sharedPref!!.bgColor)
    }






    override fun onStop() {
        super.onStop()

        EventBus.getDefault().unregister(this)
    }
}
