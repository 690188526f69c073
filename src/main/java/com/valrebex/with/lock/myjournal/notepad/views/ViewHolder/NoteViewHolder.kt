/*
 * Shows one note in a list row inflated from list_item, filling the title, content and date text
 * views and choosing the month view's background by note type. The view lookups run once when the
 * holder is built. bind can then be called again and again as the same row is reused for other
 * notes.
 */
package com.valrebex.with.lock.myjournal.notepad.views.ViewHolder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valrebex.with.lock.myjournal.notepad.R
import com.valrebex.with.lock.myjournal.notepad.models.NoteModel

class NoteViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
    RecyclerView.ViewHolder(inflater.inflate(R.layout.list_item, parent, false)) {

    /**
     * The lookups are nullable, so a missing id leaves the field null and the ?. writes below
     * silently skip that view.
     */
    private val mTitleView: TextView? = itemView.findViewById(R.id.note_title)
    private val mContent: TextView? = itemView.findViewById(R.id.note_content)
    private val mMonth: TextView? = itemView.findViewById(R.id.month)
    private val mDay: TextView? = itemView.findViewById(R.id.day)
    private val myear: TextView? = itemView.findViewById(R.id.year)

    fun bind(note: NoteModel) {
        // noteType is matched by exact string; any other value writes nothing, so a reused row
        // keeps the texts of the note it last showed.
        if (note.noteType == "simpleNote") {
            mTitleView?.text = note.noteTitle
            mContent?.text = note.noteContent
            mMonth?.text = note.month
            mDay?.text = note.day
            myear?.text = note.year
            // All text is set before this check, so when the month view is missing the throw comes
            // after the other views are already filled.
            if (mMonth == null) {
                throw NullPointerException()
            } else {
                mMonth.setBackgroundResource(R.drawable.claender_corner)
            }
        } else if (note.noteType == "checkListNote") {
            mTitleView?.text = note.noteTitle
            // A null checklist throws. An empty one clears the content text; otherwise
            // only the first item's text is shown.
            if (note.checkList == null) {
                throw NullPointerException()
            } else if (note.checkList.size > 0)
                mContent?.text = note.checkList[0].text
            else
                mContent?.text = ""

            // The date fields are filled the same way as for a simple note; only the month
            // background differs.
            mMonth?.text = note.month
            mDay?.text = note.day
            myear?.text = note.year
            if (mMonth == null) {
                throw NullPointerException()
            } else {
                mMonth.setBackgroundResource(R.drawable.check_list_calender_corner)
            }
        }
    }
}
