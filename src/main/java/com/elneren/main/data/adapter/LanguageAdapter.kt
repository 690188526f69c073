/*
 * Lists LanguageModel items as rows with a name, a flag image and a radio button, and passes the
 * chosen position and model to the constructor's listener. Tapping the whole row or its radio runs
 * the same steps inside singleClick: store the position in selectedPosition, redraw that row, then
 * call listener through afterDelay(100L). The radio's check mark comes from each model's
 * isSelected, not from selectedPosition.
 */
package com.elneren.main.data.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.elneren.main.data.models.LanguageModel
import com.elneren.main.data.utils.afterDelay
import com.elneren.main.data.utils.singleClick
import com.elneren.main.databinding.LanguageItemBinding

class LanguageAdapter constructor(
    val activity: Activity,
    private val itemList: List<LanguageModel>,
    private val listener: (
        position: Int,
        languageSelected: LanguageModel,
    ) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stays -1 until a row or its radio is tapped, then holds that row's index.
     */
    var selectedPosition =-1

    companion object {
        private const val TYPE_LANGUAGE = 2;
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val binding = LanguageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LanguageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // onCreateViewHolder only builds LanguageViewHolder, so this check passes for every
            // row.
            if (holder is LanguageViewHolder) {
                holder.bind(itemList[position], position)
            }
        // The position used here is the index at bind time, captured by the closure.
        holder.itemView.setOnClickListener {
            singleClick {
                selectedPosition = position
                notifyItemChanged(position)
                afterDelay(100L) {
                    listener(position, itemList[position])
                }
            }

        }
    }

    override fun getItemCount(): Int = itemList.size

    /**
     * Every position reports the same type, so onCreateViewHolder can ignore viewType.
     */
    override fun getItemViewType(position: Int): Int {
        return TYPE_LANGUAGE

    }

    inner class LanguageViewHolder(private val binding: LanguageItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            languageModel: LanguageModel,
            position: Int,
        ) {
            binding.languageName.setText(languageModel.languageName)
            // The flag image address is built from languageModel.code, so each language loads its
            // own picture into binding.flag.
            Glide.with(binding.flag).load("https://cdn.example/altflags/${languageModel.code}.png")
                .into(binding.flag)
            // The radio is clickable and takes its own taps, so it repeats the row's click steps
            // here.
            binding.languageRadio.setOnClickListener {
                singleClick {
                    selectedPosition = position
                    notifyItemChanged(position)
                    afterDelay(100L) {
                        listener(position, itemList[position])
                    }
                }

            }
            // Applied on each bind, so a recycled row shows the check state of the model it now
            // displays.
            binding.languageRadio.isChecked = languageModel.isSelected
        }
    }
}
