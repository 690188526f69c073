package com.elneren.lib.extension

import android.view.View

// The same as the View extensions, for callers that pass the view as the argument.
fun beVisible(view: View) = view.beVisible()

fun beGone(view: View) = view.beGone()

fun beInVisible(view: View) = view.beInVisible()
