/*
 * Checks the trash screen opened from the dashboard drawer. It lists only trashed notes, restores
 * them, and deletes them for good only after a confirm dialog, reached from a row's popup menu or
 * by a swipe. Notes are seeded straight into the database, and results are read back as a
 * title-to-trashed map. A third test also seeds a backup database file and waits until both copies
 * show the restore and the delete. Each change is awaited with waitUntil before rows are read.
 */
package com.elneren.main.ui.main.TrashActivity

import android.os.Environment
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.elneren.database.MaxDatabase
import com.elneren.database.entity.Note
import com.elneren.main.AppTest
import com.elneren.main.R
import com.elneren.main.ui.main.drawerItem
import com.elneren.main.ui.main.openDashboard
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

class TrashActivityTest : AppTest() {
    /**
     * This is a getter, so each use fetches the DAO from the current database instance.
     */
    private val notes get() = MaxDatabase.getInstance(app)!!.noteDao()

    private fun note(id: Int, title: String, trashed: Boolean) =
        Note(id, "simpleNote", title, "$title text", "Nov/02/2026", false, listOf(), trashed, null)

    /** The notes of the database given, by title, with their trashed flag. */
    private fun titles(db: MaxDatabase) = runBlocking { db.noteDao().getAll() }.associate { it.noteTitle to it.isTrashed }

    /** Opens the trash from the dashboard's drawer once the saved notes are in place. */
    private fun openTrash(vararg saved: Note): TrashActivity {
        runBlocking { saved.forEach { notes.insertNote(it) } }
        val dash = openDashboard()
        drawerItem(dash, "Trash").performClick()
        idle()
        val trash = start(TrashActivity::class.java, nextStarted()!!)
        // Waits until the adapter holds one item per trashed note; with one kept and two trashed
        // notes, that is 2.
        waitUntil("the trashed notes listed") { trash.binding.trashRecyclerView.adapter!!.itemCount == saved.count { it.isTrashed } }
        idle()
        return trash
    }

    private fun rows(trash: TrashActivity): List<String> = trash.binding.trashRecyclerView.let { list ->
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.note_title).text.toString() }
    }

    /** Taps the row with this title and picks an item of the popup menu it opens. */
    private fun pick(trash: TrashActivity, title: String, item: String) {
        val list = trash.binding.trashRecyclerView
        // The row is found by its title's position among the bound children, so the title must be
        // on screen.
        list.getChildAt(rows(trash).indexOf(title)).performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // single fails unless exactly one menu item has this title, and the listener is then
        // called directly through the shadow popup.
        val menuItem = (0 until popup.menu.size()).map { popup.menu.getItem(it) }.single { it.title == item }
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(menuItem)
        idle()
    }

    private fun dialogButton(text: String): Button {
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val found = ArrayList<View>()
        // Searches the showing dialog's views for this text and keeps the one Button whose text
        // matches exactly.
        dialog.window!!.decorView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.filterIsInstance<Button>().single { it.text.toString() == text }
    }

    @Test
    fun listsTrashedNotesAndRestoresThem() {
        val trash = openTrash(note(1, "Kept", false), note(2, "Old trip", true), note(3, "Old shopping", true))
        assertEquals("Trash", trash.binding.toolbar.activityTitle.text.toString())
        assertEquals(listOf("Old trip", "Old shopping"), rows(trash))
        assertEquals(View.GONE, trash.binding.emptyTrash.visibility)

        // A restore clears the trashed flag and removes the row, and when the last row goes the
        // empty-trash view shows.
        pick(trash, "Old trip", "Restore")
        waitUntil("the note restored") { titles(MaxDatabase.getInstance(app)!!)["Old trip"] == false }
        idle()
        assertEquals(listOf("Old shopping"), rows(trash))

        pick(trash, "Old shopping", "Restore")
        waitUntil("the note restored") { titles(MaxDatabase.getInstance(app)!!)["Old shopping"] == false }
        idle()
        assertEquals(listOf<String>(), rows(trash))
        assertEquals(View.VISIBLE, trash.binding.emptyTrash.visibility)
    }

    @Test
    fun deletesForeverOnlyWhenTheDialogSaysDeleteFromTheMenuOrASwipe() {
        val trash = openTrash(note(1, "Kept", false), note(2, "Old trip", true), note(3, "Old shopping", true))
        val everything = mapOf("Kept" to false, "Old trip" to true, "Old shopping" to true)

        // Cancel through either route leaves both rows and the whole database as seeded.
        pick(trash, "Old trip", "Delete")
        dialogButton("Cancel").performClick()
        idle()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        swipe(trash, "Old trip")
        dialogButton("Cancel").performClick()
        idle()
        assertEquals(listOf("Old trip", "Old shopping"), rows(trash))
        assertEquals(everything, titles(MaxDatabase.getInstance(app)!!))

        pick(trash, "Old trip", "Delete")
        dialogButton("Delete").performClick()
        // A confirmed delete removes the note from the database entirely, not only from the list.
        waitUntil("the note deleted") { titles(MaxDatabase.getInstance(app)!!) == everything - "Old trip" }
        idle()
        assertEquals(listOf("Old shopping"), rows(trash))

        swipe(trash, "Old shopping")
        dialogButton("Delete").performClick()
        waitUntil("the note deleted") { titles(MaxDatabase.getInstance(app)!!) == mapOf("Kept" to false) }
        idle()
        assertEquals(listOf<String>(), rows(trash))
        assertEquals(View.VISIBLE, trash.binding.emptyTrash.visibility)
    }

    @Test
    fun restoreAndDeleteReachTheBackupCopyWhenItExists() {
        // The backup database lives at this fixed path under external storage and is seeded with
        // the same two trashed notes and ids as the main one.
        val file = File(Environment.getExternalStorageDirectory(), "Maximus/BackupDiary/backup-diary-database")
        file.parentFile!!.mkdirs()
        val backup = MaxDatabase.DatabaseBuilder.getBackupInstance(app, file)
        runBlocking { backup.noteDao().insertAllNotes(listOf(note(2, "Old trip", true), note(3, "Old shopping", true))) }
        val trash = openTrash(note(2, "Old trip", true), note(3, "Old shopping", true))

        pick(trash, "Old trip", "Restore")
        pick(trash, "Old shopping", "Delete")
        dialogButton("Delete").performClick()
        // The restore keeps its note, unflagged, in both databases, and the delete removes its
        // note from both.
        waitUntil("both copies changed") {
            titles(backup) == mapOf("Old trip" to false) && titles(MaxDatabase.getInstance(app)!!) == mapOf("Old trip" to false)
        }
    }

    /** Drags the row with this title across the list with a finger, left to right. */
    private fun swipe(trash: TrashActivity, title: String) {
        val list = trash.binding.trashRecyclerView
        val row = list.getChildAt(rows(trash).indexOf(title))
        // The touches run along the row's vertical middle.
        val y = (row.top + row.bottom) / 2f
        val down = SystemClock.uptimeMillis()
        fun touch(action: Int, x: Float, at: Long) =
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + at, action, x, y, 0))
        touch(MotionEvent.ACTION_DOWN, 5f, 0)
        // With list width W, the ten moves go from x = 5 + 0.09W to 5 + 0.9W, 16 ms apart. The
        // finger covers 90% of the width by 160 ms and lifts at 176 ms at the same x.
        for (step in 1..10) touch(MotionEvent.ACTION_MOVE, 5f + step * list.width * 0.09f, step * 16L)
        touch(MotionEvent.ACTION_UP, 5f + list.width * 0.9f, 176)
        idle()
    }
}
