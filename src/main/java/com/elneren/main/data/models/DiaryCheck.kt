/*
 * Checklist line text and its ticked state, Serializable like the Diary that holds it.
 */
package com.elneren.main.data.models

import java.io.Serializable

data class DiaryCheck(
    var name: String = "",
    var checked: Boolean = false
) : Serializable
