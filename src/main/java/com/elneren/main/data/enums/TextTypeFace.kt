/*
 * Seven typeface choices for text, including two Roboto weights.
 */
package com.elneren.main.data.enums

enum class TextTypeFace {
    ROBOTO_REGULAR,ROBOTO_BOLD,ABHAYAL,KAUSHAN,GREAT_VIBES,AGUA,AREF
}
