/*
 * Holds compile-time ad toast flags and interstitial timing values.
 */
package com.elneren.ads.utils

object Constants {
    const val SHOW_NATIVE_TOAST = true
    const val SHOW_INTER_TOAST = true

    const val INTER_DELAY = 1000L
    const val INTER_COUNTER = 2
}
