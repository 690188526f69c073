package com.elneren.main.ui.main

// No-op callback used in onResume
internal object EmptyOnResume1Action : () -> Unit {
    /**
     * Does nothing; as an object, one shared instance serves every caller.
     */
    override fun invoke() {}
}
