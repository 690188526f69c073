/*
 * Holds a language's display name, integer id and notation string, all read-only.
 */
package com.valrebex.with.lock.myjournal.notepad.models

data class Language(val language_name:String,val id:Int,val notation:String)
