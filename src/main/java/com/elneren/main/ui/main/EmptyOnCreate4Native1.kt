package com.elneren.main.ui.main

// Empty no-op callback passed as the first ()->Unit param of showNativeAd2
internal object EmptyOnCreate4Native1 : () -> Unit {
    /**
     * Does nothing; a single shared instance fills the first callback slot.
     */
    override fun invoke() {}
}
