package com.valrebex.with.lock.myjournal.notepad.utils

// The ruled note field is the current version's view.
typealias LineEditText = com.elneren.main.data.customViews.LineEditText
