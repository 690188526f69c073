/*
 * Displays a list of NoteModel items in a RecyclerView with a title search. Tapping a row opens a
 * popup menu that reports delete or restore to TrashListeners. list holds every note and
 * noteFilterList holds the rows actually shown. The filter reads list and writes noteFilterList,
 * and updateUsers resets both to one new list.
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
import com.elneren.main.data.interfaces.TrashListeners
import com.valrebex.with.lock.myjournal.notepad.models.NoteModel
import com.elneren.main.data.adapter.NoteViewHolder
import java.util.Locale

class TrashAdapter(var context: Context,
    var list: ArrayList<NoteModel>, private val trashListeners: TrashListeners
) : RecyclerView.Adapter<NoteViewHolder>(), Filterable {

    /**
     * Rows that are bound and counted. It starts as the same ArrayList object as list, and is
     * later replaced by filter results or by updateUsers.
     */
    var noteFilterList = ArrayList<NoteModel>()
    var mContext: Context? = this.context

    init {

        noteFilterList = list

    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoteViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return NoteViewHolder(inflater, parent)
    }

    override fun onBindViewHolder(holder: NoteViewHolder, position: Int) {




        // Binds the displayed, possibly filtered, entry at this position, which need not be the
        // entry at the same index of list.
        holder.bind(noteFilterList[position]!!)

       val note=noteFilterList[position]
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {

                // The popup is anchored to the row's option_btn view, and the position captured at
                // bind time is the one passed on to the listener.
                openPopup(note,position,holder.itemView.findViewById<ImageView>(R.id.option_btn))


            }
        })
    }

    override fun getItemCount(): Int {
        return  noteFilterList.size
    }

    /**
     * Points both lists at the one new list, so any active filter is dropped and every row
     * rebinds.
     */
    fun updateUsers(newUsers: ArrayList<NoteModel>) {
        list = newUsers
        noteFilterList = newUsers
        this.notifyDataSetChanged()
    }

    fun openPopup(note:NoteModel,position: Int,view: View){
        val popupMenu = PopupMenu(mContext, view)
        popupMenu.menuInflater.inflate(R.menu.trash_menu, popupMenu.menu)
        popupMenu.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem): Boolean {
                // Compares the visible title text, so this branch runs only for a menu item whose
                // title is exactly "Delete".
                if (item.title == "Delete") {
                   trashListeners.deleteNoteListener(position)

                }else{
                    // any other menu item restores the note
                    trashListeners.restoreNoteListener(note.id!!,position)
                }
                return true
            }
        })
        popupMenu.show()


    }
    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Runs off the UI thread. An empty query returns list itself. Any other query builds a
             * new list of notes whose title contains the query, ignoring case under Locale.ROOT;
             * for example, "pl" matches "Grocery Plan".
             */
            override fun performFiltering(charSequence: CharSequence?): Filter.FilterResults? {
                val query: String = charSequence.toString()
                val result: ArrayList<NoteModel>
                if (query.isEmpty()) {
                    result = list
                } else {
                    val filteredList: ArrayList<NoteModel> = ArrayList<NoteModel>()
                    for (note in list) {
                        if (note.noteTitle.lowercase(Locale.ROOT).contains(query.lowercase(Locale.ROOT))) {
                            filteredList.add(note)
                        }
                    }
                    result = filteredList
                }
                val filterResults = Filter.FilterResults()
                filterResults.values = result
                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: Filter.FilterResults?) {
                // Runs on the UI thread and swaps only the displayed rows, leaving list untouched
                // so later queries still search every note.
                noteFilterList = results?.values as ArrayList<NoteModel>
                notifyDataSetChanged()
            }
        }

    }
}
