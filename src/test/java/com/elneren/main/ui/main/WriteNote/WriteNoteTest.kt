/*
 * Drives the note editor from the dashboard and from the saved-notes list, and checks what lands
 * in the main database and in the backup database file. New notes are saved by the save button and
 * by an autosave once the text is long enough. Later saves update the same row, and the backup row
 * keeps the main row's id. Other tests cover refused empty text, the generated title, the date
 * picker, the back confirmation, pictures that are picked, previewed and removed, and sharing as
 * plain text or as a text file with pictures. Each database change is awaited with waitUntil
 * before rows are read.
 */
package com.elneren.main.ui.main.WriteNote

import android.app.Activity
import android.content.ClipData
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.elneren.database.MaxDatabase
import com.elneren.database.entity.Note
import com.elneren.main.AppTest
import com.elneren.main.R
import com.elneren.main.ui.main.DashboardActivity
import com.elneren.main.ui.main.DiaryWriterActivity2.DiaryWriterActivityNew
import com.elneren.main.ui.main.ImagePreviewActivity
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

class WriteNoteTest : AppTest() {
    /**
     * This is a getter, so the DAO is fetched through the database instance on each use.
     */
    private val dao get() = MaxDatabase.getInstance(app).noteDao()
    private fun notes(): List<Note> = runBlocking { dao.getAll() }

    private fun backupNotes(): List<Note> {
        val file = File(Environment.getExternalStorageDirectory(), "Maximus/BackupDiary/backup-diary-database")
        // Each call opens the backup database at this fixed external-storage path and reads all
        // its notes.
        return runBlocking { MaxDatabase.DatabaseBuilder.getBackupInstance(app, file).noteDao().getAll() }
    }

    private fun store(title: String, content: String, date: String, images: List<String> = emptyList()) =
        runBlocking { dao.insertNote(Note(null, "simpleNote", title, content, date, images.isNotEmpty(), images, false, null)) }

    /** A picture file in the app's image cache, as the editor stores them. */
    private fun cachedPicture(name: String, bytes: ByteArray) =
        File(File(app.cacheDir, "images").apply { mkdirs() }, name).writeBytes(bytes)

    /** The editor for a new note, opened by the dashboard's Write button. */
    private fun newNote(): WriteNote {
        start(DashboardActivity::class.java).binding.btnText.performClick()
        return start(WriteNote::class.java, nextStarted()!!)
    }

    /** The saved-notes list, opened by the dashboard's Saved button, once its rows are read. */
    private fun savedNotes(): DiaryWriterActivityNew {
        start(DashboardActivity::class.java).binding.btnSaved.performClick()
        val list = start(DiaryWriterActivityNew::class.java, nextStarted()!!)
        // Waits for at least one bound row, so this is used only after a note has been stored.
        waitUntil("the saved notes") { list.binding.listRecyclerViewNew.childCount > 0 }
        return list
    }

