/*
 * Serializable diary entry mapped for Gson, with a tag, image references, a trash flag and an
 * optional DiaryCheck checklist.
 */
package com.elneren.main.data.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Diary(
    @SerializedName("id") var id: Long,
    @SerializedName("title") var title: String,
    @SerializedName("name") var name: String = "",
    @SerializedName("dateTime") var dateTime: Long,
    @SerializedName("checkList") var checkList: Boolean,
    @SerializedName("inTrash") var inTrash: Boolean = false,
    @SerializedName("tag") var tag: String,
    @SerializedName("diaryCheckList") var diaryCheckList: List<DiaryCheck>,
    @SerializedName("imagesList") var imagesList: List<String>
) : Serializable {
    /**
     * The no-argument constructor gives an empty entry with id 0 that is not in trash, has no
     * checklist and is stamped with the current time.
     */
    constructor() : this(
        0L,
        "",
        "",
        System.currentTimeMillis(),
        false,
        false,
        "",
        ArrayList(),
        emptyList()
    )
}
