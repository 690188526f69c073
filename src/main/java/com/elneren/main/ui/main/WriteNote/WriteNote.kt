/*
 * Runs a screen for writing a new diary note or editing an existing one, chosen by the "isNewNote"
 * intent extra. onCreate applies the stored colors, text size and font, fills the fields from the
 * intent, wires the click listeners, the image adapter and an emoji sheet, and may show an
 * interstitial ad to users who are not pro. saveNote checks the title and content, derives a title
 * when it is empty, and writes the same Note to the main database and to a backup database file
 * through WriteNotePresenter. A new note is inserted once and later saves update the row by its
 * kept id. Picked image URIs live in imagesList, which the adapter, the picker callback,
 * removeImage and the share methods all share, while selectedImages holds bitmaps for four fixed
 * image slots.
 */
package com.elneren.main.ui.main.WriteNote

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.pdf.PdfDocument
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.valrebex.with.lock.myjournal.notepad.models.ImageModel
import com.valrebex.with.lock.myjournal.notepad.models.NoteModel
import com.valrebex.with.lock.myjournal.notepad.views.activities.ReminderActivity.ReminderActivity
import com.valrebex.with.lock.myjournal.notepad.views.activities.WriteNote.WriteNoteContract
import com.valrebex.with.lock.myjournal.notepad.views.activities.WriteNote.WriteNotePresenter
import com.valrebex.with.lock.myjournal.notepad.views.adapters.ImageAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elneren.ads.loading.AdmobLoadingDialog
import com.elneren.ads.utils.Constants.INTER_DELAY
import com.elneren.database.MaxDatabase
import com.elneren.database.entity.Note
import com.elneren.firebase.config.RemoteDataConfig
import com.elneren.lib.extension.beGone
import com.elneren.lib.extension.beVisible
import com.elneren.main.R
import com.elneren.main.data.bottomSheet.EmojiDialogSheet
import com.elneren.main.data.interfaces.ImagePickResult
import com.elneren.main.data.utils.afterDelay
import com.elneren.main.data.utils.checkIfUserIsPro
import com.elneren.main.data.utils.dismissAdLoadingDialog
import com.elneren.main.data.utils.moveToPremiumActivity
import com.elneren.main.data.utils.showAdLoadingDialog
import com.elneren.main.data.utils.showSnackBar
import com.elneren.main.data.utils.singleClick
import com.elneren.main.data.utils.PhotoPicker
import com.elneren.main.data.utils.SharedPref
import com.elneren.main.databinding.ActivityWriteNoteBinding
import com.elneren.main.ui.base.BaseActivity
import com.elneren.main.ui.main.ImagePreviewActivity
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog

import java.io.File
import java.io.FileOutputStream
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implements View.OnClickListener for the four image slots and their cross buttons, and
 * WriteNoteContract.View so a WriteNotePresenter can be built with this activity.
 */
class WriteNote : BaseActivity<ActivityWriteNoteBinding>(), View.OnClickListener,  WriteNoteContract.View {
    companion object {
        /**
         * Assigned in onCreate to this instance's removeImage. As a companion property it refers
         * to the most recently created WriteNote, and is cleared when that instance is destroyed.
         */
        var removeImageListener: ((Int) -> Unit)? = null
    }

    /**
     * Called from onCreate after the adapter is attached. A tap on an image opens
     * ImagePreviewActivity with the URI string and position. A remove request goes through
     * removeImage, the same path the companion listener uses.
     */
    private fun adapterActions() {
        imagesAdapter.onImageClicked = {
            val item = imagesList?.getOrNull(it)

            if (item != null) {
                val intent = Intent(this, ImagePreviewActivity::class.java)
                // isNewNote is a Boolean?, so only an explicit false (editing an existing note)
                // sends "removeBtns" true. A new note, or a null flag, falls into the else branch
                // and sends false.
                if (isNewNote == false) {
                    intent.putExtra("removeBtns", true)

                } else {
                    intent.putExtra("removeBtns", false)
                }

                // The URI's string form is passed. For URIs built with Uri.fromFile in
                // receiveIntent, this is a file: URI.
                intent.putExtra("imagePath", item.toString())
                intent.putExtra("position", it)
                startActivity(intent)
            }
        }
        imagesAdapter.onImageRemoved = {
            removeImage(it)
        }
    }

    /**
     * A null list or a position outside 0 until size is ignored without error. For example,
     * position 3 on a two-item list returns before anything changes.
     */
    fun removeImage(it: Int) {
        // The list removal and the adapter refresh run on the calling thread. Both database writes
        // happen on the IO dispatcher.
        val list = imagesList ?: return
        if (it < 0 || it >= list.size) return
        list.removeAt(it)
        imagesAdapter.notifyDataSetChanged()
        // The file names are taken on the calling thread before the coroutine starts, so the
        // background write uses a snapshot of the list. Each name is the last path segment: a URI
        // whose path ends in "/cache/a.jpg" gives "a.jpg", and a URI with no path gives an empty
        // name.
        val names = list.map { uri -> File(uri.path.orEmpty()).name }
        CoroutineScope(Dispatchers.IO).launch {
            val path = Environment.getExternalStorageDirectory().toString()
            val f = File(path + "/Maximus/BackupDiary/")
            if (!f.exists()) {
                f.mkdirs()
            }
            val backupFile = File(f, "backup-diary-database")
            val mainDatabase =
                MaxDatabase.getInstance(applicationContext)
            val backupDatabase =
                MaxDatabase.DatabaseBuilder.getBackupInstance(applicationContext, backupFile)
            // Each removal replaces the activity's presenter with a new instance.
            presenter = WriteNotePresenter(this@WriteNote)
            // The row is read again by id from the main database. Without a selected note (a new
            // note), oldNote is null and neither database is written, so a removal reaches storage
            // only for notes opened for editing.
            val oldNote = selectedNoteModel?.id?.let { mainDatabase.noteDao().getNoteById(it) }
            if (oldNote != null) {
                // The stored imageList becomes bare file names, not full paths. receiveIntent
                // turns names back into files through PhotoPicker.getPath.
                oldNote.imageList = names
            }
            if (oldNote != null) {
                presenter?.updateNoteInDatabase(mainDatabase, oldNote)
            }
            if (oldNote != null) {
                presenter?.updateNoteInBackupDatabase(backupDatabase, oldNote)
            }
        }
    }

