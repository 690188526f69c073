/*
 * Shows a row of frame images, where each item is a drawable resource ID, and reports which one
 * was tapped by its index. The list passed to the constructor is stored as marrayList and read by
 * getItemCount and onBindViewHolder. ItemHolder sets the image, and onBindViewHolder attaches the
 * click listener to that same image view.
 */
package com.elneren.main.data.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.elneren.main.R
import com.elneren.main.data.interfaces.FrameClickListener

class QuotationFrameAdapter(
    context: Context,
    arrayList: ArrayList<Int>,
    frameClickListener: FrameClickListener
) :
    RecyclerView.Adapter<QuotationFrameAdapter.ItemHolder>() {

    var context: Context
    var frameClickListener: FrameClickListener
    var marrayList: ArrayList<Int> = ArrayList()

    init {
        this.marrayList = arrayList
        this.context = context
        this.frameClickListener = frameClickListener
    }

    class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        // create variable for each item
        var iconsFrame: ImageView

        fun bindItems(imageId: Int) {

            try {

                // Errors here are only logged, and the image view is left as it was.
                iconsFrame.setImageResource(imageId);

            }

            catch (e: Exception) {
                e.printStackTrace()
            }
        }
        init {
            iconsFrame = itemView.findViewById(R.id.iv_frame)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.quotation_frame_item, parent, false)
        return ItemHolder(view)
    }


    override fun getItemCount(): Int {
        return marrayList.size
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {

        val currentItem = marrayList[position];
        holder.bindItems(currentItem);
        holder.iconsFrame.setOnClickListener {
            // The callback gets the position captured when this row was bound. That position is
            // the frame's index in marrayList.
            frameClickListener.onFrameClick(position)
        }
    }
}
