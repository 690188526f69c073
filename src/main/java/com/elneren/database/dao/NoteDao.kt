/*
 * Declares the Room queries on note_table. They read every note or one by uid, set the is_trashed
 * flag, delete by uid, and insert or update Note rows.
 */
package com.elneren.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.elneren.database.entity.Note

@Dao
interface NoteDao {

    @Query("SELECT * FROM note_table")
    suspend fun getAll(): List<Note>

    @Query("SELECT * FROM note_table WHERE uid = :noteId")
    suspend fun getNoteById(noteId: Int): Note?

    @Query("UPDATE note_table SET is_trashed = :status WHERE uid = :id")
    fun moveToTrash(id: Int, status: Boolean)

    /**
     * Runs the same UPDATE as moveToTrash. The status argument, not the method name, decides
     * whether the note ends up trashed.
     */
    @Query("UPDATE note_table SET is_trashed = :status WHERE uid = :id")
    fun restoreNote(id: Int, status: Boolean)

    @Query("DELETE FROM note_table WHERE uid = :noteId")
    fun deleteNoteById(noteId: Int)

    /**
     * IGNORE keeps an existing row with the same uid, while insertAllNotes overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertNote(note: Note)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllNotes(noteList: List<Note>)

    @Update
    fun updateNote(vararg note: Note)

}
