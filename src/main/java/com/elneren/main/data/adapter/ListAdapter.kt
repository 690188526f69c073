/*
 * Shows notes in a searchable list whose rows come from noteFilterList. That list starts as the
 * same object passed in, and search results or updateUsers replace it. A tap sends the note to
 * cellClickListener. A long press or the row's option button opens a popup: its Share item calls
 * shareTextClickListener, and any other item calls moveToTrashClickListener with the row position.
 * getFilter matches on note titles and reports through isSearchEmpty whether nothing is shown.
 */
package com.elneren.main.data.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.valrebex.with.lock.myjournal.notepad.models.NoteModel
import com.elneren.main.R
import com.elneren.main.data.interfaces.LongClickListener
import java.util.ArrayList
import java.util.Locale

class ListAdapter(var context: Context, var list: ArrayList<NoteModel>, private val cellClickListener: CellClickListener, private val longClickListener: LongClickListener) :
    RecyclerView.Adapter<NoteViewHolder>(), Filterable {

    /**
     * Called after each filter pass with true when no notes are shown.
     */
    var isSearchEmpty: ((Boolean) -> Unit)? = null
    var noteFilterList = ArrayList<NoteModel>()
    var mContext: Context?

    init {
        // Assigns the same list object, so until a search or updateUsers runs, changes made to
        // list appear in the rows too.
        noteFilterList = list
        mContext = context
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoteViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return NoteViewHolder(inflater, parent)
    }

    override fun getItemCount(): Int {
        return noteFilterList.size
    }


    override fun onBindViewHolder(holder: NoteViewHolder, position: Int) {
        val currentNote = noteFilterList[position]
        holder.bind(currentNote)

        holder.itemView.setOnClickListener {
            // currentNote is fixed at bind time, so the tap reports the note this row was last
            // bound to.
            cellClickListener.onCellClickListener(currentNote)
        }

        holder.itemView.setOnLongClickListener {
            openPopup(currentNote, position, holder.itemView)
            // Returning true marks the long press as handled, so no ordinary click follows it.
            true
        }

        // option_btn may be null, and then the safe call attaches no listener.
        holder.option_btn?.setOnClickListener {
            openPopup(currentNote, position, holder.option_btn!!)
        }
    }

    private fun openPopup(note: NoteModel, position: Int, view: View) {
        val menu1  = PopupMenu(mContext, view)
        menu1.menuInflater.inflate(R.menu.share_delete_menu, menu1.menu)
        menu1.setOnMenuItemClickListener {
            // The choice goes by title text, so only a title reading exactly Share shares. Any
            // other title moves the note to trash.
            if (it.title.toString() == "Share") {
                longClickListener.shareTextClickListener(note)
            } else {
                // Passes the bind-time position, not the note, so the receiver must resolve it
                // against the list it holds.
                longClickListener.moveToTrashClickListener(position)
            }
            true
        }
        menu1.show()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateUsers(newUsers: ArrayList<NoteModel>) {
        // Rows are drawn from noteFilterList, which this also points at the new list.
        this.list = newUsers
        this.noteFilterList = newUsers
        notifyDataSetChanged()
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults? {
                val charSearch = constraint.toString()
                // An empty query yields list itself, so every note shows again.
                val filteredList = if (charSearch.isEmpty()) {
                    list
                } else {
                    val resultList = ArrayList<NoteModel>()
                    for (row in list) {
                        // Both sides are lowercased with Locale.ROOT, so the query "GRO" matches a
                        // title "Grocery" as "gro" inside "grocery".
                        if (row.noteTitle.lowercase(Locale.ROOT)
                                .contains(charSearch.lowercase(Locale.ROOT))
                        ) {
                            resultList.add(row)
                        }
                    }
                    resultList
                }
                val filterResults = FilterResults()
                filterResults.values = filteredList
                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // Filter runs performFiltering on a worker thread and this method on the main
                // thread, so the swap and redraw happen on the UI thread.
                noteFilterList = results?.values as ArrayList<NoteModel>
                // Runs before the redraw, with true when the query matched no titles.
                isSearchEmpty?.invoke(noteFilterList.isEmpty())
                notifyDataSetChanged()
            }

        }
    }
}
