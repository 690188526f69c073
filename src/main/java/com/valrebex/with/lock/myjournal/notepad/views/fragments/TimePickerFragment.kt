/*
 * A dialog fragment that opens a 24-hour time picker preset to the current hour and minute and
 * sends the chosen time to its host activity.
 */
package com.valrebex.with.lock.myjournal.notepad.views.fragments

import android.app.Dialog
import android.app.TimePickerDialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import java.util.Calendar

class TimePickerFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?) : Dialog {
        val c = Calendar.getInstance()
        val hour = c[Calendar.HOUR_OF_DAY]
        val minute = c[Calendar.MINUTE]
        // The cast throws unless the host activity implements OnTimeSetListener.
        return TimePickerDialog(activity, activity as TimePickerDialog.OnTimeSetListener, hour, minute, true)
    }
}
