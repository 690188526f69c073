/*
 * Adapts a plain failure lambda into a named () -> Unit function object.
 */
package com.elneren.main.ui.base

internal class RemoteConfigFailedCallback(
    private val failedListener: () -> Unit
) : () -> Unit {
    override fun invoke() {
        failedListener()
    }
}
