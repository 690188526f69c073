/*
 * Checks that an emoji picked in a new note's emoji sheet lands in the text field that last had
 * focus, at its cursor. newNote taps the dashboard's text button and starts WriteNote from the
 * intent that tap fired. emojiSheet opens the sheet by its button and finds it by tag, and pick
 * taps one grid cell and returns the emoji it showed.
 */
package com.elneren.main.data.bottomSheet

import android.widget.TextView
import com.elneren.main.AppTest
import com.elneren.main.R
import com.elneren.main.ui.main.DashboardActivity
import com.elneren.main.ui.main.WriteNote.WriteNote
import org.junit.Assert.assertEquals
import org.junit.Test

class EmojiDialogSheetTest : AppTest() {
    private fun newNote(): WriteNote {
        start(DashboardActivity::class.java).binding.btnText.performClick()
        // nextStarted consumes the intent, so the note opens exactly as the app asked.
        return start(WriteNote::class.java, nextStarted()!!)
    }

    private fun emojiSheet(note: WriteNote): EmojiDialogSheet {
        note.binding.emojiButton.performClick()
        // Lets the fragment transaction commit before the tag lookup.
        idle()
        return note.supportFragmentManager.findFragmentByTag("EmojiDialogSheet") as EmojiDialogSheet
    }

    /** Taps the emoji in the given cell of the sheet and returns it. */
    private fun pick(sheet: EmojiDialogSheet, cell: Int): String {
        val view = sheet.binding.emojiPicker.getChildAt(cell)
        val emoji = view.findViewById<TextView>(R.id.txtEmoji).text.toString()
        view.performClick()
        idle()
        return emoji
    }

    @Test
    fun emojiGoesInAtTheCursorOfTheContent() {
        val note = newNote()
        note.binding.contentInput.setText("Hello world")
        note.binding.contentInput.requestFocus()
        // Offset 5 sits between "Hello" and " world", so the emoji is expected there: "Hello😀
        // world".
        note.binding.contentInput.setSelection(5)

        val emoji = pick(emojiSheet(note), 0)

        assertEquals("😀", emoji)
        assertEquals("Hello😀 world", note.binding.contentInput.text.toString())
    }

    @Test
    fun emojiGoesToTheFieldLastFocused() {
        val note = newNote()
        note.binding.contentInput.setText("Hello")
        note.binding.contentInput.requestFocus()
        note.binding.titleInput.setText("Monday")
        // Focus moves from content to title. With the caret at 0, the emoji is expected in front
        // of "Monday".
        note.binding.titleInput.requestFocus()
        note.binding.titleInput.setSelection(0)
        val sheet = emojiSheet(note)

        val emoji = pick(sheet, 1)
        assertEquals(emoji + "Monday", note.binding.titleInput.text.toString())
        assertEquals("Hello", note.binding.contentInput.text.toString())

        // The same open sheet follows a later focus change. Offset 5 is the end of "Hello", so the
        // second emoji is appended.
        note.binding.contentInput.requestFocus()
        note.binding.contentInput.setSelection(5)
        val second = pick(sheet, 2)
        assertEquals("Hello$second", note.binding.contentInput.text.toString())
    }
}
