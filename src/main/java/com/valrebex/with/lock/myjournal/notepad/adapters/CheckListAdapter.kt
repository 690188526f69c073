/*
 * Binds a list of CheckListItem rows, each with a checkbox, an editable text field and a 1-based
 * number, to a RecyclerView. The adapter itself does not change the list. It reports every edit,
 * check toggle, backspace on an empty field and Enter press to CheckBoxClickListener, which is
 * expected to change the data and call updateCheckList. mFocusPosition is a one-shot marker: Enter
 * sets it to the next row, and the next bind of that row requests focus and clears it. Each
 * ViewHolder keeps its current TextWatcher so that rebinding a recycled row replaces the watcher
 * instead of stacking another one.
 */
package com.valrebex.with.lock.myjournal.notepad.adapters

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valrebex.with.lock.myjournal.notepad.R
import com.elneren.main.data.interfaces.CheckBoxClickListener
import com.elneren.database.model.CheckListItem
import kotlinx.android.synthetic.main.to_do_item.view.*
import java.util.ArrayList

class CheckListAdapter(
    private val list: ArrayList<CheckListItem>,
    val checkBoxClickListener: CheckBoxClickListener,
    textSize: Float,
    focusPosition: Int
) : RecyclerView.Adapter<CheckListAdapter.ViewHolder>() {

    var checkList: ArrayList<CheckListItem> = ArrayList()
    var mTextSize: Float? = null
    var mFocusPosition: Int? = null

    init {
        this.checkList = list
        this.mTextSize = textSize
        this.mFocusPosition = focusPosition
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.to_do_item, parent, false)
        return ViewHolder(view)
    }

    /**
     * Listeners are created again on every bind because views are recycled across positions.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val checkListItem = checkList[position]
        // The shown number is the index plus one, so position 0 shows "1".
        holder.bindItems(checkListItem, position + 1)
        holder.itemView.et_text.textSize = mTextSize!!

        // Clearing the marker after one use means only the first bind of that row takes focus.
        if (mFocusPosition != null && mFocusPosition == position) {
            holder.itemView.et_text.requestFocus()
            mFocusPosition = null
        }

        holder.itemView.checkbox.setOnCheckedChangeListener { compoundButton, b ->

            if (holder.itemView.et_text.text.toString().equals(""))
                holder.itemView.checkbox.isChecked = false
            else
                checkBoxClickListener.onCheckBoxClickListener(b, holder.adapterPosition)

        }

        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                // adapterPosition is read when the event fires, so it reflects the row's current
                // position rather than the one it was bound at.
                checkBoxClickListener.onAfterTextChangeListener(p0.toString(), holder.adapterPosition)
            }
        }
        // Without this removal, a recycled field would keep the watcher from its earlier position
        // and report edits twice.
        holder.textWatcher?.let { holder.itemView.et_text.removeTextChangedListener(it) }
        holder.textWatcher = textWatcher
        holder.itemView.et_text.addTextChangedListener(textWatcher)

        holder.itemView.et_text.setOnKeyListener(object : View.OnKeyListener {

            override fun onKey(p0: View?, p1: Int, p2: KeyEvent): Boolean {

                if (p2.action == KeyEvent.ACTION_DOWN) {
                    when (p1) {

                        // Backspace in an already empty field asks the listener to delete this
                        // row.
                        KeyEvent.KEYCODE_DEL -> {
                            if (holder.itemView.et_text.text!!.toString().equals("")) {
                                checkBoxClickListener.deleteCheckItem(position)
                            }
                        }

                        KeyEvent.KEYCODE_DPAD_CENTER,
                        KeyEvent.KEYCODE_ENTER -> {
                            checkBoxClickListener.onEnterPressed(position)
                            // Marks the following row (for example, Enter on index 2 marks index
                            // 3) so it takes focus when it is next bound.
                            mFocusPosition = position + 1
                        }
                    }
                }
                // Returning false leaves the key unconsumed, so the EditText still handles Enter
                // and backspace itself.
                return false
            }

        })
    }

    override fun getItemCount(): Int {
        return checkList.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var textWatcher: TextWatcher? = null

        fun bindItems(checkListItem: CheckListItem, count: Int) {
            val checkBox = itemView.findViewById(R.id.checkbox) as CheckBox
            val noteTitle = itemView.findViewById(R.id.et_text) as EditText
            val tvCount = itemView.findViewById(R.id.tv_count) as TextView


            // Any binding error is only printed, which can leave the row partly filled.
            try {
                noteTitle.setText(checkListItem.text)
                checkBox.isChecked = checkListItem.checkStatus
                tvCount.text = count.toString()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The new list replaces the reference outright, and every row is rebound.
     */
    fun updateCheckList(newCheckList1: ArrayList<CheckListItem>) {
        checkList = newCheckList1
        notifyDataSetChanged()
    }

    fun requestFcus() {

    }
}
