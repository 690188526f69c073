/*
 * Holds two argument-key string constants that are private to this file.
 */
package com.valrebex.with.lock.myjournal.notepad.views.fragments

private const val ARG_PARAM1 = "param1"

private const val ARG_PARAM2 = "param2"
