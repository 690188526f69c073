/*
 * Describes one note for Gson, with each JSON key fixed by SerializedName to the property's own
 * name. The content, address list and checklist may be null, and the image list defaults to empty.
 */
package com.valrebex.with.lock.myjournal.notepad.models

import com.google.gson.annotations.SerializedName
import com.elneren.database.model.CheckListItem

/**
 * When sortTime is left out, it is set to the current epoch milliseconds at the moment the
 * constructor runs.
 */
data class NoteModel(
    @SerializedName("id") val id: Int?,
    @SerializedName("noteType") val noteType: String,
    @SerializedName("noteTitle") val noteTitle: String,
    @SerializedName("noteContent") val noteContent: String?,
    @SerializedName("addressList") val addressList: List<String>?,
    @SerializedName("checkList") val checkList: List<CheckListItem>?,
    @SerializedName("day") val day: String,
    @SerializedName("month") val month: String,
    @SerializedName("year") val year: String,
    @SerializedName("imagesList") val imagesList: List<String> = emptyList(),
    @SerializedName("sortTime") val sortTime: Long? = System.currentTimeMillis()
)
