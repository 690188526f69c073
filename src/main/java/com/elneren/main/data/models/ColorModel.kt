/*
 * A color option holding its string value and a mutable selection flag.
 */
package com.elneren.main.data.models

data class ColorModel(
    val colorString: String = "",
    var isSelected: Boolean = false
)
