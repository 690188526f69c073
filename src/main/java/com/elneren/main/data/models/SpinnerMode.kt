/*
 * Holds a font's name and typeface along with a changeable selection flag.
 */
package com.elneren.main.data.models

import android.graphics.Typeface

data class SpinnerMode(
    val fontName: String,
    val fontTypeface: Typeface,
    var isSelected: Boolean
)
