/*
 * Gson-mapped checklist with a title, its items and a date split into day, month and year strings.
 */
package com.elneren.main.data.models

import com.google.gson.annotations.SerializedName
import com.elneren.database.model.CheckListItem

/**
 * JSON key checkTitle fills noteTitle and taskList fills addressList; id is nullable.
 */
data class CheckListModel(
    @SerializedName("id") val id: Int?,
    @SerializedName("checkTitle") val noteTitle: String,
    @SerializedName("taskList") val addressList: List<CheckListItem>,
    @SerializedName("day") val day: String,
    @SerializedName("month") val month: String,
    @SerializedName("year") val year: String
)