    /**
     * The result callback is registered on every call, before the picker is launched, so it
     * replaces any earlier callback.
     */
    fun pickImage() {
        photoPicker?.setOnImagePickResult(object : ImagePickResult {
            override fun onMultipleImageResult(imagesUri: List<Uri>) {
                // An empty result changes nothing and logs no event.
                if (imagesUri.isNotEmpty()) {
                    // New picks go to the front in reverse order; earlier picks keep their order:
                    // [b, a] plus [c, d] becomes [d, c, b, a].
                    imagesList?.addAll(0, imagesUri.reversed())
                    imagesAdapter.notifyDataSetChanged()
                    logEvent("write_note_after_img_pick")

                }
            }
        })
        photoPicker?.pickMultipleImages()
    }

    /**
     * Must run before setSetting, which reads sharedPref and asserts its values are non-null.
     */
    private fun initFun() {
        sharedPref = SharedPref(applicationContext)
    }

    /**
     * Only the date picker uses the writeNoteBinding parameter; the other listeners use binding.
     * The slot images and crosses all go to onClick.
     */
    private fun setClickListeners(writeNoteBinding: ActivityWriteNoteBinding) {
        binding.cross1.setOnClickListener(this)
        binding.cross2.setOnClickListener(this)
        binding.cross3.setOnClickListener(this)
        binding.cross4.setOnClickListener(this)
        binding.imageView1.setOnClickListener(this)
        binding.imageView2.setOnClickListener(this)
        binding.imageView3.setOnClickListener(this)
        binding.imageView4.setOnClickListener(this)
        // The save button calls saveNote with isAutoSaveEnabled left false, so a valid save
        // finishes the activity.
        binding.saveFab.setOnClickListener {
            saveFabFun()
        }
        binding.contentInput.setOnClickListener {
        }
        // The toolbar back button asks for confirmation first. The system back key goes through
        // onBackPressed and skips the dialog.
        binding.backButton.setOnClickListener {
            logEvent("write_note_back_click")
            showAlertDialog()


        }
        binding.menuButton.setOnClickListener {
            singleClick {
                popupFun()
            }

        }
        binding.datePicker.setOnClickListener {
            logEvent("write_note_date_click")

            datePickerFun(writeNoteBinding)
        }

        binding.addImage.setOnClickListener {
            showDialog()
        }

    }

    /**
     * The dialog always opens on today's date, not on the date held in cal. The chosen day, month
     * and year are written into cal, which saveNote formats, and the label shows them as "EEE MMM
     * dd yyyy": short weekday, short month, two-digit day and year.
     */
    private fun datePickerFun(writeNoteBinding: ActivityWriteNoteBinding) {
        try {
            val calendar = Calendar.getInstance()
            val datePickerDialog = DatePickerDialog.newInstance(
                DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                    cal[Calendar.DAY_OF_MONTH] = dayOfMonth
                    // calendar.get(Calendar.MONTH) is zero-based, and the listener's month is
                    // written back into Calendar.MONTH unchanged, so the scale stays the same both
                    // ways.
                    cal[Calendar.MONTH] = month
                    cal[Calendar.YEAR] = year
                    val myFormat = SimpleDateFormat("EEE MMM dd yyyy", Locale.US)
                    val date = myFormat.format(cal.time)
                    writeNoteBinding.datePicker.text = date
                    Log.d("title", "hell $date")
                },

                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DATE)
            )
            // A fresh SharedPref is built for each color, so the accent, OK and cancel colors all
            // follow the stored screen background color.
            datePickerDialog.setAccentColor(SharedPref(this).bgColor)
            datePickerDialog.setOkColor(SharedPref(this).bgColor)
            datePickerDialog.setCancelColor(SharedPref(this).bgColor)
            datePickerDialog.show(supportFragmentManager, "Datepickerdialog")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The image-share item (menu_shareI) appears only when imagesList has at least one entry.
     * menu_share sends plain text. menu_shareI sends a text file with the images. Returning true
     * marks every item click as handled.
     */
    private fun popupFun() {
        val popupMenu = PopupMenu(this, binding.menuButton)
        popupMenu.menuInflater.inflate(R.menu.popup_menu, popupMenu.menu)
        popupMenu.menu.findItem(R.id.menu_shareI).isVisible =
            imagesList?.isNotEmpty() == true
        popupMenu.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.menu_share -> {
                    shareOnlyText()
                }

                R.id.menu_shareI ->
                    shareText()

            }

