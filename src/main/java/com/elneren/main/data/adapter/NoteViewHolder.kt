/*
 * Holds the views of one note row and fills them from a NoteModel. The constructor inflates the
 * list_item layout, and init looks up the card, text views and option button once so that bind can
 * reuse them each time the holder is recycled. bind branches on the note's type string. A simple
 * note shows its content text with one calendar background, and a checklist note shows its first
 * item's text with another. Both kinds show the title and the day, month and year strings.
 */
package com.elneren.main.data.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.valrebex.with.lock.myjournal.notepad.models.NoteModel
import com.elneren.main.R

/**
 * attachToRoot is false because RecyclerView adds the item view to its parent itself.
 */
class NoteViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
    RecyclerView.ViewHolder(
        inflater.inflate(
            R.layout.list_item,
            parent, false
        )
    ) {

    var root: CardView
    var mTitleView: TextView? = null
    var mContent: TextView? = null
    private var myear: TextView?
    private var mMonth: TextView? = null
    private var mDay: TextView? = null
    var option_btn: ImageView?

    fun bind(note: NoteModel) {

        // The type is compared as an exact string. Any value other than these two leaves every
        // view as the previous bind of this recycled holder set it.
        if (note.noteType == "simpleNote") {

            if (mTitleView != null) {
                mTitleView!!.text = note.noteTitle
            }
            if (mContent != null) {
                mContent!!.text = note.noteContent
            }
            if (mMonth != null) mMonth!!.text = note.month
            if (mDay != null) mDay!!.text = note.day
            if (myear != null) myear!!.text = note.year
            // The month view's background marks the kind of note, so it is set on every bind
            // rather than once in init.
            mMonth!!.setBackgroundResource(R.drawable.claender_corner)
        } else if (note.noteType == "checkListNote") {
            if (mTitleView != null) {
                mTitleView!!.text = note.noteTitle
            }
            // A null checkList throws here. An empty one clears mContent.
            if (note.checkList!!.size > 0) {
                if (mContent != null) {
                    mContent!!.text = note.checkList!![0].text
                }
            } else if (mContent != null) {
                mContent!!.text = ""
            }
            if (mMonth != null) mMonth!!.text = note.month
            if (mDay != null) mDay!!.text = note.day
            if (myear != null) myear!!.text = note.year
            mMonth!!.setBackgroundResource(R.drawable.check_list_calender_corner)
        }
    }

    init {
        root = itemView.findViewById(R.id.itemRoot)
        mTitleView = itemView.findViewById(R.id.note_title)
        mContent = itemView.findViewById(R.id.note_content)
        mMonth = itemView.findViewById(R.id.month)
        mDay = itemView.findViewById(R.id.day)
        myear = itemView.findViewById(R.id.year)
        // bind never touches option_btn, so whatever uses the holder must wire it.
        option_btn = itemView.findViewById(R.id.option_btn)
    }
}
