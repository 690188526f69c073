/*
 * Converts a list of CheckListItem to a JSON string with Gson and back, so Room can keep it in one
 * text column. Each method returns null for null input.
 */
package com.elneren.database.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elneren.database.model.CheckListItem

class CheckListTypeConverter {
    @TypeConverter
    fun fromCheckList(countryLang: List<CheckListItem>?): String? {
        if (countryLang == null) {
            return null
        }
        val gson = Gson()
        // The anonymous TypeToken keeps the generic list type that erasure would drop, so Gson
        // reads the elements back as CheckListItem objects.
        val type = object : TypeToken<List<CheckListItem?>?>() {}.type
        return gson.toJson(countryLang, type)
    }

    @TypeConverter
    fun toCheckList(countryLangString: String?): List<CheckListItem>? {
        if (countryLangString == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<List<CheckListItem?>?>() {}.type
        return gson.fromJson(countryLangString, type)
    }
}
