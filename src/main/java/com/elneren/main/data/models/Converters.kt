/*
 * Turns lists into single strings and back: Room uses the comma-joined String pair, and Gson turns
 * DiaryCheck lists into JSON.
 */
package com.elneren.main.data.models

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class Converters {

    @TypeConverter
    fun fromList(list: List<String>): String {
        return list.joinToString(",")
    }

    @TypeConverter
    fun toList(value: String): List<String> {
        // An empty string gives an empty list, because split would return one empty element
        // instead.
        return if (value.isEmpty()) emptyList() else value.split(",")
    }

    fun fromDiaryCheckList(diaryCheckList: List<DiaryCheck>): String {
        val gson = Gson()
        return gson.toJson(diaryCheckList, object : TypeToken<List<DiaryCheck>>() {}.type)
    }

    fun toDiaryCheckList(diaryCheckListString: String): List<DiaryCheck> {
        val gson = Gson()
        // The anonymous TypeToken keeps the generic element type, so fromJson builds DiaryCheck
        // objects.
        return gson.fromJson(
            diaryCheckListString,
            object : TypeToken<List<DiaryCheck>>() {}.type
        )
    }
}
