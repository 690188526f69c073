package com.elneren.main.data.adapter

// The note-row click listener is the older version's interface.
typealias CellClickListener = com.valrebex.with.lock.myjournal.notepad.interfaces.CellClickListener
