/*
 * Each row's tick comes from its model's isSelected flag, and a tap rewrites those flags across
 * the whole list, so the list passed in is both the data and the selection state.
 */
package com.elneren.main.data.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elneren.main.R
import com.elneren.main.data.models.ColorModel
import com.elneren.main.data.utils.SharedPref
import com.elneren.main.databinding.ItemColorBinding

/**
 * The preset grid of the colour tab: a tap saves that colour as bgColor, marks it as the only
 * selected one and then tells the caller.
 */
class ColorAdapter(
    private val context: Context,
    private val colors: ArrayList<ColorModel>,
    private val onSelected: () -> Unit,
) : RecyclerView.Adapter<ColorAdapter.ColorViewHolder>() {

    inner class ColorViewHolder(val binding: ItemColorBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ColorViewHolder(ItemColorBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
        val colorModel = colors[position]
        /**
         * Color.parseColor throws IllegalArgumentException for a string it can't parse, so each
         * colorString must be a form it accepts, such as "#RRGGBB".
         */
        holder.binding.colorCard.setCardBackgroundColor(Color.parseColor(colorModel.colorString))
        if (colorModel.isSelected) {
            holder.binding.isSelected.setImageResource(R.drawable.color_selected)
        } else {
            // Rows are recycled, so the tick is cleared explicitly; otherwise an unselected row
            // could keep a tick drawn for an earlier item.
            holder.binding.isSelected.setImageDrawable(null)
        }
        holder.itemView.setOnClickListener {
            SharedPref(context).bgColor = Color.parseColor(colorModel.colorString)
            // Clearing every flag first keeps one selection: with item 0 selected and item 3
            // tapped, item 0 becomes false and item 3 true.
            colors.forEach { it.isSelected = false }
            colorModel.isSelected = true
            // The old selected position isn't tracked, so every row is rebound to redraw both
            // ticks.
            notifyDataSetChanged()
            onSelected.invoke()
        }
    }

    override fun getItemCount() = colors.size
}
