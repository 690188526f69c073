package com.elneren.main.ui.main

// The upsell screen is the older version's PremiumActivity.
typealias PremiumActivity = com.valrebex.with.lock.myjournal.notepad.views.activities.PremiumActivity
