/*
 * Gson-mapped checklist record. The JSON key "checkTitle" fills noteTitle and "taskList" fills
 * addressList, holding CheckListItem entries. id may be null, and the date is kept as three
 * separate strings.
 */
package com.valrebex.with.lock.myjournal.notepad.models

import com.google.gson.annotations.SerializedName

data class CheckListModel(
    @SerializedName(value = "id") val id: Int?,
    @SerializedName(value = "checkTitle") val noteTitle: String,

    @SerializedName(value = "taskList") val addressList: List<CheckListItem>,
    @SerializedName(value = "day") val day: String,
    @SerializedName(value = "month") val month: String,
    @SerializedName(value = "year") val year: String

)
