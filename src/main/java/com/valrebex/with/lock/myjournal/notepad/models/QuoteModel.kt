package com.valrebex.with.lock.myjournal.notepad.models

/**
 * One auther holds many Quotes; equality compares the whole list.
 */
data class QuoteModel(var auther:String,var Quotes:List<String>)
