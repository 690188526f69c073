/*
 * Holds an author name and a list of quotes, which Gson reads from the JSON key "Quotes".
 */
package com.valrebex.with.lock.myjournal.notepad.models

import com.google.gson.annotations.SerializedName

data class QuoteModel(var auther:String, @SerializedName("Quotes") var quotes:List<String>)
