package com.elneren.main.ui.main

// Empty no-op callback passed as the first ()->Unit param of showNativeAd2
internal object EmptyNativeShowListener : () -> Unit {
    /**
     * Does nothing; a single shared instance fills the first callback slot.
     */
    override fun invoke() {}
}
