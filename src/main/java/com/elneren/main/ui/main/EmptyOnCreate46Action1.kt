/*
 * Shared stateless singleton, so passing it never allocates a callback.
 */
package com.elneren.main.ui.main

// No-op callback
internal object EmptyOnCreate46Action1 : () -> Unit {
    override fun invoke() {}
}
