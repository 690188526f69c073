/*
 * Quote row actions; share and copy receive the author and the quote text as separate arguments.
 */
package com.elneren.main.data.interfaces

interface QuotationListeners {
    fun onCellClickListener(quoteText: String)
    fun onShareClickListener(author: String, quote: String)
    fun onCopyClickListener(author: String, quote: String)
}
