/*
 * Tests the saved-notes list. Three notes are put into the Room database before each test, and the
 * list is reached through the dashboard's Saved button. Rows, search, sort, share and trash are
 * then driven as a user would. Helpers read only the rows laid out, so the tall w360dp-h1400dp
 * qualifier keeps all three on screen. Trashing is checked in the database: a swipe or a menu
 * delete hides the row at once, but isTrashed appears only once the snackbar's time has passed,
 * and never after Undo.
 */
package com.elneren.main.ui.main.DiaryWriterActivity2

import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Environment
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.content.FileProvider
import com.elneren.database.MaxDatabase
import com.elneren.database.entity.Note
import com.elneren.main.AppTest
import com.elneren.main.R
import com.elneren.main.ui.main.DashboardActivity
import com.elneren.main.ui.main.WriteNote.WriteNote
import com.google.gson.Gson
import com.valrebex.with.lock.myjournal.notepad.models.NoteModel
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowPopupMenu

@Config(qualifiers = "w360dp-h1400dp")
class DiaryWriterActivityNewTest : AppTest() {
    private val dao get() = MaxDatabase.getInstance(app).noteDao()
    /**
     * The dao calls run inside runBlocking, which holds the test thread until they return.
     */
    private fun notes(): List<Note> = runBlocking { dao.getAll() }
    private fun trashed() = notes().filter { it.isTrashed }.map { it.noteTitle }

    @Before
    fun storeNotes() = runBlocking {
        // Insertion order is not date order: Birthday is dated Dec/02 but inserted last. The
        // expected lists show that Latest first and Oldest first follow insertion, while A to Z
        // ignores case, as with "apple pie".
        dao.insertNote(Note(null, "simpleNote", "Groceries", "milk", "Dec/01/2026", false, emptyList(), false, null))
        dao.insertNote(Note(null, "simpleNote", "apple pie", "flour", "Dec/03/2026", false, emptyList(), false, null))
        dao.insertNote(Note(null, "simpleNote", "Birthday", "cake", "Dec/02/2026", false, emptyList(), false, null))
    }

    /** The list, opened by the dashboard's Saved button, once its rows are read. */
    private fun savedNotes(): DiaryWriterActivityNew {
        start(DashboardActivity::class.java).binding.btnSaved.performClick()
        val list = start(DiaryWriterActivityNew::class.java, nextStarted()!!)
        // The rows come from the database after start, so the list is polled until three titles
        // show.
        waitUntil("the saved notes") { titles(list).size == 3 }
        return list
    }

