/*
 * Callback that reports which frame position was clicked.
 */
package com.valrebex.with.lock.myjournal.notepad.interfaces

interface FrameClickListener {
    fun onFrameClick(position: Int)

}
