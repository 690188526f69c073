/*
 * Language option with a display name, a code that defaults to en, and a selection flag.
 */
package com.elneren.main.data.models

data class LanguageModel(
    val languageName: String,
    val code: String = "en",
    var isSelected: Boolean = false
)
