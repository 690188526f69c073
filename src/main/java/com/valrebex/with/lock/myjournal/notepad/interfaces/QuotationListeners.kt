/*
 * Callbacks for tapping, copying or sharing a quote, with its author where given.
 */
package com.valrebex.with.lock.myjournal.notepad.interfaces

interface QuotationListeners {
    fun onCellClickListener(quoteText: String)
    fun onCopyClickListener(author:String,quote:String)
    fun onShareClickListener(author:String,quote:String)
}
