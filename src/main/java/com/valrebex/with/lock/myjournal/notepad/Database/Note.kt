package com.valrebex.with.lock.myjournal.notepad.Database

/**
 * The older tree's note entity is the current one, so notes built here go straight to the
 * presenters typed on com.elneren.database.entity.Note.
 */
typealias Note = com.elneren.database.entity.Note