    private fun rowTitles(list: DiaryWriterActivityNew): List<String> {
        val rows = list.binding.listRecyclerViewNew
        return (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.note_title).text.toString() }
    }

    /** The editor for a stored note, opened from its row in the saved-notes list. */
    private fun openStored(title: String): WriteNote {
        val list = savedNotes()
        // The row is found by title among the bound rows, so the title must be one of them.
        list.binding.listRecyclerViewNew.getChildAt(rowTitles(list).indexOf(title)).performClick()
        return start(WriteNote::class.java, nextStarted()!!)
    }

    private fun pictureRows(note: WriteNote) = note.binding.recyclerViewImagesNotes

    @Test
    fun newNoteIsSavedWithItsBackupAndLaterSavesUpdateIt() {
        val note = newNote()
        note.binding.titleInput.setText("Monday")
        // Ten characters: the editor saves on its own.
        note.binding.contentInput.setText("Dear diary")
        // Ten characters of text trigger the autosave, which writes one note to each database.
        waitUntil("the autosaved note") { notes().size == 1 && backupNotes().size == 1 }

        note.binding.contentInput.setText("Dear diary, it rained all day")
        // Saving after the autosave updates that same note, so each database still holds a single
        // row.
        note.binding.saveFab.performClick()

        waitUntil("the saved text") {
            notes().single().noteContent == "Dear diary, it rained all day" &&
                backupNotes().single().noteContent == "Dear diary, it rained all day"
        }
        val saved = notes().single()
        assertEquals("Monday", saved.noteTitle)
        // The stored date is today in MMM/dd/yyyy form with US month names, and the backup copy
        // carries the main row's id.
        assertEquals(SimpleDateFormat("MMM/dd/yyyy", Locale.US).format(Date()), saved.date)
        assertEquals(saved.id, backupNotes().single().id)
        assertTrue(note.isFinishing)
        assertEquals(listOf("Monday"), rowTitles(savedNotes()))
    }

    @Test
    fun storedNoteOpensWithItsTextAndItsEditIsStored() {
        store("Trip", "We left at six", "Mar/14/2025")
        val note = openStored("Trip")
        assertEquals("Trip", note.binding.titleInput.text.toString())
        assertEquals("We left at six", note.binding.contentInput.text.toString())
        // The stored month/day/year text is shown with the weekday and month name, and an edit
        // keeps the stored form.
        assertEquals("Fri Mar 14 2025", note.binding.datePicker.text.toString())

        note.binding.contentInput.setText("We left at seven")
        note.binding.saveFab.performClick()

        waitUntil("the edit stored") { notes().single().noteContent == "We left at seven" }
        assertEquals("Trip", notes().single().noteTitle)
        assertEquals("Mar/14/2025", notes().single().date)
    }

    @Test
    fun editingANoteKeepsThePictureFilesItsAddressesName() {
        val picture = File(Environment.getExternalStorageDirectory(), "Maximus/Diary/sea.jpg")
        picture.parentFile!!.mkdirs()
        picture.writeBytes("sea".toByteArray())
        store("Holiday", "By the sea", "Mar/14/2025", listOf(picture.path))
        val note = openStored("Holiday")
        note.binding.contentInput.setText("By the sea at dusk")
        note.binding.saveFab.performClick()

        waitUntil("the edit stored") { notes().single().noteContent == "By the sea at dusk" }
        // The picture is addressed by a full external-storage path, and saving an edit leaves that
        // file in place.
        assertTrue(picture.exists())
    }

    @Test
    fun backupCopyOfANewNoteKeepsItsIdWhenOtherNotesHaveNone() {
        // A checklist is stored without a backup copy, so the next note's id is ahead of the
        // backup's own numbering.
        runBlocking { dao.insertNote(Note(null, "checkListNote", "Shopping", "", "Mar/14/2025", false, emptyList(), false, emptyList())) }
        val note = newNote()
        note.binding.titleInput.setText("Monday")
        note.binding.contentInput.setText("Dear diary")
        waitUntil("the autosaved note") { notes().size == 2 && backupNotes().size == 1 }
        note.binding.contentInput.setText("Dear diary, it rained all day")
        note.binding.saveFab.performClick()

        waitUntil("the backup updated") { backupNotes().single().noteContent == "Dear diary, it rained all day" }
        assertEquals(notes().single { it.noteTitle == "Monday" }.id, backupNotes().single().id)
    }

    @Test
    fun emptyTextIsRefusedAndAMissingTitleComesFromTheText() {
        val message = "Please fill in a description  for your diary before saving"
        val note = newNote()
        // With no text at all, saving sets an error on the content field.
        note.binding.saveFab.performClick()
        assertEquals(message, note.binding.contentInput.error)
        note.binding.titleInput.setText("Plans")
        // The error is cleared by hand so the next check sees a fresh error, which shows a title
        // alone is still refused.
        note.binding.contentInput.error = null
        note.binding.saveFab.performClick()
        assertEquals(message, note.binding.contentInput.error)
        assertFalse(note.isFinishing)
        assertTrue(notes().isEmpty())

        note.binding.titleInput.setText("")
        note.binding.contentInput.setText("hello world")
        note.binding.saveFab.performClick()
        waitUntil("the first note") { notes().size == 1 }
        // Without a title, one is built as "Untitled-" plus a prefix of the text, and the two
        // cases pin it exactly, including the trailing space after "hi".
        assertEquals("Untitled-hello", notes().single().noteTitle)

        val second = newNote()
        second.binding.contentInput.setText("hi there")
        second.binding.saveFab.performClick()
        waitUntil("the second note") { notes().size == 2 }
        assertEquals("Untitled-hi ", notes().single { it.noteContent == "hi there" }.noteTitle)
    }

    @Test
    fun pickedDateIsShownAndStored() {
        val note = newNote()
        note.binding.datePicker.performClick()
        idle()
        // The picker is found by the tag the editor shows it under, and a day is set and confirmed
        // with its OK button as a user would.
        val picker = note.supportFragmentManager.findFragmentByTag("Datepickerdialog") as DatePickerDialog
        picker.onDayOfMonthSelected(2025, Calendar.MARCH, 14)
        picker.requireView().findViewById<View>(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick()
        assertEquals("Fri Mar 14 2025", note.binding.datePicker.text.toString())

        note.binding.titleInput.setText("Trip")
        note.binding.contentInput.setText("We left at six")
        note.binding.saveFab.performClick()
        waitUntil("the note") { notes().size == 1 }
        // The picked day is shown in the long form and stored in month/day/year form.
        assertEquals("Mar/14/2025", notes().single().date)
    }

    @Test
    fun backAsksFirst() {
        val note = newNote()
        note.binding.titleInput.setText("Draft")
        note.binding.backButton.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Are you sure you want to go back?", dialog.findViewById<TextView>(android.R.id.message)!!.text)
        // The negative button keeps the editor open.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertFalse(note.isFinishing)

        note.binding.backButton.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(note.isFinishing)
        // The positive button closes the editor, and with only a title typed nothing was saved.
        assertTrue(notes().isEmpty())
    }

    @Test
    fun picturesArePickedPreviewedRemovedAndStoredWithTheNote() {
        val beach = Uri.parse("content://media/picker/0/com.android.providers.media.photopicker/media/1")
        val cake = Uri.parse("content://media/picker/0/com.android.providers.media.photopicker/media/2")
        val resolver = shadowOf(app.contentResolver)
        // The shadow resolver serves fixed bytes for each picker URI, so copies made from them can
        // be checked by content.
        resolver.registerInputStreamSupplier(beach) { "beach".toByteArray().inputStream() }
        resolver.registerInputStreamSupplier(cake) { "cake".toByteArray().inputStream() }

        val note = newNote()
        note.binding.imagePickerNotes.performClick()
        val pick = nextStarted()!!
        assertEquals(MediaStore.ACTION_PICK_IMAGES, pick.action)
        // The two picked images arrive as clip data items, the beach URI first and the cake URI
        // added after it.
        val picked = Intent().apply { clipData = ClipData.newRawUri(null, beach).apply { addItem(ClipData.Item(cake)) } }
        shadowOf(note).receiveResult(pick, Activity.RESULT_OK, picked)
        idle()
        assertEquals(2, pictureRows(note).childCount)

        // The first row shows the last picture picked; the preview deletes it.
        pictureRows(note).getChildAt(0).findViewById<View>(R.id.imageDiary).performClick()
        val previewIntent = nextStarted()!!
        assertEquals(cake.toString(), previewIntent.getStringExtra("imagePath"))
        val preview = start(ImagePreviewActivity::class.java, previewIntent)
        // For a picture of an unsaved note the preview offers delete, and tapping it closes the
        // preview and removes the row from the editor.
        assertEquals(View.VISIBLE, preview.binding.deleteCard.visibility)
        preview.binding.deleteCard.performClick()
        assertTrue(preview.isFinishing)
        waitUntil("the picture removed") { pictureRows(note).childCount == 1 }

        note.binding.titleInput.setText("Holiday")
        note.binding.contentInput.setText("By the sea")
        note.binding.saveFab.performClick()
        waitUntil("the note") { notes().size == 1 }
        val stored = notes().single().imageList
        assertEquals(1, stored.size)
        // The stored list holds a file name in the cache images folder, and that file holds the
        // beach bytes, so the picked content was copied rather than kept as a URI.
        assertArrayEquals("beach".toByteArray(), File(File(app.cacheDir, "images"), stored[0]).readBytes())
    }

    @Test
    fun storedNoteShowsItsPicturesAndRemovingOneUpdatesTheNote() {
        cachedPicture("a.jpg", "beach".toByteArray())
        cachedPicture("b.jpg", "cake".toByteArray())
        store("Holiday", "By the sea", "Mar/14/2025", listOf("a.jpg", "b.jpg"))
        val note = openStored("Holiday")
        assertEquals(2, pictureRows(note).childCount)

        // A stored note's preview offers no delete.
        pictureRows(note).getChildAt(0).findViewById<View>(R.id.imageDiary).performClick()
        val preview = start(ImagePreviewActivity::class.java, nextStarted()!!)
        // A stored note's preview hides delete.
        assertEquals(View.GONE, preview.binding.deleteCard.visibility)

        pictureRows(note).getChildAt(0).findViewById<View>(R.id.imageClose).performClick()
        // The close icon updates the stored note without a save and leaves the other picture.
        waitUntil("the picture removed from the note") { notes().single().imageList == listOf("b.jpg") }
        waitUntil("the row gone") { pictureRows(note).childCount == 1 }
    }

    @Test
    fun shareSendsTheNoteText() {
        store("Trip", "We left at six", "Mar/14/2025")
        val note = openStored("Trip")
        note.binding.menuButton.performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu().menu
        // Without pictures, the share-with-images item is hidden.
        assertFalse(menu.findItem(R.id.menu_shareI).isVisible)
        menu.performIdentifierAction(R.id.menu_share, 0)

        val send = nextStarted()!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        val text = send.getStringExtra(Intent.EXTRA_TEXT)!!
        // The text gives the date, title and content in a fixed labelled format, and only its
        // start is checked.
        assertTrue(text, text.startsWith("DATE : Fri Mar 14 2025\n TITLE :Trip\n CONTENT : We left at six"))
    }

    @Test
    fun shareWithImagesSendsTheTextFileAndThePictures() {
        cachedPicture("a.jpg", "beach".toByteArray())
        store("Holiday", "By the sea", "Mar/14/2025", listOf("a.jpg"))
        val note = openStored("Holiday")
        note.binding.menuButton.performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu().menu
        assertTrue(menu.findItem(R.id.menu_shareI).isVisible)
        menu.performIdentifierAction(R.id.menu_shareI, 0)

        val send = nextStarted()!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.action)
        @Suppress("DEPRECATION")
        val streams = send.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!
        val authority = "content://${app.packageName}.provider"
        // There are two streams: the note as Note.txt in the app's files directory, then each
        // picture from the cache images folder, both through the app's file provider authority.
        assertEquals(listOf("$authority/files/Note.txt", "$authority/images/a.jpg"), streams.map { it.toString() })
        val file = File(app.filesDir, "Note.txt").readText()
        // The file's header spaces its labels differently from the plain-text share, and the
        // content follows without a label.
        assertTrue(file, file.startsWith("DATE : Fri Mar 14 2025 \n TITLE : Holiday \n By the sea"))
    }
}
