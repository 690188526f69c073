/*
 * Drives the checklist screen through its rows, keys and dialogs, and reads the result straight
 * from the Room note DAO. Each screen is reached the way a user reaches it. The previous screen
 * asks for the Intent, and open builds the checklist from it. The helpers address rows by adapter
 * position, so every row must be laid out at once. The tests cover a new checklist saved with its
 * ticks, a stored checklist edited across a restart, and the checks for text and title on save and
 * on Back.
 */
package com.valrebex.with.lock.myjournal.notepad.views.activities.checkList

import android.content.DialogInterface
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.elneren.database.MaxDatabase
import com.elneren.database.entity.Note
import com.elneren.database.model.CheckListItem
import com.elneren.main.AppTest
import com.elneren.main.R
import com.elneren.main.ui.main.DashboardActivity
import com.elneren.main.ui.main.DiaryWriterActivity2.DiaryWriterActivityNew
import com.valrebex.with.lock.myjournal.notepad.views.activities.ReminderActivity.ReminderActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The 1400 dp tall screen lets the recycler bind every row the tests use; rowView fails for a
 * position with no bound holder.
 */
@Config(qualifiers = "w360dp-h1400dp")
class CheckListActivityTest : AppTest() {
    private val dao get() = MaxDatabase.getInstance(app).noteDao()
    /**
     * Blocks the test thread until the DAO's suspend query returns, so waitUntil can poll what is
     * stored.
     */
    private fun notes(): List<Note> = runBlocking { dao.getAll() }

    /**
     * Reaches the saved-notes screen through the dashboard's saved button, then builds it from the
     * Intent the dashboard asked for.
     */
    private fun savedNotes(): DiaryWriterActivityNew {
        start(DashboardActivity::class.java).binding.btnSaved.performClick()
        return start(DiaryWriterActivityNew::class.java, nextStarted()!!)
    }

    /** Starts the checklist from the Intent the previous screen asked for. */
    private fun open(intent: Intent): ActivityController<CheckListActivity> {
        // Fails early if the previous screen asked for some other screen.
        assertEquals(CheckListActivity::class.java.name, intent.component!!.className)
        // setup() takes the activity through create, start and resume to visible; idle then runs
        // the work those steps posted.
        val controller = Robolectric.buildActivity(CheckListActivity::class.java, intent).setup()
        idle()
        return controller
    }

    /** Opens a stored checklist from its row in the saved-notes list. */
    private fun openStored(title: String): ActivityController<CheckListActivity> {
        val list = savedNotes()
        val rv = list.binding.listRecyclerViewNew
        // A lambda, so each call reads the children the recycler holds at that moment rather than
        // when the list first showed.
        val rows = { (0 until rv.childCount).map { rv.getChildAt(it) } }
        val titled = { row: View -> row.findViewById<TextView>(R.id.note_title).text.toString() == title }
        // The list is read from the database on a background thread.
        waitUntil("the row '$title'") { rows().any(titled) }
        // single fails if no row or more than one row has this title.
        rows().single(titled).performClick()
        return open(nextStarted()!!)
    }

    /**
     * findViewHolderForAdapterPosition gives null for an unbound position, and the !! then throws.
     */
    private fun rowView(screen: CheckListActivity, i: Int): View =
        screen.findViewById<RecyclerView>(R.id.check_list_recycler_view).findViewHolderForAdapterPosition(i)!!.itemView

    private fun field(screen: CheckListActivity, i: Int) = rowView(screen, i).findViewById<EditText>(R.id.et_text)
    private fun tick(screen: CheckListActivity, i: Int) = rowView(screen, i).findViewById<CheckBox>(R.id.checkbox).performClick()

