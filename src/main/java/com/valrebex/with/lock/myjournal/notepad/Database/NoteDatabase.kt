package com.valrebex.with.lock.myjournal.notepad.Database

/**
 * The older tree's database type is the current MaxDatabase.
 */
typealias NoteDatabase = com.elneren.database.MaxDatabase
