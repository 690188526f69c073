package com.example.myapplication.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
    interface TodoDaoExpense {
        @Query("SELECT * FROM todo_table ORDER BY id DESC ")
         fun getAll(): List<TodoEntityExpense>

    @Query("Delete from todo_table WHERE id = :noteId")
    fun deleteNoteById(noteId: Int)

    /**
     * Matches the txt_title column exactly; if several rows share a title only one is returned.
     */
    @Query("SELECT * FROM todo_table WHERE txt_title = :title")
    fun findByTitle(title: String): TodoEntityExpense


    /**
     * REPLACE overwrites any existing row with the same id; a null id gets a new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
         fun insertAll(vararg todo: TodoEntityExpense)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
         fun insertpaths(todo: TodoEntityExpense)

    @Delete
         fun deletepaths(todo: TodoEntityExpense)

    @Query("DELETE FROM todo_table")
         fun deleteAll()


    @Update(onConflict = OnConflictStrategy.REPLACE)
         fun updateTodo(vararg todo: TodoEntityExpense)
}