    /**
     * Sends a key down and a key up to the row's text field, as a hardware key press would, then
     * runs the work the screen posted in reply.
     */
    private fun press(screen: CheckListActivity, i: Int, key: Int) {
        val field = field(screen, i)
        field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, key))
        field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, key))
        idle()
    }

    /** The rows as the screen shows them: "[x] text" for a ticked row. */
    private fun shown(screen: CheckListActivity): List<String> {
        // Counts by the adapter. For ticked "Milk" and unticked "Eggs" this gives ["[x] Milk", "[
        // ] Eggs"], and an empty unticked row gives "[ ] ".
        val count = screen.findViewById<RecyclerView>(R.id.check_list_recycler_view).adapter!!.itemCount
        return (0 until count).map {
            val row = rowView(screen, it)
            (if (row.findViewById<CheckBox>(R.id.checkbox).isChecked) "[x] " else "[ ] ") + field(screen, it).text
        }
    }

    private fun title(screen: CheckListActivity) = screen.findViewById<EditText>(R.id.title_input)
    private fun save(screen: CheckListActivity) {
        screen.findViewById<View>(R.id.save_fab).performClick()
        idle()
    }

    /**
     * Writes a checklist note straight to the database with the type the screen itself saves, so
     * opening it from saved notes treats it as a checklist.
     */
    private fun store(title: String, vararg rows: CheckListItem) = runBlocking {
        dao.insertNote(Note(null, "checkListNote", title, "", "Mar/14/2025", false, emptyList(), false, rows.toList()))
    }

    /** The system back key. */
    private fun back(screen: CheckListActivity) {
        screen.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        screen.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        idle()
    }

    /**
     * The cast fails if the latest dialog is not an AppCompat AlertDialog.
     */
    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog
    private fun dialogTitle(): String = latestDialog().findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString()

    @Test
    fun checklistFromTheDashboardIsSavedWithItsTicksAndReopensFromSavedNotes() {
        start(DashboardActivity::class.java).binding.btnChecklist.performClick()
        val screen = open(nextStarted()!!).get()
        assertEquals(listOf("[ ] "), shown(screen))

        field(screen, 0).setText("Milk")
        // Enter adds an empty row after this one, so index 1 exists for the next field.
        press(screen, 0, KeyEvent.KEYCODE_ENTER)
        field(screen, 1).setText("Eggs")
        press(screen, 1, KeyEvent.KEYCODE_ENTER)
        field(screen, 2).setText("Bread")
        tick(screen, 0)
        field(screen, 2).setText("")
        // Del on the emptied third row removes it, leaving two rows.
        press(screen, 2, KeyEvent.KEYCODE_DEL)
        assertEquals(listOf("[x] Milk", "[ ] Eggs"), shown(screen))
        title(screen).setText("Shopping")
        save(screen)

        // The save runs off the main thread, so the test polls until the note appears.
        waitUntil("the checklist stored") { notes().size == 1 }
        val stored = notes().single()
        assertEquals("checkListNote", stored.type)
        assertEquals("Shopping", stored.noteTitle)
        assertEquals(listOf(CheckListItem(true, "Milk"), CheckListItem(false, "Eggs")), stored.checkList)
        assertTrue(screen.isFinishing)

        // Reopening through the saved-notes row restores the title, the texts and the ticks.
        val reopened = openStored("Shopping").get()
        assertEquals("Shopping", title(reopened).text.toString())
        assertEquals(listOf("[x] Milk", "[ ] Eggs"), shown(reopened))
    }

    @Test
    fun editedChecklistKeepsItsRowsAfterAnotherScreenAndUpdatesItsNote() {
        store("Shopping", CheckListItem(true, "Milk"), CheckListItem(false, "Eggs"))
        val controller = openStored("Shopping")
        val screen = controller.get()
        assertEquals(listOf("[x] Milk", "[ ] Eggs"), shown(screen))
        // Enter on the last stored row adds a third, empty row.
        press(screen, 1, KeyEvent.KEYCODE_ENTER)
        field(screen, 2).setText("Bread")

        // The reminder button opens another screen; coming back redraws the rows.
        screen.findViewById<View>(R.id.reminder_btn).performClick()
        assertEquals(ReminderActivity::class.java.name, nextStarted()!!.component!!.className)
        // Takes the screen through the lifecycle it passes when the user returns from another
        // screen; the unsaved third row must survive the redraw.
        controller.pause().stop().restart().start().resume()
        idle()
        assertEquals(listOf("[x] Milk", "[ ] Eggs", "[ ] Bread"), shown(screen))

        tick(screen, 2)
        save(screen)
        // The same note is updated, not added, and single() would fail if a second note appeared.
        waitUntil("the checklist updated") { notes().single().checkList!!.size == 3 }
        assertEquals(
            listOf(CheckListItem(true, "Milk"), CheckListItem(false, "Eggs"), CheckListItem(true, "Bread")),
            notes().single().checkList
        )
    }

    @Test
    fun checklistNeedsTextAndATitle() {
        val list = savedNotes()
        // The floating button opens a menu, and idle lets it show before its checklist button is
        // tapped.
        list.binding.fabBtnNew.performClick()
        idle()
        list.binding.btnChecklistNew.performClick()
        val screen = open(nextStarted()!!).get()

        // An empty row cannot be ticked, and an empty checklist is not saved.
        tick(screen, 0)
        assertEquals(listOf("[ ] "), shown(screen))
        save(screen)
        // Saving with no text in any row is refused with this dialog.
        assertEquals("Note is empty", dialogTitle())
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        field(screen, 0).setText("Milk")
        save(screen)
        assertEquals("Title is empty", dialogTitle())
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // After both refusals the screen is still open.
        assertFalse(screen.isFinishing)

        // Back asks before leaving a checklist without a title, and saves one with a title.
        back(screen)
        assertEquals("Are you sure", dialogTitle())
        latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertFalse(screen.isFinishing)
        assertTrue(notes().isEmpty())

        title(screen).setText("Shopping")
        // With a title set, Back saves the single row and finishes without asking.
        back(screen)
        waitUntil("the checklist stored") { notes().size == 1 }
        assertEquals(listOf(CheckListItem(false, "Milk")), notes().single().checkList)
        assertTrue(screen.isFinishing)
    }
}
