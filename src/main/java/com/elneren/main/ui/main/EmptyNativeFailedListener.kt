package com.elneren.main.ui.main

// Empty no-op callback passed as the second ()->Unit param of showNativeAd2
internal object EmptyNativeFailedListener : () -> Unit {
    /**
     * Does nothing; a single shared instance fills the second callback slot.
     */
    override fun invoke() {}
}
