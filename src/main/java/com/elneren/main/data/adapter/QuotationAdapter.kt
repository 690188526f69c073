/*
 * Shows quote rows and forwards copy and share taps to a QuotationListeners. onBindViewHolder lets
 * the holder pick and display a quote, then wires three click targets. Each target reads back the
 * text currently shown in the author and quote views, so the callbacks get the quote that was
 * picked rather than the whole model. updateCheckList swaps in a new list and redraws every row.
 */
package com.elneren.main.data.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valrebex.with.lock.myjournal.notepad.models.QuoteModel
import com.elneren.main.R
import com.elneren.main.data.interfaces.QuotationListeners

import java.util.Random

class QuotationAdapter(var quoteArrayList: ArrayList<QuoteModel>, private val quotationListeners: QuotationListeners) :
    RecyclerView.Adapter<QuotationAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.quote_item, parent, false)
        return ViewHolder(view)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val currentItem = quoteArrayList[position]
        holder.bindItems(currentItem)
        // These listeners are set again on each bind and replace the ones from the holder's
        // previous item.
        holder.imageCopy.setOnClickListener {
            quotationListeners.onCopyClickListener(holder.quoteAuthor.text.toString(),holder.quoteText.text.toString())
        }
        holder.imageShare.setOnClickListener {
            quotationListeners.onShareClickListener(holder.quoteAuthor.text.toString(),holder.quoteText.text.toString())
        }
        // Tapping anywhere on the row has the same effect as tapping the share icon.
        holder.itemView.setOnClickListener {
            quotationListeners.onShareClickListener(holder.quoteAuthor.text.toString(),holder.quoteText.text.toString())
        }
    }

    override fun getItemCount(): Int {
        return quoteArrayList.size
    }
    /**
     * The adapter keeps the list reference it is given. Later changes made to that list appear
     * only after another notify call.
     */
    fun updateCheckList(newQuoteList: ArrayList<QuoteModel>) {
        quoteArrayList = newQuoteList
        notifyDataSetChanged()
    }
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        // create variable for each item
        val quoteText: TextView = itemView.findViewById(R.id.tv_quote_text)
        val quoteAuthor: TextView = itemView.findViewById(R.id.tv_quote_author)
        val imageCopy: ImageView = itemView.findViewById(R.id.image_copy)
        val imageShare: ImageView = itemView.findViewById(R.id.image_share)

        fun bindItems(quoteModel: QuoteModel) {

            try {
                val random = Random()

                // A quote is picked at random on every bind, so a row scrolled out and back can
                // show a different one. An empty quotes list makes nextInt(0) throw, which is
                // caught below and clears the row's text.
                val quotes = quoteModel.quotes[random.nextInt(quoteModel.quotes.size)]

                quoteText.text = quotes
                quoteAuthor.text = quoteModel.auther

            }

            catch (e: Exception) {
                // Both views are cleared so that a failed bind does not keep the previous row's
                // quote and author.
                e.printStackTrace()
                quoteText.text = ""
                quoteAuthor.text = ""
            }
        }
    }
}
