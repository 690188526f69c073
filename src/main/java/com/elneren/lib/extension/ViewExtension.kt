/*
 * Visibility setters; gone frees the view's layout space, invisible keeps it.
 */
package com.elneren.lib.extension

import android.view.View

fun View.beVisible() {
    visibility = View.VISIBLE
}

fun View.beGone() {
    visibility = View.GONE
}

fun View.beInVisible() {
    visibility = View.INVISIBLE
}
