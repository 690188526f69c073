/*
 * Callbacks for swapping in a given Fragment and for storageAllow.
 */
package com.valrebex.with.lock.myjournal.notepad.interfaces

import androidx.fragment.app.Fragment

interface FragmentChangeListener {
    fun replaceFragment(fragment: Fragment)
    fun storageAllow()
}
