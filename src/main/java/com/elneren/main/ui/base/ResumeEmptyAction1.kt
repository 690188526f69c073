package com.elneren.main.ui.base

/**
 * A shared singleton callback that does nothing when invoked.
 */
internal object ResumeEmptyAction1 : () -> Unit {
    override fun invoke() = Unit
}