    private fun rows(list: DiaryWriterActivityNew) = list.binding.listRecyclerViewNew.let { rv ->
        (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    private fun titles(list: DiaryWriterActivityNew) =
        rows(list).map { it.findViewById<TextView>(R.id.note_title).text.toString() }

    /** Types the search and waits for the rows it should leave. */
    private fun search(list: DiaryWriterActivityNew, text: String, vararg shown: String) {
        // submit=false types the query without submitting it, so only the text-change filter runs.
        list.binding.toolbar.noteSearch.setQuery(text, false)
        // The filter runs on its own thread and posts its result.
        waitUntil("the rows of search '$text'") { titles(list) == shown.toList() }
    }

    private fun sortBy(list: DiaryWriterActivityNew, label: String) {
        list.binding.toolbar.ivSort.performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu().menu
        // single fails if the sort menu has no item with that label, or more than one.
        val item = (0 until menu.size()).map { menu.getItem(it) }.single { it.title.toString() == label }
        // performIdentifierAction runs the item as if it had been picked, without showing the
        // popup.
        menu.performIdentifierAction(item.itemId, 0)
        idle()
    }

    private fun swipeLeft(list: DiaryWriterActivityNew, row: View) {
        val rv = list.binding.listRecyclerViewNew
        // The drag starts at 80% of the width on the row's vertical centre. It moves left by 8% of
        // the width on each of ten steps, 10 ms apart, and lifts at x=0 at 110 ms.
        val y = row.top + row.height / 2f
        val x = rv.width * 0.8f
        val t = SystemClock.uptimeMillis()
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        for (i in 1..10) {
            rv.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x - i * rv.width * 0.08f, y, 0))
        }
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x - rv.width * 0.8f, y, 0))
        idle()
    }

    /** Long-presses the row and picks the menu's item at [index], which bears [label]. */
    private fun pickFromMenu(row: View, index: Int, label: String) {
        row.performLongClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        val item = popup.menu.getItem(index)
        // The index is checked against the label, so a reordered menu fails here instead of
        // running the wrong action.
        assertEquals(label, item.title.toString())
        // The listener the activity set on the popup is called through its shadow.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(item)
        idle()
    }

    private fun deleteFromMenu(row: View) = pickFromMenu(row, 1, "Delete")

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun shownTexts(list: DiaryWriterActivityNew) =
        views(list.window.decorView).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }

    private fun undo(list: DiaryWriterActivityNew) {
        // single requires exactly one shown Undo button.
        views(list.window.decorView).filterIsInstance<Button>().single { it.isShown && it.text.toString() == "Undo" }.performClick()
        idle()
    }

    @Test
    fun listShowsNotesLatestFirstSearchFiltersAndARowOpensItsNote() {
        val list = savedNotes()
        assertEquals(listOf("Birthday", "apple pie", "Groceries"), titles(list))
        // Row 2 is Groceries, so its content line must read milk.
        assertEquals("milk", rows(list)[2].findViewById<TextView>(R.id.note_content).text.toString())

        // GRO matches Groceries, so search ignores case.
        search(list, "GRO", "Groceries")
        // With no titles passed, the wait is for an empty list.
        search(list, "zebra")
        assertEquals(View.VISIBLE, list.binding.noSearchResults.visibility)
        search(list, "", "Birthday", "apple pie", "Groceries")
        assertEquals(View.GONE, list.binding.noSearchResults.visibility)

        rows(list)[1].performClick()
        val open = nextStarted()!!
        assertEquals(WriteNote::class.java.name, open.component!!.className)
        // The default of true makes a missing extra fail. The note travels as Gson JSON in
        // selectedNote.
        assertFalse(open.getBooleanExtra("isNewNote", true))
        val note = Gson().fromJson(open.getStringExtra("selectedNote"), NoteModel::class.java)
        assertEquals("apple pie", note.noteTitle)
        assertEquals("flour", note.noteContent)
    }

    @Test
    fun shareSendsTheNoteAsATextFile() {
        val list = savedNotes()
        pickFromMenu(rows(list)[2], 0, "Share")
        val share = nextStarted()!!
        assertEquals(Intent.ACTION_SEND, share.action)
        // The shared file is Note.txt in filesDir, offered through the authority packageName +
        // ".provider". Its date shows the slashes turned into dashes.
        val file = File(app.filesDir, "Note.txt")
        assertEquals(FileProvider.getUriForFile(app, app.packageName + ".provider", file),
            share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java))
        assertEquals("Date:Dec-01-2026\nTitle:Groceries\nDetails:milk", file.readText())
    }

    @Test
    fun eachSortOrdersAsItsLabelSays() {
        val list = savedNotes()
        sortBy(list, "A to Z")
        assertEquals(listOf("apple pie", "Birthday", "Groceries"), titles(list))
        sortBy(list, "Latest first")
        assertEquals(listOf("Birthday", "apple pie", "Groceries"), titles(list))
        sortBy(list, "Oldest first")
        assertEquals(listOf("Groceries", "apple pie", "Birthday"), titles(list))
    }

    @Test
    fun swipedNoteGoesToTrashWhenTheMessageCloses() {
        val list = savedNotes()
        // Swiping row 1 hides apple pie at once, while nothing is trashed until the snackbar's
        // time passes.
        swipeLeft(list, rows(list)[1])
        assertEquals(listOf("Birthday", "Groceries"), titles(list))
        assertTrue(shownTexts(list).contains("Note moved to trash"))
        assertEquals(emptyList<String>(), trashed())

        idle(4)
        waitUntil("the note in the trash") { trashed() == listOf("apple pie") }
    }

    @Test
    fun aBackupFromAnotherVersionLeavesTheAppRunningWhenANoteIsTrashed() {
        // A version 1 SQLite file is left at the backup path. The default uncaught handler is
        // swapped for one that collects throwables from any thread, and the finally block restores
        // it for later tests.
        val backup = File(Environment.getExternalStorageDirectory(), "Maximus/BackupDiary/backup-diary-database")
        backup.parentFile!!.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(backup, null).apply { version = 1 }.close()
        val uncaught = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> uncaught.add(e) }
        try {
            val list = savedNotes()
            swipeLeft(list, rows(list)[1])
            idle(4)
            waitUntil("the note in the trash") { trashed() == listOf("apple pie") }
            // Room finds no migration from version 1 for the backup copy.
            waitUntil("the backup's failure") { ShadowLog.getLogsForTag("get hello").isNotEmpty() }
            assertEquals(emptyList<Throwable>(), uncaught)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
    }

    @Test
    fun undoKeepsTheNote() {
        val list = savedNotes()
        // Undo puts Birthday back in its place, and once the snackbar's time passes nothing has
        // reached the trash.
        swipeLeft(list, rows(list)[0])
        assertEquals(listOf("apple pie", "Groceries"), titles(list))
        undo(list)
        assertEquals(listOf("Birthday", "apple pie", "Groceries"), titles(list))
        idle(4)
        assertEquals(emptyList<String>(), trashed())
    }

    @Test
    fun menuTrashDuringASearchTakesTheNoteShown() {
        val list = savedNotes()
        // During the search, row 0 is Groceries, not Birthday as in the full list, so the delete
        // must trash the note shown.
        search(list, "gro", "Groceries")
        deleteFromMenu(rows(list)[0])
        assertEquals(emptyList<String>(), titles(list))
        undo(list)
        assertEquals(listOf("Groceries"), titles(list))

        // A second delete without Undo reaches the database. Clearing the search then leaves the
        // other two notes.
        deleteFromMenu(rows(list)[0])
        idle(4)
        waitUntil("the note in the trash") { trashed() == listOf("Groceries") }
        search(list, "", "Birthday", "apple pie")
    }
}
