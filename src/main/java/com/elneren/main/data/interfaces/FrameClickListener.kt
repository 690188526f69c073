/*
 * A single callback that reports which list position's frame was tapped.
 */
package com.elneren.main.data.interfaces

interface FrameClickListener {
    fun onFrameClick(position: Int)
}