            true
        }

        popupMenu.show()
    }

    /**
     * The keyboard is hidden first, then saveNote runs as a manual save.
     */
    private fun saveFabFun() {
        logEvent("write_note_save_click_o_title")

        hideKeyboardFun()
        saveNote()
    }

    private fun hideKeyboardFun() {
        val imm =
            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        if (imm.isActive) {
            // A shown keyboard is hidden; a hidden one stays hidden.
            imm.hideSoftInputFromWindow(binding.root.windowToken, 0)
        }
    }

    /**
     * Holds the lambda this instance put into the companion. Then onDestroy clears the companion
     * only while it still points at this instance's listener, so destroying an older WriteNote
     * leaves a newer one's listener in place.
     */
    private var ownRemoveImageListener: ((Int) -> Unit)? = null

    override fun onDestroy() {
        // The === identity check compares lambda objects, not behavior.
        if (removeImageListener === ownRemoveImageListener) removeImageListener = null
        super.onDestroy()
    }

    /**
     * The system back key leaves without the confirmation dialog and without logging.
     */
    override fun onBackPressed() {
        super.onBackPressed()

    }

    /**
     * Used by the dialog's GO BACK button. It logs the event and then performs the default back
     * action.
     */
    private fun backPresFun() {
        logEvent("write_note_back_click")
        super.onBackPressed()
    }

    var sharedPref: SharedPref? = null
    var presenter: WriteNotePresenter? = null
    /**
     * Set by receiveIntent. saveNote asserts it is non-null, so receiveIntent must run before any
     * save, including auto-saves.
     */
    private var isNewNote: Boolean? = null
    /**
     * 1 means the title field had focus last and 2 means the content field. It picks where an
     * emoji is inserted and starts at 1, so emojis go into the title until the content is focused.
     */
    private var checkWrite = 1;
    /**
     * The note's date. It starts as today, receiveIntent replaces it when the stored date parses,
     * and the date picker changes it. saveNote formats it as "MMM/dd/yyyy".
     */
    private var cal: Calendar = Calendar.getInstance()
    private var selectedNoteModel: NoteModel? = null
    /**
     * isAutoSaveEnabled is true only from the content text watcher. Auto-saves keep the screen
     * open, while a manual save finishes it with RESULT_OK.
     */
    private fun saveNote(isAutoSaveEnabled: Boolean = false) {
        val contentData = binding.contentInput.text.toString()
        val titleData = binding.titleInput.text.toString()
        var noteTitle = titleData
        // Without a title, one is derived from the first word or the first characters of the content
        if (noteTitle == "") {
            val description = contentData
            // words is null when the content is empty, or shorter than three characters with only
            // blank pieces after splitting on whitespace: "  " splits into two empty pieces and
            // gives null. Otherwise it is the first piece, which is empty when the content starts
            // with whitespace.
            val words =
                if (description.isEmpty()) null
                else if (description.length < 3 && description.split("\\s+".toRegex()).all { it.isBlank() }) null
                else description.split("\\s+".toRegex())[0]
            if (words == null) {
                binding.contentInput.error =
                    "Please fill in a description  for your diary before saving"
                binding.contentInput.requestFocus()
                showSnackBar(
                    binding.saveFab,
                    "Please fill in a description  for your diary before saving"
                )
                return
            }
            // Traced cases: "hello world" gives "Untitled-hello". "ab cdef" has a short first
            // word, so the first three characters are used instead: "Untitled-ab ". " hi" gives an
            // empty first word and content of only three characters, so the title is just
            // "Untitled".
            noteTitle = "Untitled" + (if (words.length >= 3) "-$words" else (if (contentData.length > 3) "-" + contentData.substring(
                0,
                3
            ) else ""))
        }
        // The stored date uses "MMM/dd/yyyy", a different pattern from the "EEE MMM dd yyyy" label
        // shown on the date picker.
        val myFormat = SimpleDateFormat("MMM/dd/yyyy", Locale.US)
        val date = myFormat.format(cal.time)
        val addressList = ArrayList<String>()
        // checkImages reflects the bitmaps in the four slots (selectedImages), not the URIs in
        // imagesList.
        var checkImages = false
        if (selectedImages.size > 0) {
            checkImages = true
        }
        // The backup database is the file backup-diary-database under Maximus/BackupDiary in the
        // external storage directory. The folder is created when missing.
        val path = Environment.getExternalStorageDirectory().toString()
        val f = File("$path/Maximus/BackupDiary/")
        if (!f.exists()) {
            f.mkdirs()
        }
        val backupFile = File(f, "backup-diary-database")
        // Both database handles and a new presenter are obtained on the calling thread before any
        // branch, even when validation later rejects the save.
        val mainDatabase =
            MaxDatabase.getInstance(applicationContext)
        val backupDatabase =
            MaxDatabase.DatabaseBuilder.getBackupInstance(applicationContext, backupFile)
        presenter = WriteNotePresenter(this@WriteNote)
        if (noteTitle != "") {
            logEvent("write_note_save_click_w_title")
            if (contentData != "") {
                if (isNewNote!!) {
                    // Only the first save of a new note inserts a row. Every later save, whether
                    // manual or automatic, builds a Note with tempId and updates it.
                    if (isFirstSave) {
                        isFirstSave = false
                        // The id is null, so the row's id comes from the insert. The image field
                        // holds whatever saveImagesToCache returns for a copy of imagesList, or an
                        // empty list when there is no picker.
                        val note = Note(
                            null,
                            "simpleNote",
                            noteTitle, contentData, date,
                            checkImages,
                            photoPicker?.saveImagesToCache(imagesList?.toList() ?: emptyList())
                                ?: emptyList(),
                            false,
                            null
                        )

                        // The same Note goes to the main database and to the backup file, so both
                        // hold matching rows. The id of the inserted row is kept for later saves.
                        CoroutineScope(Dispatchers.IO).launch {
                            mainDatabase.noteDao().insertNote(note)
                            // tempId becomes the id of the last row that getAll returns, or -1
                            // when that id is null. The backup row is then saved as a copy
                            // carrying that id, so both databases use the same key.
                            tempId = mainDatabase.noteDao().getAll().last().id ?: -1
                            presenter?.saveNoteInBackupDatabase(backupDatabase, note.copy(id = tempId))
                        }

                        // The success event is logged at once, before the insert coroutine
                        // finishes.
                        logEvent("write_note_save_success")

                    } else
                        CoroutineScope(Dispatchers.IO).launch {
                            // In this branch the whole Note, including the saveImagesToCache call,
                            // is built inside the IO coroutine. In the first-save branch that call
                            // runs on the calling thread.
                            val note = Note(
                                tempId,
                                "simpleNote",
                                noteTitle, contentData, date,
                                checkImages,
                                photoPicker?.saveImagesToCache(imagesList?.toList() ?: emptyList())
                                    ?: emptyList(),
                                false,
                                null
                            )
                            presenter?.updateNoteInDatabase(mainDatabase, note)
                            presenter?.updateNoteInBackupDatabase(backupDatabase, note)
                        }
                    // An auto-save leaves the screen open. A manual save closes it with a result.
                    if (!isAutoSaveEnabled)
                        backPresFun2("Note Saved Successfully")

                } else {
                    // addressList holds the note's stored paths, so updateStorage deletes none of
                    // them.
                    selectedNoteModel?.addressList?.let { addressList.addAll(it) }
                    // updateStorage deletes each stored path of the selected note that is missing
                    // from addressList. It asserts that the note and its address list are
                    // non-null.
                    updateStorage(addressList)
                    // The note keeps the selected note's id, so both databases update the existing
                    // row instead of adding one.
                    val note = Note(
                        selectedNoteModel?.id,
                        "simpleNote",
                        noteTitle, contentData, date,
                        checkImages,
                        photoPicker?.saveImagesToCache(imagesList?.toList() ?: emptyList())
                            ?: emptyList(),
                        false,
                        null
                    )
                    // Unlike the new-note branches, these presenter calls are made directly from
                    // the calling thread without launching a coroutine here.
                    presenter?.updateNoteInDatabase(mainDatabase, note)
                    presenter?.updateNoteInBackupDatabase(backupDatabase, note)
                    if (!isAutoSaveEnabled)
                        backPresFun2("Note Saved Successfully")
                }
            } else {
                // Reached when a title was typed but the content is empty. The error is set on the
                // content field and a snackbar repeats it.
                binding.contentInput.error =
                    "Please fill in a description  for your diary before saving"
                logEvent("write_note_save_error")

                showSnackBar(
                    binding.saveFab,
                    "Please fill in a description  for your diary before saving"
                )
            }
        } else {
            logEvent("write_note_save_error")
            binding.titleInput.error = "Please fill in a title for your diary before saving"
            showSnackBar(binding.saveFab, "Please fill in a title for your diary before saving")
        }
    }

    var isFirstSave = true
    /**
     * Stays -1 until the first insert's coroutine reads the new row's id. Every later update of a
     * new note uses it as the row key.
     */
    var tempId = -1
    /**
     * The result carries "showInter", true only when the remote setting saved_notes_inter equals
     * "on". Then the activity finishes and the snackbar is shown on its save button.
     */
    private fun backPresFun2(toastData: String) {
        val returnIntent = Intent()
        returnIntent.putExtra(
            "showInter",
            RemoteDataConfig.remoteAdSettings.saved_notes_inter.value == "on"
        )
        setResult(RESULT_OK, returnIntent)
        finish()
        showSnackBar(binding.saveFab, toastData)
    }

    /**
     * A missing "isNewNote" extra defaults to false, which opens the edit path. The edit path
     * shows the menu button, decodes the "selectedNote" JSON into a NoteModel and fills the title,
     * content, date and images from it.
     */
    private fun receiveIntent() {
        isNewNote = intent.getBooleanExtra("isNewNote", false)
        if (!isNewNote!!) {
            logEvent("write_diary_update")

            binding.menuButton.beVisible()
            val datatoJson = Gson()
            val intentString = intent.getStringExtra("selectedNote")
            if (intentString != null) {
                val type = object : TypeToken<NoteModel?>() {}.type
                selectedNoteModel = datatoJson.fromJson(intentString, type)
                binding.titleInput.setText(selectedNoteModel?.noteTitle)
                binding.contentInput.setText(selectedNoteModel?.noteContent)
                // The string is built as month, day and year joined by "-". getFormatedDate and
                // the cal parse both read it as "dd-MMM-yyyy". When the parse fails, the label
                // shows the raw string and cal stays at today.
                val selectedString =
                    selectedNoteModel?.month + "-" + selectedNoteModel?.day + "-" + selectedNoteModel?.year
                val format = getFormatedDate(selectedString)
                binding.datePicker.text = format
                try {
                    val dateFormat = SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH)
                    cal.time = dateFormat.parse(selectedString)
                } catch (e: Exception) {
                    Log.e("error", e.toString())
                }
                val imagesList = selectedNoteModel?.addressList
                // addressList is asserted non-null, so an edited note must carry one. Its paths
                // are decoded into the four slot bitmaps.
                loadImages(imagesList!!)
                val imagesList1 = selectedNoteModel?.imagesList
                if (imagesList1 != null && imagesList1.isNotEmpty()) {
                    // Empty names are dropped and each remaining one is resolved to a file through
                    // PhotoPicker.getPath, then wrapped as a file: URI. The assignment creates a
                    // new list object.
                    this.imagesList = selectedNoteModel?.imagesList?.toMutableList()
                        ?.filter { it.isNotEmpty() }
                        ?.map { Uri.fromFile(PhotoPicker.getPath(this, it)) }
                        ?.toMutableList()
                    // In the edit path this is the first access to the lazy imagesAdapter, so the
                    // adapter is built with the list assigned just above. If it were accessed
                    // earlier, it would have been built with the initial empty list instead.
                    imagesAdapter.update()
                }
            }
        } else {
            // A new note hides the menu and labels the date as today in the same "EEE MMM dd yyyy"
            // format the date picker uses. cal already holds today.
            binding.menuButton.beGone()

            val calendar = Calendar.getInstance()
            val formatter = SimpleDateFormat("EEE MMM dd yyyy", Locale.US)
            val formatedData = formatter.format(calendar.time).toString()
            binding.datePicker.text = formatedData

        }
    }

    /**
     * Slot order matters: bitmap i in selectedImages is shown in imageIds[i]. This must run before
     * receiveIntent, whose loadImages call redraws the slots.
     */
    private fun setImageIds() {
        imageIds.add(ImageModel(R.id.imageView1, R.id.cross1))
        imageIds.add(ImageModel(R.id.imageView2, R.id.cross2))
        imageIds.add(ImageModel(R.id.imageView3, R.id.cross3))
        imageIds.add(ImageModel(R.id.imageView4, R.id.cross4))
    }

    /**
     * Needs sharedPref from initFun. The background color and text size are asserted non-null. The
     * font value is used as an asset path for Typeface.createFromAsset, and the same color tints
     * the toolbar, status bar and save button.
     */
    fun setSetting() {
        val bgColor = sharedPref?.bgColor
        binding.writeRootConstraint.setBackgroundColor(bgColor!!)
        binding.toolbar1.setBackgroundColor(bgColor)
        val textSize = sharedPref?.textSize
        binding.contentInput.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            textSize!!
        )
        window.statusBarColor = bgColor
        val fontPath = sharedPref?.font
        Log.e("fontPath", "setSetting: $fontPath")
        val typeface =
            Typeface.createFromAsset(assets, fontPath)
        binding.contentInput.typeface = typeface
        binding.titleInput.typeface = typeface
        binding.saveFab.backgroundTintList = ColorStateList.valueOf(bgColor)
    }

    /**
     * Deletes each of the selected note's stored addresses that is not in the given list. With the
     * list saveNote passes, which holds the same addresses, nothing is deleted.
     */
    private fun updateStorage(addressList: ArrayList<String>) {

        val addressListEdit = selectedNoteModel?.addressList
        for (address in addressListEdit!!) {
            if (!addressList.contains(address)) {
                deleteImage(address)
            }

        }

    }

    /**
     * A deletion is tried only while the Diary folder exists as a directory under external
     * storage. The file deleted is the full given address, wherever it lies. The result of delete
     * is ignored, and an exception is shown as a toast.
     */
    private fun deleteImage(address: String) {
        val path = Environment.getExternalStorageDirectory().toString()
        val f = File("$path/Maximus/Diary/")
        if (f.isDirectory) {
            try {
                val fdelete = File(address)
                if (fdelete.exists()) {
                    fdelete.delete()
                }
            } catch (e: Exception) {
                Toast.makeText(applicationContext, e.toString(), Toast.LENGTH_SHORT).show()
            }
        }
    }

    private var selectedImages = ArrayList<Bitmap>()
    /**
     * Clears the slot bitmaps, then decodes each path that names an existing regular file. Missing
     * files and files that fail to decode are logged and skipped, so later images move up into
     * earlier slots.
     */
    fun loadImages(imageList: List<String>) {
        selectedImages.clear()

        for (path in imageList) {
            val imageFile = File(path)

            if (imageFile.exists() && imageFile.isFile) {
                val bitmap = BitmapFactory.decodeFile(imageFile.absolutePath)
                if (bitmap != null) {
                    selectedImages.add(bitmap)
                } else {
                    Log.e("ImageLoader", "Failed to decode image: $path")
                }
            } else {
                Log.e("ImageLoader", "Invalid image file: $path")
            }
        }

        refreshImageLayout()
    }


    var imageIds = ArrayList<ImageModel>()
    /**
     * With no bitmaps, only slot 1's image is cleared. Otherwise bitmap i is drawn in slot i with
     * a cancel icon on a white background. Slots past the current count are never cleared here.
     */
    private fun refreshImageLayout() {
        if (selectedImages.size == 0) {
            binding.imageView1.setImageBitmap(null)
        } else {
            for (i in selectedImages.indices) {
                val imageHolder: ImageView =
                    findViewById(imageIds[i].imageId)
                imageHolder.setImageBitmap(selectedImages[i])
                val crossHolder: ImageView =
                    findViewById(imageIds[i].crossId)
                crossHolder.setImageResource(R.drawable.ic_baseline_cancel_24)
                crossHolder.setBackgroundColor(getColor(R.color.white))
            }
        }
    }

    /**
     * Request codes that onActivityResult uses to tell gallery results from camera results.
     */
    val IMAGE_PICK_GALLERY = 1
    val IMAGE_PICK_CAMERA = 2
    /**
     * A gallery result is decoded through MediaStore from the returned URI. A camera result reads
     * the small bitmap that ACTION_IMAGE_CAPTURE puts in the "data" extra. Either is added only
     * while fewer than four slot bitmaps exist: the gallery path shows a snackbar when full, the
     * camera path a toast. Exceptions are printed and the slots stay unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == IMAGE_PICK_GALLERY && resultCode == RESULT_OK && data != null) {
            try {
                val uri = data.data
                val imageBitmap = MediaStore.Images.Media.getBitmap(
                    contentResolver,
                    uri
                )
                if (selectedImages.size < 4) {
                    selectedImages.add(imageBitmap)
                    refreshImageLayout()
                } else {
                    showSnackBar(
                        binding.saveFab,
                        "You cannot select more than 4 images in 1 note"
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (requestCode == IMAGE_PICK_CAMERA && resultCode == RESULT_OK && data != null) {
            try {

                val thumbnail : Bitmap? = data.extras!!["data"] as Bitmap?
                if (selectedImages.size < 4) {
                    selectedImages.add(thumbnail!!)
                    refreshImageLayout()
                } else {
                    Toast.makeText(
                        applicationContext,
                        "You cannot select more than 4 images in 1 note",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Converts a "dd-MMM-yyyy" string (two-digit day, English short month, year) into the "EEE MMM
     * dd yyyy" display form. Input that fails to parse is returned unchanged.
     */
    private fun getFormatedDate(selectedString: String): String {
        try {
            val myCalendar = Calendar.getInstance()
            val originalDate = selectedString
            val format = SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH)
            val dateFormat = format.parse(originalDate)!!
            myCalendar.time = dateFormat
            val f22 = SimpleDateFormat("EEE MMM dd yyyy", Locale.US)
            return f22.format(myCalendar.time)
        } catch (ex: ParseException) {
            return selectedString
        }
    }

    /**
     * Both actions, the gallery included, need write storage, read storage and camera permission.
     * nextFun "camera" starts image capture and any other value opens the gallery picker. If any
     * permission is missing, the tutorial dialog runs instead.
     */
    private fun checkPermissions(nextFun: String) {
        if (ContextCompat.checkSelfPermission(
                this,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
            &&
            ContextCompat.checkSelfPermission(
                this,
                android.Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
            &&
            ContextCompat.checkSelfPermission(
                this,
                android.Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // Permission already granted
            if (nextFun == "camera") {

                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                startActivityForResult(intent, IMAGE_PICK_CAMERA)
            } else {

                val intent =
                    Intent(
                        Intent.ACTION_GET_CONTENT
                    )
                intent.type = "image/*"
                startActivityForResult(intent, IMAGE_PICK_GALLERY)
            }

        } else {
            showPermissionTutorialDialog(nextFun)

        }
    }

    /**
     * Shows an explanation dialog before the system prompt. The dialog is cancelable, so
     * dismissing it ends the flow without asking. A refusal ends with a "Permission Denied"
     * snackbar.
     */
    private fun showPermissionTutorialDialog(nextFun: String) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.permission_tutorial_dialog)
        val window = dialog.window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
        val allowAccess: Button = dialog.findViewById(R.id.btn_allow_access)
        allowAccess.setOnClickListener {
            dialog.dismiss()
            // CAMERA, READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE are requested. A grant
            // re-enters checkPermissions, which tests all three again.
            askPermissions(
                listOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ),
                "",
                true,
                ""
            ) { isGranted, alwaysGranted, alwaysDenied ->
                if (isGranted) {
                    checkPermissions(nextFun)
                } else {
                    showSnackBar(binding.root, "Permission Denied")
                }
            }
        }
    }


    /**
     * Written only by requestStoragePermissions. It is set true without asking on Android 13 and
     * later, and below that it is set to the grant result once the callback runs.
     */
    var grantedprm: Boolean? = false
    /**
     * Runs on every resume. When isAdmobReady equals "ready", it waits INTER_DELAY and then shows
     * the cached second interstitial, if one is held. On dismissal, when the first ad is also
     * loaded, it moves to the premium screen.
     */
    override fun onResume() {
        super.onResume()
        if (admobInters.isAdmobReady == "ready") {
            afterDelay(INTER_DELAY) {
                admobInters.admobInterstitialAd2?.let {
                    admobInters.showAdmobInterAfterCache(
                        this,
                        2,
                        it,
                        isActivityRunning(),
                        dismissedListener = {
                            if (admobInters.isAdLoaded1) {
                                admobInters.isAdmobReady = "ready"
                                moveToPremiumActivity(this)
                            }
                        },
                        failedListener = {

                        },
                        impressionListener = {
                            logEvent("noteSaved_inter_show")

                        }
                    )
                }
            }
        }
    }

    /**
     * Below TIRAMISU, only read storage is requested; from TIRAMISU on, no request is made.
     */
    private fun requestStoragePermissions() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            askPermissions(
                listOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ),
                "",
                true,
                ""
            ) { isGranted, alwaysGranted, alwaysDenied ->
                grantedprm = isGranted

            }
        } else {
            grantedprm = true
        }
    }

    /**
     * Offers gallery or camera. Each button closes the dialog before the permission check, so the
     * tutorial dialog or picker opens on its own.
     */
    private fun showDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.selecter_type)
        val window = dialog.window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
        val gallery: Button = dialog.findViewById(R.id.btn_gallery)
        val camera: Button = dialog.findViewById(R.id.btn_camera)
        gallery.setOnClickListener {
            dialog.dismiss()
            checkPermissions("gallery")
        }
        camera.setOnClickListener {
            dialog.dismiss()
            checkPermissions("camera")
        }
    }

    /**
     * setCancelable(false) stops an outside tap or the back key from closing it, so the user must
     * press a button. GO BACK leaves through backPresFun. CANCEL only logs, and the dialog closes.
     */
    private fun showAlertDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Confirm Action")
        builder.setMessage("Are you sure you want to go back?")

        builder.setPositiveButton("GO BACK") { dialog, which ->
            backPresFun()
        }

        builder.setNegativeButton("CANCEL") { dialog, which ->
            logEvent("write_note_back_cancel_click")

        }

        val alertDialog = builder.create()
        alertDialog.setCancelable(false)
        alertDialog.show()
    }


    /**
     * j picks slot 1 to 4, and onClick passes only those values. The dialog opens only when the
     * slot shows a drawable, which is cast to BitmapDrawable and shown as the same bitmap.
     */
    private fun showImageDialog(j: Int) {

        val toImageDialog = Dialog(this)
        val window: Window? = toImageDialog.window
        // requestFeature has to come before setContentView, because window features can't be
        // changed once content is added.
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        toImageDialog.setContentView(R.layout.image_viewer)
        toImageDialog.findViewById<ImageView>(R.id.image_cross).setOnClickListener {
            toImageDialog.dismiss()
        }
        val imageToDialog = toImageDialog.findViewById<ImageView>(R.id.image)
        val oldImageHolder = if (j == 1) findViewById<ImageView>(R.id.imageView1)
        else if (j == 2) findViewById<ImageView>(R.id.imageView2)
        else if (j == 3) findViewById<ImageView>(R.id.imageView3)
        else if (j == 4) findViewById<ImageView>(R.id.imageView4) else null
        if (oldImageHolder!!.drawable != null) {


            imageToDialog.setImageBitmap((oldImageHolder.drawable as BitmapDrawable).bitmap)
            toImageDialog.show()
        }
    }

    /**
     * Writes Note.txt in the app's internal files folder, replacing any earlier copy, with the
     * date, title, content and a fixed promotional paragraph as UTF-8. It then sends
     * ACTION_SEND_MULTIPLE with the text file first and each image after it, all as FileProvider
     * URIs under the package name plus ".provider".
     */
    fun shareText() {
        val file = File(applicationContext.filesDir, "Note.txt")
        val stream = FileOutputStream(file)
        try {
            val bytes = ("DATE : " + binding.datePicker.text + " \n TITLE : " + binding.titleInput.text + " \n " + binding.contentInput.text
                    + "  \n \n Unlock your thoughts, dreams, and creativity with Dairy Lock. Secure your diary, create checklists, and discover daily inspiration. Share your journey with a click!  \n https://play.google.com/store/apps/details?id=com.valrebex.with.lock.myjournal.notepad ")
                .toByteArray(Charsets.UTF_8)
            // The whole text is written before sharing begins, and finally closes the stream even
            // when building or starting the share fails.
            stream.write(bytes)
            val imageUris = ArrayList<Uri>()
            for (uri in imagesList ?: ArrayList()) {
                imageUris.add(uri)
            }
            val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
            intent.type = "image/*"
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_GRANT_READ_URI_PERMISSION
            intent.putExtra(Intent.EXTRA_SUBJECT, "Sharing file from the Diary with Lock")
            intent.putExtra(Intent.EXTRA_TEXT, "")
            val files = ArrayList<Uri>()
            files.add(
                FileProvider.getUriForFile(
                    applicationContext,
                    applicationContext.packageName + ".provider", file
                )
            )
            // Each image URI's path is used as a file path for FileProvider, which fits the file:
            // URIs that receiveIntent builds.
            for (uri in imagesList ?: ArrayList()) {
                files.add(
                    FileProvider.getUriForFile(
                        applicationContext,
                        applicationContext.packageName + ".provider", File(uri.path!!)
                    )
                )
            }
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files)
            startActivity(intent)
        } catch (e: Exception) {
            Log.e("error", "shareText: $e")
        } finally {
            stream.close()
        }
    }

    /**
     * Sends one plain-text message. Its labels differ slightly from shareText: the content gets
     * its own "CONTENT :" label.
     */
    fun shareOnlyText() {
        val shareData = "DATE : " + binding.datePicker.text + "\n TITLE :" + binding.titleInput.text + "\n CONTENT : " + binding.contentInput.text +
                " \n\nUnlock your thoughts, dreams, and creativity with Dairy Lock. Secure your diary, create checklists, and discover daily inspiration. Share your journey with a click!\nhttps://play.google.com/store/apps/details?id=com.valrebex.with.lock.myjournal.notepad\n"
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, shareData)
        startActivity(intent)
    }

    /**
     * Draws one 612 by 792 page, US Letter in PDF points. Lines are cut to 592 units, the page
     * width less 20, and drawn from y = 20 at a left margin of 10. Text below the page's bottom
     * edge is not moved to another page. The file is then shared with the images, like shareText.
     */
    fun shareTextAsPdf() {
        val file = File(applicationContext.filesDir, "Note.pdf")
        try {
            val document = PdfDocument()
            val page = document.startPage(PdfDocument.PageInfo.Builder(612, 792, 1).create())
            val canvas = page.canvas
            val paint = Paint()
            paint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
            paint.color = Color.BLACK
            paint.style = Paint.Style.FILL
            paint.textAlign = Paint.Align.LEFT
            // The stored text size is used directly as canvas units. On a PDF page one unit is
            // 1/72 inch, so a size of 18 draws quarter-inch text.
            paint.textSize = SharedPref(this).textSize
            val text = "DATE : " + binding.datePicker.text + "\nTITLE : " + binding.titleInput.text + "\n" + binding.contentInput.text +
                    "\n\nUnlock your thoughts, dreams, and creativity with Dairy Lock. Secure your diary, create checklists, and discover daily inspiration. Share your journey with a click!\nhttps://play.google.com/store/apps/details?id=com.valrebex.with.lock.myjournal.notepad"
            val lineHeight = paint.descent() - paint.ascent()
            val maxWidth = page.info.pageWidth - 20
            // Split the text into lines that fit the page width
            val lines = mutableListOf<String>()
            var start = 0
            while (start < text.length) {
                // breakText returns how many characters from start fit in maxWidth. If it returns
                // 40, the first line holds characters 0 to 39 and the next starts at 40.
                val count = paint.breakText(text, start, text.length, true, maxWidth.toFloat(), null)
                val end = start + count
                lines.add(text.substring(start, end))
                start = end
            }
            var y = 20f
            for (line in lines) {
                canvas.drawText(line, 10f, y, paint)
                y += lineHeight
            }
            document.finishPage(page)
            document.writeTo(FileOutputStream(file))
            document.close()
            val imageUris = ArrayList<Uri>()
            for (uri in imagesList ?: ArrayList()) {
                imageUris.add(uri)
            }
            val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
            intent.type = "image/*"
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_GRANT_READ_URI_PERMISSION
            intent.putExtra(Intent.EXTRA_SUBJECT, "Sharing file from the Diary with Lock")
            intent.putExtra(Intent.EXTRA_TEXT, "")
            val files = ArrayList<Uri>()
            files.add(
                FileProvider.getUriForFile(
                    applicationContext,
                    applicationContext.packageName + ".provider", file
                )
            )
            for (uri in imagesList ?: ArrayList()) {
                files.add(
                    FileProvider.getUriForFile(
                        applicationContext,
                        applicationContext.packageName + ".provider", File(uri.path!!)
                    )
                )
            }
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files)
            startActivity(intent)
        } catch (e: Exception) {
            Log.e("error", "shareTextAsPdf: $e")
        }
    }

    /**
     * A cross removes that slot's bitmap from selectedImages and blanks the slot. The slots are
     * not redrawn, so after slot 1 is removed, the bitmap still shown in slot 2 sits at index 0
     * until refreshImageLayout runs. Tapping a slot image opens it in a dialog.
     */
    override fun onClick(v: View?) {
        with(binding) {
            when (v?.id) {
                R.id.cross1 -> {
                    selectedImages.remove((imageView1.drawable as BitmapDrawable).bitmap)
                    imageView1.setImageResource(0)
                    cross1.setImageResource(0)
                }

                R.id.cross2 -> {
                    selectedImages.remove((imageView2.drawable as BitmapDrawable).bitmap)
                    imageView2.setImageResource(0)
                    cross2.setImageResource(0)
                }

                R.id.cross3 -> {
                    selectedImages.remove((imageView3.drawable as BitmapDrawable).bitmap)
                    imageView3.setImageResource(0)
                    cross3.setImageResource(0)
                }

                R.id.cross4 -> {
                    selectedImages.remove((imageView4.drawable as BitmapDrawable).bitmap)
                    imageView4.setImageResource(0)
                    cross4.setImageResource(0)
                }

                R.id.imageView1 -> showImageDialog(1)
                R.id.imageView2 -> showImageDialog(2)
                R.id.imageView3 -> showImageDialog(3)
                R.id.imageView4 -> showImageDialog(4)
            }
        }
    }

    override fun showAllData(note_list: List<Note>) {
    }

    /**
     * Supplies the inflated view binding for this screen's layout.
     */
    override fun setBinding(layoutInflater: LayoutInflater): ActivityWriteNoteBinding {
        return ActivityWriteNoteBinding.inflate(layoutInflater)
    }

    /**
     * Assigned first in onCreate, before any ad path uses it.
     */
    lateinit var adLoadingDialog: AdmobLoadingDialog
    /**
     * The order of steps matters. sharedPref must exist before setSetting, and imageIds before
     * receiveIntent redraws the slots. The text watcher is added after receiveIntent fills the
     * fields, so loading an existing note triggers no auto-save.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        MaxDatabase.getInstance(applicationContext)
        adLoadingDialog = AdmobLoadingDialog(this)

        // Ads run only for users who are not pro and whose intent has "showInter" true. A loaded
        // second interstitial is shown after INTER_DELAY. Otherwise one is loaded first, and if
        // loading fails the loading dialog closes and the premium screen opens.
        if (!checkIfUserIsPro(this)) {
            if (intent.extras?.getBoolean("showInter") == true) {
                showAdLoadingDialog(adLoadingDialog)
                if (admobInters.isAdLoaded2) {
                    afterDelay(INTER_DELAY) {
                        admobInters.isAdmobReady = "ready"

                        admobInters.admobInterstitialAd2?.let {
                            admobInters.showAdmobInterAfterCache(
                                this,
                                2,
                                it,
                                isActivityRunning(),
                                dismissedListener = {
                                    dismissAdLoadingDialog(adLoadingDialog)
                                    if (admobInters.isAdLoaded1) {
                                        admobInters.isAdmobReady = "ready"
                                        moveToPremiumActivity(this)
                                    }
                                },
                                failedListener = {

                                },
                                impressionListener = {
                                    dismissAdLoadingDialog(adLoadingDialog)

                                    logEvent("noteSaved_inter_show")

                                }
                            )
                        }
                    }
                } else {
                    admobInters.loadInterstitialAd2(this, RemoteDataConfig.admobInterDashId,
                        loadListener = {

                            admobInters.isAdmobReady = "ready"

                            admobInters.admobInterstitialAd2?.let {
                                admobInters.showAdmobInterAfterCache(
                                    this,
                                    2,
                                    it,
                                    isActivityRunning(),
                                    dismissedListener = {
                                        if (admobInters.isAdLoaded1) {
                                            admobInters.isAdmobReady = "ready"
                                            moveToPremiumActivity(this)
                                        }
                                    },
                                    failedListener = {

                                    },
                                    impressionListener = {

                                        logEvent("noteSaved_inter_show")

                                    }
                                )
                            }
                        }, failedListener = {
                            dismissAdLoadingDialog(adLoadingDialog)

                            moveToPremiumActivity(this)
                        })

                }
            }
        }
        // Created before any save can run, since saveNote stores whatever saveImagesToCache
        // returns.
        photoPicker = PhotoPicker(this)
        initFun()

//        [START WRITE NOTE ACTIVITY]

        setSetting()
        setImageIds()
        receiveIntent()
        removeImageListener = {
            removeImage(it)
        }
        ownRemoveImageListener = removeImageListener

        setClickListeners(binding)
        // For a new note this is the first access to the lazy adapter, so it is built over the
        // initial empty imagesList.
        binding.recyclerViewImagesNotes.adapter = imagesAdapter
        adapterActions()
        // This button is a second way to add images. It adds URIs to imagesList for the list view,
        // separate from the four bitmap slots that the add-image dialog fills.
        binding.imagePickerNotes.setOnClickListener {
            singleClick {
                logEvent("write_note_add_images")
                logEvent("write_note_pick_img")

                pickImage()
            }
        }

        // Focus changes record the last field used, so an emoji lands at that field's
        // selectionStart.
        binding.titleInput.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                checkWrite = 1
            }
        }
        binding.contentInput.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                checkWrite = 2
            }
        }
        val emojiDialog = EmojiDialogSheet()
        emojiDialog.onEmojiSelected = {

            if (checkWrite == 1) {
                val cursor: Int = binding.titleInput.selectionStart
                logEvent("write_note_title_written")
                binding.titleInput.text?.insert(cursor, it)
            } else {
                val cursor: Int = binding.contentInput.selectionStart
                binding.contentInput.text?.insert(cursor, it)
            }
        }

        binding.contentInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Auto-save whenever the content length is a multiple of five
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Auto-save runs at content lengths 5, 10, 15 and so on, and also at 0. Deleting
                // all content with no title hits the empty-description error; with a title typed,
                // the empty-content branch shows its error. For a new note, the first auto-save
                // inserts the row.
                if (s?.length?.rem(5) == 0)
                    saveNote(true)
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        binding.emojiButton.setOnClickListener {
            singleClick {
                logEvent("write_note_emoji")
                // The emoji sheet is colored with the stored background color.
                emojiDialog.show(this@WriteNote, bgColor = SharedPref(this@WriteNote).bgColor)
            }
        }
        // Opens ReminderActivity with no extras and without saving the note first.
        binding.reminderBtn.setOnClickListener {
            startActivity(Intent(this, ReminderActivity::class.java))
        }
//        [END WRITE NOTE ACTIVITY]
    }



    /**
     * Built on first access with the imagesList object current at that moment. pickImage and
     * removeImage change that same list in place and then notify the adapter.
     */
    val imagesAdapter: ImageAdapter by lazy { ImageAdapter(imagesList) }
    /**
     * Nullable, but starts as an empty list. It holds picked URIs and the file: URIs receiveIntent
     * builds for an edited note.
     */
    var imagesList: MutableList<Uri>? = mutableListOf()
    /**
     * Assigned in onCreate. The calls that use it are null-safe, so before assignment a pick does
     * nothing and a save stores an empty image list.
     */
    var photoPicker: PhotoPicker? = null

}
