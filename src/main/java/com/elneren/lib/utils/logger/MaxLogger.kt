package com.elneren.lib.utils.logger

import timber.log.Timber

/**
 * Debug logging through Timber; initialize() plants the tree once per process.
 */
class MaxLogger {
    fun initialize() {
        if (Timber.treeCount == 0) {
            Timber.plant(Timber.DebugTree())
        }
    }

    fun d(message: String) {
        Timber.d(message)
    }

    fun d(tag: String, message: String) {
        Timber.tag(tag).d(message)
    }
}
