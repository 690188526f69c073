package com.elneren.main.data.adapter

// The trash list adapter is the older version's TrashAdapter.
typealias TrashAdapter = com.valrebex.with.lock.myjournal.notepad.adapters.TrashAdapter
