/*
 * A lambda that takes a Boolean, ignores it and does nothing.
 */
package com.elneren.main.ui.base

val adFlowIgnoreBoolean: (Boolean) -> Unit = {}
