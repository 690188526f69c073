/*
 * Shows notes in a RecyclerView and lets the user search them by title. Rows are drawn from
 * noteFilterList, which starts as the very same ArrayList object as list. The filter builds a
 * subset of list and publishResults swaps that subset in. Tapping a row passes its note to
 * cellClickListener. A long press or the option button opens a popup, and the chosen item is
 * passed to longClickListener with either the note or the row position. updateUsers replaces the
 * source list and keeps the aliasing only while no search result is being shown.
 */
package com.valrebex.with.lock.myjournal.notepad.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.PopupMenu

import androidx.recyclerview.widget.RecyclerView

import com.valrebex.with.lock.myjournal.notepad.R
import com.valrebex.with.lock.myjournal.notepad.interfaces.CellClickListener
import com.valrebex.with.lock.myjournal.notepad.interfaces.LongClickListener
import com.valrebex.with.lock.myjournal.notepad.models.NoteModel
import com.valrebex.with.lock.myjournal.notepad.views.ViewHolder.NoteViewHolder

import java.util.Locale

class ListAdapter(var context: Context, var list: ArrayList<NoteModel>,
private val cellClickListener: CellClickListener,
private val longClickListener: LongClickListener): RecyclerView.Adapter<NoteViewHolder>(), Filterable {

    /**
     * Holds the rows actually displayed. Both getItemCount and onBindViewHolder read this list,
     * never list directly.
     */
    var noteFilterList = ArrayList<NoteModel>()

    var mContext: Context?

    init {
        // This assigns the reference rather than copying it, so until a filter runs, changes made
        // to list show up as rows.
        noteFilterList = list
        mContext = context
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoteViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return NoteViewHolder(inflater, parent)
    }

    override fun getItemCount(): Int {
        // The count follows the filtered list: if a search matches 2 of 5 notes, only 2 rows
        // exist.
        return noteFilterList.size
    }

    override fun onBindViewHolder(holder: NoteViewHolder, position: Int) {
            holder.bind(noteFilterList[position])
            // Holders are recycled, so every bind replaces all three listeners so that they
            // capture this row's note and position.
            val data = noteFilterList[position]
            holder.itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    cellClickListener.onCellClickListener(data)
                }

            })

           // Returning true consumes the long press, so the row's click listener does not also
           // fire.
           holder.itemView.setOnLongClickListener(object : View.OnLongClickListener {
               override fun onLongClick(v: View?): Boolean {
                   // The popup is anchored to the row's option button, not to the whole row.
                   val popupmenu =
                       holder.itemView.findViewById<ImageView>(R.id.option_btn)
                   openPopup(data,position, popupmenu)
                   return true
               }

            })
            holder.itemView.findViewById<ImageView>(R.id.option_btn).setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    val popupmenu =
                        holder.itemView.findViewById<ImageView>(R.id.option_btn)
                    openPopup(data,position, popupmenu)
                }
            })

        }
    /**
     * Builds a new menu from share_delete_menu on every call, so nothing persists between popups.
     */
    fun openPopup(note:NoteModel,position: Int,view: View){
        val popupMenu =
            PopupMenu(mContext, view)
         popupMenu.menuInflater
            .inflate(R.menu.share_delete_menu,
                popupMenu.menu)

        popupMenu.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem): Boolean {
                // The choice is made by the item's title. Only a title exactly equal to "Share"
                // shares the note; every other item goes to the trash callback with the displayed
                // row position.
                if (item.title == "Share") {
                    longClickListener.shareTextClickListener(note)
                } else {
                    longClickListener.moveToTrashclickListener(position)
                }
                return true
            }

        })

        popupMenu.show()

    }

    /**
     * The source list is replaced. When both fields refer to the same list the shown rows follow
     * it; otherwise they still come from noteFilterList until the next filtering.
     */
    fun updateUsers(newUsers: ArrayList<NoteModel>) {
        // This is an identity check. When it is true, no search result is on screen, so the new
        // list becomes the display list too.
        if (noteFilterList === list) {
            noteFilterList = newUsers
        }
        list = newUsers
        // Redraws every row, because no per-item change is tracked.
        notifyDataSetChanged()
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Android runs this off the main thread. Only publishResults assigns
             * noteFilterList.
             */
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // Kotlin turns a null constraint into the text "null", not into an empty string.
                val charSearch = constraint.toString()
                val filtered: ArrayList<NoteModel>
                // An empty search returns list itself, so after publishing, noteFilterList ===
                // list again and updateUsers keeps both fields in step.
                if (charSearch.length == 0) {
                    filtered = list
                } else {
                    val resultList = ArrayList<NoteModel>()
                    for (row in list) {
                        // This is a case-insensitive substring match: "Gro" matches "grocery
                        // list". Any note with a null title throws here.
                        if (row.noteTitle!!.toLowerCase(Locale.ROOT).contains(
                                charSearch.lowercase(
                                    Locale.ROOT
                                )
                            )
                        ) {
                            resultList.add(row)
                        }
                    }
                    filtered = resultList
                }

                val filterResults = FilterResults()
                filterResults.values = filtered
                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // Runs on the main thread, so the display list is only replaced there, right
                // before the redraw.
                noteFilterList = results?.values as ArrayList<NoteModel>
                notifyDataSetChanged()
            }

        }
    }
}
