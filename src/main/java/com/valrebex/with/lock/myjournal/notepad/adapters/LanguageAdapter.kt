/*
 * Shows a list of languages, each as a flag image and a name, in a RecyclerView, and passes the
 * tapped Language to LanguageClickListener. The list reference is fixed at construction, and the
 * adapter has no method to replace or update it.
 */
package com.valrebex.with.lock.myjournal.notepad.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valrebex.with.lock.myjournal.notepad.R
import com.valrebex.with.lock.myjournal.notepad.interfaces.LanguageClickListener
import com.valrebex.with.lock.myjournal.notepad.models.Language
import java.util.ArrayList

class LanguageAdapter(
    language_list: ArrayList<Language>,
    private val languageClickListener: LanguageClickListener
) :
    RecyclerView.Adapter<LanguageAdapter.ViewHolder>() {

    val language_list: ArrayList<Language> = language_list

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v: View =
            LayoutInflater.from(parent.context).inflate(R.layout.language_item, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val language = language_list[position]
        holder.bindItems(language)
        // The click handler captures the bind-time position and reads the list when the tap
        // happens.
        holder.itemView.setOnClickListener(View.OnClickListener { this.languageClickListener.onLanguageClickListener(language_list[position]) })
    }

    override fun getItemCount(): Int {
        return language_list.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItems(language: Language) {
            val image: ImageView = itemView.findViewById(R.id.flag) as ImageView
            val name: TextView = itemView.findViewById(R.id.language_name) as TextView

            try {
                // The Language's id is used as a drawable resource id.
                image.setImageResource(language.id)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Runs even if setting the image failed, so the name always shows.
            name.text = language.language_name
        }

    }
}
