/*
 * Callbacks a checklist row sends to its host, each naming the row by its list position.
 */
package com.elneren.main.data.interfaces

interface CheckBoxClickListener {
    fun onCheckBoxClickListener(status: Boolean, position: Int)
    fun deleteCheckItem(position: Int)
    fun onEnterPressed(position: Int)
    fun removeLastItemText(position: Int)

    fun onAfterTextChangeListener(text: String?, position: Int)
}
