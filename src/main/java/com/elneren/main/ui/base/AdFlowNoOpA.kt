/*
 * A lambda with no arguments that does nothing when it is invoked.
 */
package com.elneren.main.ui.base

val adFlowNoOpA: () -> Unit = {}
