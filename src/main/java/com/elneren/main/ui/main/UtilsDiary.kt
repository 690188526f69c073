/*
 * Holds a single process-wide mutable flag that any code can read or set.
 */
package com.elneren.main.ui.main

object UtilsDiary {
    var isSplash = false
}
