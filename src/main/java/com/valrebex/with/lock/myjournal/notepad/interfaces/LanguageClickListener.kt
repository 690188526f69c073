/*
 * Callback that receives the Language chosen from a list.
 */
package com.valrebex.with.lock.myjournal.notepad.interfaces

import com.valrebex.with.lock.myjournal.notepad.models.Language

interface LanguageClickListener {
    fun onLanguageClickListener(lang: Language)

}
