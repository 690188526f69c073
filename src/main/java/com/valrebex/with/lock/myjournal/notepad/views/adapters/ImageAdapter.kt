/*
 * RecyclerView adapter that shows a list of image Uris with Glide, each row with a close button.
 * Taps on an image or its close button go to the optional onImageClicked and onImageRemoved
 * callbacks with the row position. The adapter never changes the list itself, so whoever edits it
 * must call update to redraw. A null list shows no rows.
 */
package com.valrebex.with.lock.myjournal.notepad.views.adapters

import android.annotation.SuppressLint
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.elneren.main.data.utils.singleClick
import com.elneren.main.databinding.RowImageBinding

class ImageAdapter(val images: List<Uri>?) :
    RecyclerView.Adapter<ImageAdapter.ViewHolder>() {

    var onImageRemoved: ((Int) -> Unit)? = null
    var onImageClicked: ((Int) -> Unit)? = null

    inner class ViewHolder(private val binding: RowImageBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            // The position in both listeners is fixed at bind time; rebinding through update keeps
            // it in line with the list after edits.
            Glide.with(binding.root.context).load(images?.get(position)).into(binding.imageDiary)
            binding.imageDiary.setOnClickListener {
                singleClick {
                    onImageClicked?.invoke(position)
                }
            }
            binding.imageClose.setOnClickListener {
                onImageRemoved?.invoke(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = RowImageBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        // A null list yields zero rows instead of failing.
        return images?.size ?: 0
    }

    @SuppressLint("NotifyDataSetChanged")
    fun update() {
        // Rebinds every row without per-item animations, which also refreshes the positions held
        // by the click listeners.
        notifyDataSetChanged()
    }
}
