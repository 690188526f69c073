package com.example.myapplication.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Passing id as null lets Room generate the key on insert.
 */
@Entity(tableName = "todo_table")
data class TodoEntityExpense (

    @PrimaryKey(autoGenerate = true)
    var id: Int?,

    @ColumnInfo(name="txt_title")
    var txt_GoalNameData:String,

    @ColumnInfo(name="textamount")
    var textGoalAmountData:String,

    @ColumnInfo(name="goaltype")
    var goalTypeData:String,

    @ColumnInfo(name="remainingamount")
    var goalRemainingAmount:String,

    @ColumnInfo(name="goalnote")
    var goalNote:String



)
