package com.valrebex.with.lock.myjournal.notepad.Database

import android.content.Context
import com.elneren.database.MaxDatabase

/**
 * Hands on to MaxDatabase, so the older screens share the current app's instance.
 */
object DatabaseBuilder {

    fun getInstance(context: Context): NoteDatabase = MaxDatabase.getInstance(context)
}
