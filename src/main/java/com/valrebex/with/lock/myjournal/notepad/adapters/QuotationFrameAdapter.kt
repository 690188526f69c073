/*
 * Shows a row for each drawable resource id in marrayList. Tapping a row's image reports that
 * row's adapter position to frameClickListener. The caller then uses that position to look up the
 * frame in its own list. The list passed to the constructor is stored by reference, so later
 * changes to it appear after a notify.
 */
package com.valrebex.with.lock.myjournal.notepad.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.valrebex.with.lock.myjournal.notepad.R
import com.valrebex.with.lock.myjournal.notepad.interfaces.FrameClickListener

class QuotationFrameAdapter(var context: Context, arrayList: ArrayList<Int>, var frameClickListener: FrameClickListener) : RecyclerView.Adapter<QuotationFrameAdapter.ItemHolder>() {

    var marrayList: ArrayList<Int> = ArrayList()

    init {
        // This is the caller's list object, not a copy.
        marrayList = arrayList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val inflater = LayoutInflater.from(parent.context)
        val v = inflater.inflate(R.layout.quotation_frame_item, parent, false)
        return ItemHolder(v)
    }

    override fun getItemCount(): Int {
        return marrayList.size
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.bindItems(marrayList[position])
        holder.itemView.findViewById<ImageView>(R.id.iv_frame)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // Passes the row position rather than the resource id.
                    frameClickListener.onFrameClick(position)
                }
            })

    }

    class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindItems(imageId: Int) {
            val iv_frame = itemView.findViewById(R.id.iv_frame) as ImageView
          try {
              // Any exception is printed, and the row keeps the image it showed before.
              imageId.let { iv_frame.setImageResource(it) }
          }catch (e:Exception){
              e.printStackTrace()
          }
        }
    }
}
