/*
 * Shows each string of emojiList as one row's text and hands the tapped string to onEmojiPick,
 * which setOnEmojiPickedListener or a direct assignment sets.
 */
package com.elneren.main.data.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elneren.main.data.utils.singleClick
import com.elneren.main.databinding.RowEmojiBinding

class EmojiAdapter(private val emojiList: List<String>) :
    RecyclerView.Adapter<EmojiAdapter.GoalViewHolder>() {

    class GoalViewHolder(val binding: RowEmojiBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Holds only the most recently inflated row's binding; each holder keeps its own binding for
     * binding rows.
     */
    private var binding: RowEmojiBinding? = null

    var onGoalClicked: ((position: Int) -> Unit)? = null

    var onEmojiPick: ((String) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoalViewHolder {
        binding = RowEmojiBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GoalViewHolder(binding!!)
    }

    override fun getItemCount(): Int {
        return emojiList.size
    }

    fun setOnEmojiPickedListener(function: (String) -> Unit) {
        onEmojiPick = function
    }

    override fun onBindViewHolder(holder: GoalViewHolder, position: Int) {
        val goal = emojiList[position]
        holder.binding.txtEmoji.text = goal
        holder.itemView.setOnClickListener {
            // The string is looked up with holder.adapterPosition when the tap happens, not with
            // the bound position, and nothing is sent while onEmojiPick is null.
            singleClick {
                onEmojiPick?.invoke(
                    emojiList[holder.adapterPosition]
                )
            }
        }

    }


}
