/*
 * Lists QuoteModel entries, and each row shows one quote chosen at random from a model together
 * with its author. The copy icon sends the author and quote to onCopyClickListener. Both the share
 * icon and a tap on the row send them to onShareClickListener. All three handlers read the text
 * back from the row's TextViews, so the callbacks receive exactly the quote that is on screen, not
 * a new random pick. updateCheckList swaps in a new list and redraws everything.
 */
package com.valrebex.with.lock.myjournal.notepad.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valrebex.with.lock.myjournal.notepad.R
import com.valrebex.with.lock.myjournal.notepad.interfaces.QuotationListeners
import com.valrebex.with.lock.myjournal.notepad.models.QuoteModel

import java.util.Random

class QuotationAdapter(var quoteArrayList: ArrayList<QuoteModel>,
                       private val quotationListeners: QuotationListeners
) : RecyclerView.Adapter<QuotationAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val v = inflater.inflate(R.layout.quote_item, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A new random quote is picked on every bind, so a row that scrolls out of view and back
        // can show a different quote.
        holder.bindItems(quoteArrayList[position])
        holder.itemView.findViewById<ImageView>(R.id.image_copy).setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                // The author is passed first and the quote text second.
                quotationListeners.onCopyClickListener(holder.itemView.findViewById<TextView>(R.id.tv_quote_author).text.toString(), holder.itemView.findViewById<TextView>(R.id.tv_quote_text).text.toString() )
            }

        })
        holder.itemView.findViewById<ImageView>(R.id.image_share).setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                quotationListeners.onShareClickListener(holder.itemView.findViewById<TextView>(R.id.tv_quote_author).text.toString(), holder.itemView.findViewById<TextView>(R.id.tv_quote_text).text.toString())
            }

        })

        // Tapping anywhere on the row behaves exactly like the share icon.
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                quotationListeners.onShareClickListener(holder.itemView.findViewById<TextView>(R.id.tv_quote_author).text.toString(), holder.itemView.findViewById<TextView>(R.id.tv_quote_text).text.toString())
            }

        })
    }

    override fun getItemCount(): Int {
        return quoteArrayList.size
    }

    fun updateCheckList(newQuoteList: ArrayList<QuoteModel>) {
        // Replaces the reference and refreshes every row, because no diff is computed.
        quoteArrayList = newQuoteList
        notifyDataSetChanged()
    }

    class ViewHolder(itemView: View):RecyclerView.ViewHolder(itemView) {

        // Shows one randomly chosen quote of the model together with its author
        fun bindItems(quoteModel: QuoteModel) {
            val tv_quote = itemView.findViewById(R.id.tv_quote_text) as TextView
            val tv_author = itemView.findViewById(R.id.tv_quote_author) as TextView
            try {
                val rand = Random()
                // nextInt(size) returns 0 to size-1, so with 3 quotes the index is 0, 1 or 2. With
                // an empty quotes list it throws, and the catch below handles that.
                tv_quote.text = quoteModel.quotes[rand.nextInt(quoteModel.quotes.size)]
                tv_author.text = quoteModel.auther
            } catch (e:Exception){
                // When an exception is caught, the recycled views keep whatever text they showed
                // before.
                e.printStackTrace()
            }

        }
    }
}
