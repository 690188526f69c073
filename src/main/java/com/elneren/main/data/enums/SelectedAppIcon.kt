/*
 * Names the four colour choices for the app icon.
 */
package com.elneren.main.data.enums

enum class SelectedAppIcon {
    PINK,BLUE,GREEN,PURPLE
}
