/*
 * Captures NoteModel as a full generic type for Guava's reflective type handling.
 */
package com.elneren.main.ui.main.WriteNote

import com.valrebex.with.lock.myjournal.notepad.models.NoteModel
import com.google.common.reflect.TypeToken

class NoteModelTypeToken : TypeToken<NoteModel>()
