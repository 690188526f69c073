/*
 * A shared no-argument callback that does nothing, for callers requiring a Function0.
 */
package com.elneren.main.ui.main.WriteNote

object OnCreateEmptyAction : Function0<Unit> {
    override fun invoke() {
        // intentionally empty
    }
}
