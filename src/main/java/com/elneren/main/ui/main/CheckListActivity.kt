package com.elneren.main.ui.main

// The checklist editor is the older version's CheckListActivity.
typealias CheckListActivity =
    com.valrebex.with.lock.myjournal.notepad.views.activities.checkList.CheckListActivity
