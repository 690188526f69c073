/*
 * Shows theme colour swatches with single selection and reports the colour that was picked. Each
 * ColorModel carries a colour string, which is parsed with Color.parseColor, and a mutable
 * isSelected flag. bind draws the tick and the highlighted background only for a flagged model. A
 * click rewrites the flags of every model in the shared list so that exactly one is selected,
 * refreshes all rows, and then passes the colour string and the row position to clickListener.
 */
package com.elneren.main.data.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.elneren.main.R
import com.elneren.main.data.models.ColorModel

class ThemeColorAdapter(
    private val context: Context,
    private val colors: List<ColorModel>,
    private val clickListener: (String, Int) -> Unit,
) : RecyclerView.Adapter<ThemeColorAdapter.ColorViewHolder>() {

    inner class ColorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var colorCard: CardView = itemView.findViewById(R.id.colorCard)
        var isSelected: ImageView = itemView.findViewById(R.id.isSelected)
        var rootThemeColor: ConstraintLayout = itemView.findViewById(R.id.rootThemeColor)
        fun bind(colorModel: ColorModel) {
            // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
            // IllegalArgumentException for anything else. Nothing here catches it.
            colorCard.setCardBackgroundColor(Color.parseColor(colorModel.colorString))

            if (colorModel.isSelected) {
                isSelected.setImageResource(R.drawable.color_selected)
                rootThemeColor.setBackgroundResource(R.drawable.theme_clr_selected_bg)

            } else {
                // Both views are cleared explicitly because a recycled holder may still show the
                // selection of its previous model.
                isSelected.setImageDrawable(null)
                rootThemeColor.setBackground(null)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_theme_color, parent, false)

        return ColorViewHolder(view)
    }

    override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
        val colorModel = colors[position]
        holder.bind(colorModel)
        holder.itemView.setOnClickListener {
            // The flags live in the models of the caller's list. The selection therefore survives
            // rebinds and can be seen by any code holding that list.
            colors.forEach { it.isSelected = false }
            colorModel.isSelected = true

            if (colorModel.isSelected) {
                holder.isSelected.setImageResource(R.drawable.color_selected)
                holder.rootThemeColor.setBackgroundResource(R.drawable.theme_clr_selected_bg)

            } else {
                holder.isSelected.setImageDrawable(null)
                holder.rootThemeColor.setBackground(null)
            }

            // Rebinding every row is what removes the highlight from the swatch that was selected
            // before.
            notifyDataSetChanged()
            clickListener.invoke(colorModel.colorString, position)
        }


    }

    override fun getItemCount(): Int {
        return colors.size
    }


}
