/*
 * Maps a note to one row of note_table. Explicit column names keep the schema fixed even when a
 * Kotlin property is renamed.
 */
package com.elneren.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.elneren.database.converters.CheckListTypeConverter
import com.elneren.database.model.CheckListItem

/**
 * A null id lets Room generate the uid on insert. checkList is stored as JSON through
 * CheckListTypeConverter and may be null.
 */
@Entity(tableName = "note_table")
data class Note(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "uid")
    val id: Int?,

    @ColumnInfo(name = "type")
    val type: String,

    @ColumnInfo(name = "note_title")
    val noteTitle: String,

    @ColumnInfo(name = "note_content")
    val noteContent: String,

    @ColumnInfo(name = "date")
    val date: String,

    @ColumnInfo(name = "has_image")
    val hasImage: Boolean,

    @ColumnInfo(name = "image_list")
    var imageList: List<String>,

    @ColumnInfo(name = "is_trashed")
    val isTrashed: Boolean,

    @ColumnInfo(name = "check_list")
    @TypeConverters(CheckListTypeConverter::class)
    val checkList: List<CheckListItem>?,
)
