package com.valrebex.with.lock.myjournal.notepad.Database

import android.content.Context
import com.elneren.database.MaxDatabase
import java.io.File

/**
 * Hands on to MaxDatabase, so the older screens share the current app and backup instances.
 */
object DatabaseBuilder {

    fun getInstance(context: Context): NoteDatabase = MaxDatabase.getInstance(context)

    fun getBackupInstance(context: Context, file: File): NoteDatabase =
        MaxDatabase.DatabaseBuilder.getBackupInstance(context, file)
}
