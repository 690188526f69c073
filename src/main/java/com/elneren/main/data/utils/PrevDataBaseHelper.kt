package com.elneren.main.data.utils

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.elneren.main.data.models.Diary
import com.google.gson.Gson

/**
 * Reads the notes that the previous version of the app kept in its own SQLite file, one Diary
 * stored as JSON per row. A device without that file gives an empty list.
 */
class PrevDataBaseHelper(private val context: Context) {

    fun getAllNotes(): List<Diary> {
        val file = context.getDatabasePath(DATABASE_NAME)
        if (!file.exists()) {
            return emptyList()
        }
        val notes = ArrayList<Diary>()
        SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery("SELECT $COLUMN_JSON FROM $TABLE_NAME", null).use { cursor ->
                while (cursor.moveToNext()) {
                    notes.add(Gson().fromJson(cursor.getString(0), Diary::class.java))
                }
            }
        }
        return notes
    }

    companion object {
        private const val DATABASE_NAME = "diary.db"
        private const val TABLE_NAME = "diary"
        private const val COLUMN_JSON = "json"
    }
}
