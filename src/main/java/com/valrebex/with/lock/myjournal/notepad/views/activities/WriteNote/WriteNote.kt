/*
 * Screen for writing a new note or editing an existing one, with a chosen date, emoji input,
 * sharing and up to four attached images. onCreate applies stored appearance settings, fills the
 * image slot table, loads any existing note passed as JSON in the intent, wires the listeners and
 * asks for storage permission. Saving writes each attached bitmap to external storage as a JPEG,
 * builds a Note holding those file paths and hands it to WriteNotePresenter for both the main
 * database and a backup database file. Leaving the screen goes through backPresFun. Depending on
 * billing and two stored flags, it either finishes at once or blocks the UI and finishes after a
 * delay while calling the ad helper. The state shared across methods is cal (the note date),
 * selectedImages (bitmaps in slot order) and imageIds (the slot views).
 */
package com.valrebex.with.lock.myjournal.notepad.views.activities.WriteNote

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.provider.MediaStore
import android.util.Log
import android.util.TypedValue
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
import com.valrebex.with.lock.myjournal.notepad.Database.DatabaseBuilder
import com.valrebex.with.lock.myjournal.notepad.Database.Note
import com.valrebex.with.lock.myjournal.notepad.Database.NoteDatabase
import com.valrebex.with.lock.myjournal.notepad.R
import com.valrebex.with.lock.myjournal.notepad.models.ImageModel
import com.valrebex.with.lock.myjournal.notepad.models.NoteModel
import com.valrebex.with.lock.myjournal.notepad.utils.InterstitalAdsSplash_New
import com.valrebex.with.lock.myjournal.notepad.utils.LineEditText
import com.valrebex.with.lock.myjournal.notepad.utils.SharedPref
import com.valrebex.with.lock.myjournal.notepad.utils.UtilsDiary
import com.valrebex.with.lock.myjournal.notepad.views.activities.BaseActivity.BaseActivity
import com.valrebex.with.lock.myjournal.notepad.views.activities.ReminderActivity.ReminderActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.nabinbhandari.android.permissions.PermissionHandler
import com.nabinbhandari.android.permissions.Permissions
import com.vanniktech.emoji.EmojiPopup
import kotlinx.android.synthetic.main.activity_write_note.*
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Also serves as the View.OnClickListener for the four image slots and their cross buttons. As
 * WriteNoteContract.View it is the object passed to each WriteNotePresenter it creates.
 */
class WriteNote : BaseActivity(), View.OnClickListener, WriteNoteContract.View {
    //    variables
    var cal: Calendar = Calendar.getInstance()
    /**
     * Stays null if building the popup throws IllegalStateException in onCreate. The emoji button
     * and content click handlers dereference it with !!.
     */
    var emojiPopup: EmojiPopup? = null;
    /**
     * Decoded from the "selectedNote" extra, and only when editing. saveNote reuses its id, and
     * updateStorage reads its addressList.
     */
    var selectedNoteModel: NoteModel? = null;
    /**
     * Set by receiveIntent from the "isNewNote" extra, which defaults to false when missing. Later
     * code reads it with !!, so receiveIntent must run before saveNote or showAlertDialog.
     */
    var isNewNote: Boolean? = null;
    var presenter: WriteNotePresenter? = null;
    /**
     * Request codes that onActivityResult matches to tell a gallery pick from a camera capture.
     */
    val IMAGE_PICK_GALLERY = 1
    val IMAGE_PICK_CAMERA = 2
    var sharedPref: SharedPref? = null
    private var adss: InterstitalAdsSplash_New? = null
    /**
     * Attached bitmaps in slot order: index i is shown in the views named by imageIds[i].
     * onActivityResult refuses to add a fifth one.
     */
    var selectedImages: ArrayList<Bitmap> = ArrayList()
    /**
     * Four ImageModel pairs, each an image view id and its cross id. refreshImageLayout indexes
     * this list by position in selectedImages.
     */
    var imageIds: ArrayList<ImageModel> = ArrayList()
    /**
     * Becomes true only in the granted callback of requestStoragePermissions and is never set
     * back. The save button reads it.
     */
    var grantedprm: Boolean? = false
    var selectedInter: String? = null
    var cameraPermission = false
    var storagePermission = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_write_note)
        // Must exist before setSetting and backPresFun run, since both use it with !!.
        sharedPref = SharedPref(applicationContext)
        adss = InterstitalAdsSplash_New()
        try {
            // Binds the emoji popup to content_input inside the root layout; a failure is only
            // printed.
            emojiPopup = EmojiPopup.Builder.fromRootView(write_root_constraint)
                .build(content_input)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
        setSetting()
        // Must run before receiveIntent: loading an existing note's images reaches
        // refreshImageLayout, which looks up slot views through imageIds[i].
        setImageIds()
        receiveIntent()
        setClickListeners()
        // Asking here means grantedprm can already be true by the time the user presses save.
        requestStoragePermissions()
    }

    fun setClickListeners() {
//        imageView clicks
        cross1.setOnClickListener(this)
        cross2.setOnClickListener(this)
        cross3.setOnClickListener(this)
        cross4.setOnClickListener(this)
        imageView1.setOnClickListener(this)
        imageView2.setOnClickListener(this)
        imageView3.setOnClickListener(this)
        imageView4.setOnClickListener(this)

//        saveButton click
        save_fab.setOnClickListener {
            // The request is repeated on every press, but its result arrives through a callback.
            // The save therefore runs only if an earlier granted callback has already set
            // grantedprm to true.
            requestStoragePermissions()
            if (grantedprm == true) {
                saveNote()
            } else {
                Toast.makeText(
                    applicationContext,
                    "Storage permission is required",
                    Toast.LENGTH_SHORT
                ).show()
            }

        }
        content_input.setOnClickListener {
            // Tapping the text closes the emoji popup if it is open.
            if (emojiPopup!!.isShowing) {
                emojiPopup!!.dismiss()
            }
        }
//        back button click
        back_button.setOnClickListener {
            backPresFun()
        }
//        reminder button click
        reminder_btn.setOnClickListener {
            startActivity(Intent(applicationContext, ReminderActivity::class.java))
        }
//        menu button click
        menu_button.setOnClickListener {
            // The popup is anchored to the menu button. Only menu_share is acted on, and returning
            // true marks every item as handled.
            var view = findViewById<View>(R.id.menu_button)
            val popup = PopupMenu(this, view)
            val inflater = popup.menuInflater
            inflater.inflate(R.menu.popup_menu, popup.menu)
            popup.setOnMenuItemClickListener { item ->
                if (item.itemId == R.id.menu_share) {
                    shareText()
                }
                true
            }
            popup.show()
        }
//        Date picker
        date_picker.setOnClickListener {
            // Get Current Date
            var c = Calendar.getInstance()
            var mYear = c.get(Calendar.YEAR)
            var mMonth = c.get(Calendar.MONTH)
            var mDay = c.get(Calendar.DAY_OF_MONTH)
            val dpd = DatePickerDialog(
                this,
                DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                    cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                    cal.set(Calendar.MONTH, monthOfYear)
                    cal.set(Calendar.YEAR, year)
                    // Same display pattern as receiveIntent and getFormatedDate: weekday
                    // abbreviation, month abbreviation, two-digit day and year.
                    val myFormat = "EEE MMM dd yyyy"
                    val sdf = SimpleDateFormat(myFormat, Locale.US)
                    date_picker.setText(sdf.format(cal.getTime()))
                    Log.d("title", "hell")
                }, mYear, mMonth, mDay
            )
            dpd.show()
        }
        emoji_button.setOnClickListener {
            // Throws if the popup failed to build in onCreate.
            emojiPopup!!.toggle();
        }
        add_image.setOnClickListener {
            // Lets the user choose gallery or camera before any permission check.
            showDialog()
        }
    }

    /**
     * Hides the keyboard first. It then leaves directly when both fields are empty, and otherwise
     * asks for confirmation through showAlertDialog.
     */
    override fun onBackPressed() {
        val inputMethodManager =
            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        if (inputMethodManager.isActive && currentFocus != null) {
            inputMethodManager.hideSoftInputFromWindow(
                currentFocus!!.windowToken, 0
            )
        }
        val title = title_input.text.toString()
        val content = content_input.text.toString()
        // Any text in either field, even one character, leads to the confirmation dialog.
        if (title == "" && content == "") {
            backPresFun()
        } else {
            showAlertDialog()
        }
    }

    /**
     * Paid users leave at once. Otherwise the pair of stored strings picks the path:
     * "false"/"true" goes to showInterstitialAdmob, "true"/"false" to showInterstitialFb, both
     * "true" to mediationFun and both "pfb" to mediationFunFb. Any other pair just leaves. It
     * calls super.onBackPressed, not this class's override, so the confirmation dialog is not
     * shown again.
     */
    private fun backPresFun() {
        if (!sharedPref!!.isBillPayed) {
            if (sharedPref!!.writeNoteInterFB == "false" && sharedPref!!.writeNoteInterAD == "true") {
                // Each delayed path blocks the buttons first so nothing can be tapped during the
                // wait.
                notclickables()
                showInterstitialAdmob()
            } else if (sharedPref!!.writeNoteInterFB == "true" && sharedPref!!.writeNoteInterAD == "false") {
                notclickables()
                showInterstitialFb()
            } else if (sharedPref!!.writeNoteInterFB == "true" && sharedPref!!.writeNoteInterAD == "true") {
                notclickables()
                mediationFun()
            } else if (sharedPref!!.writeNoteInterFB == "pfb" && sharedPref!!.writeNoteInterAD == "pfb") {
                notclickables()
                mediationFunFb()
            } else if (sharedPref!!.writeNoteInterFB == "false" && sharedPref!!.writeNoteInterAD == "false") {
                super.onBackPressed()
            } else {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Shows the loading overlay and disables the toolbar and action buttons. clickables reverses
     * exactly these changes and is called from onResume.
     */
    fun notclickables() {
        loading_root.visibility = View.VISIBLE
        constloademail.visibility = View.VISIBLE
        save_fab.isClickable = false
        add_image.isClickable = false
        reminder_btn.isClickable = false
        menu_button.isClickable = false
        emoji_button.isClickable = false
        back_button.isClickable = false
    }

    fun clickables() {
        loading_root.visibility = View.GONE
        constloademail.visibility = View.GONE
        save_fab.isClickable = true
        add_image.isClickable = true
        reminder_btn.isClickable = true
        menu_button.isClickable = true
        emoji_button.isClickable = true
        back_button.isClickable = true
    }

    /**
     * After sharedPref.progChecklist milliseconds it finishes the activity and calls
     * fb_adShowCloseOnly. It then reads UtilsDiary.adShowed_fb right away and, if true, also calls
     * adMobShowCloseOnly.
     */
    private fun mediationFunFb() {
        if (adss != null) {
            loading_root.visibility = View.VISIBLE
            constloademail.visibility = View.VISIBLE
            // The no-argument Handler uses the calling thread's looper, which is the main thread
            // here, so the runnable runs on the UI thread.
            val handler = Handler()
            handler.postDelayed(Runnable {
                // finish() is requested before the ad helper runs; the activity is still passed to
                // the helper as its context.
                finish()
                adss!!.fb_adShowCloseOnly(this@WriteNote)
                if (UtilsDiary.adShowed_fb) {
                    adss!!.adMobShowCloseOnly(this@WriteNote)
                }
            }, sharedPref!!.progChecklist.toLong())
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Same delay and ordering as mediationFunFb with the two helper calls swapped:
     * adMobShowCloseOnly first, then fb_adShowCloseOnly only when UtilsDiary.adShowed is true.
     */
    private fun mediationFun() {
        if (adss != null) {
            loading_root.visibility = View.VISIBLE
            constloademail.visibility = View.VISIBLE
            val handler = Handler()
            handler.postDelayed(Runnable {
                finish()
                adss!!.adMobShowCloseOnly(this@WriteNote)
                if (UtilsDiary.adShowed) {
                    adss!!.fb_adShowCloseOnly(this@WriteNote)
                }
            }, sharedPref!!.progChecklist.toLong())
        } else {
            super.onBackPressed()
        }
    }

    //    Save note data
    fun saveNote() {
        var title = title_input.text.toString()
        var content = content_input.text.toString()
        // The stored date uses "MMM/dd/yyyy" in Locale.US, a different pattern from the one shown
        // on the date label.
        var date = SimpleDateFormat("MMM/dd/yyyy", Locale.US).format(cal.time)
        var imageUrls: ArrayList<String> = ArrayList()
        // Image files are written only when both title and content are non-empty, so a save
        // rejected below creates no files. Each bitmap becomes a new file, and its path is
        // collected in order.
        if (title != "" && content != "") for (bitmap in selectedImages) {
            imageUrls.add(SaveInStorageBitmap(bitmap))
        }
        val containImage: Boolean = selectedImages.size > 0;
        // The backup database file lives in a fixed folder on external storage, which is created
        // if missing.
        var path: String =
            Environment.getExternalStorageDirectory().toString() + "/Maximus/BackupDiary/"
        val directory = File(path)
        if (!directory.exists()) {
            directory.mkdirs()
        }
        val file = File(directory, "backup-diary-database")
        val db: NoteDatabase = DatabaseBuilder.getInstance(applicationContext)
        val backupDb: NoteDatabase = DatabaseBuilder.getBackupInstance(applicationContext, file)
        // A new presenter is made on every save. The same Note goes to the main and backup
        // databases.
        presenter = WriteNotePresenter(this)
        if (title != "") {
            if (content != "") {
                if (isNewNote!!) {
                    // A new note passes null as its id. The other positional arguments are fixed
                    // here: the type "simpleNote", false and null.
                    var note = Note(
                        null,
                        "simpleNote",
                        title,
                        content,
                        date,
                        containImage,
                        imageUrls,
                        false,
                        null
                    )
                    presenter?.saveNoteInDatabase(db, note)
                    presenter?.saveNoteInBackupDatabase(backupDb, note)
                    UtilsDiary.showToastCenter(this, "Saving")
                } else {
                    // Runs before the update. SaveInStorageBitmap always creates new file names,
                    // so none of the old paths appear in imageUrls and every previous image file
                    // is passed to deleteImage.
                    updateStorage(imageUrls)
                    // Reusing the loaded note's id lets the presenter update that note instead of
                    // adding one.
                    val id = selectedNoteModel?.id
                    var note = Note(
                        id,
                        "simpleNote",
                        title,
                        content,
                        date,
                        containImage,
                        imageUrls,
                        false,
                        null
                    )
                    presenter?.updateNoteInDatabase(db, note)
                    presenter?.updateNoteInBackupDatabase(backupDb, note)
                    Toast.makeText(this, "Updating", Toast.LENGTH_SHORT).show()
                }
                // After saving, the screen leaves through the same ad-dependent path as the back
                // button.
                backPresFun()
            } else {
                // The title is checked first, so an empty title is reported even when the content
                // is also empty.
                content_input.error = "Cannot be empty"
                Toast.makeText(applicationContext, "Cannot be empty", Toast.LENGTH_SHORT).show()
            }
        } else {
            title_input.error = "Cannot be empty"
            Toast.makeText(applicationContext, "Cannot be empty", Toast.LENGTH_SHORT).show()
        }
    }

    // get  noteData by intent
    fun receiveIntent() {
        // A missing extra counts as editing, because the default is false.
        isNewNote = intent.getBooleanExtra("isNewNote", false)
        if (!isNewNote!!) {
            val gson = Gson()
            val jsonModel = intent.getStringExtra("selectedNote")
            if (jsonModel != null) {
                // A TypeToken gives Gson the NoteModel type for decoding.
                val type = object : TypeToken<NoteModel>() {}.type
                selectedNoteModel = gson.fromJson(jsonModel, type)
                title_input.setText(selectedNoteModel?.noteTitle)
                content_input.setText(selectedNoteModel?.noteContent)
                // Month, day and year are joined with dashes. The result is parsed with the
                // "dd-MMM-yyyy" pattern both for the label and for cal. parse throws
                // ParseException on a string that does not match, and nothing in this method
                // catches it.
                var realDate =
                    selectedNoteModel?.month.toString() + "-" + selectedNoteModel?.day.toString() + "-" + selectedNoteModel?.year.toString()
                var date = getFormatedDate(realDate)
                date_picker.setText(date)
                val dateFormat = SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH)
                cal.time = dateFormat.parse(realDate)
                // addressList is dereferenced with !!, and its paths are decoded into
                // selectedImages.
                var imageUrls: List<String> = selectedNoteModel?.addressList!!
                loadImages(imageUrls)
            }
        } else {
            // A new note only gets today's label; cal already holds the current time from its
            // initializer.
            val calendar = Calendar.getInstance()
            val myFormat = "EEE MMM dd yyyy"
            val sdf = SimpleDateFormat(myFormat, Locale.US)
            var date = sdf.format(calendar.time).toString()
            date_picker.text = date
        }
    }

    /**
     * Fixes the slot order 1 to 4, which refreshImageLayout and onClick rely on.
     */
    fun setImageIds() {
        imageIds.add(ImageModel(R.id.imageView1, R.id.cross1))
        imageIds.add(ImageModel(R.id.imageView2, R.id.cross2))
        imageIds.add(ImageModel(R.id.imageView3, R.id.cross3))
        imageIds.add(ImageModel(R.id.imageView4, R.id.cross4))
    }

    /**
     * Applies the stored background color to the root, the toolbar, the status bar and the save
     * button tint. Text size is in sp, and font is an asset path passed to
     * Typeface.createFromAsset. bgColor and textSize are unwrapped with !!.
     */
    fun setSetting() {
        //set settings
        var bgColor = sharedPref?.bgColor
        write_root_constraint?.setBackgroundColor(bgColor!!)
        toolbar1.setBackgroundColor(bgColor!!)
        var textSize = sharedPref?.textSize
        content_input.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize!!)
        val window: Window = window
        window.statusBarColor = bgColor
        val font = sharedPref!!.font
        val typeface = Typeface.createFromAsset(assets, font)
        content_input.typeface = typeface;
        title_input.typeface = typeface
        save_fab.backgroundTintList =
            ColorStateList.valueOf(bgColor)
    }

    /**
     * Deletes each file of the loaded note whose path is not in the new list. If addressList is
     * null, the !! throws.
     */
    fun updateStorage(addresses: ArrayList<String>) {
        val previousUrls = selectedNoteModel?.addressList
        for (url in previousUrls!!) {
            if (!addresses.contains(url)) {
                deleteImage(url)
            }
        }
    }

    /**
     * Acts only when the fixed Diary folder exists as a directory. It then deletes the given path
     * if that file exists and shows any exception as a toast.
     */
    fun deleteImage(path: String) {
        var dirPath: String = Environment.getExternalStorageDirectory().toString() + "/Maximus/Diary/"
        val dir = File(dirPath)
        if (dir.isDirectory()) {
            try {
                if (File(path).exists()) {
                    File(path).delete()
                }
            } catch (e: Exception) {
                Toast.makeText(applicationContext, e.toString(), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Reads the text of the view with id edit, but the sharing itself is done by writeFile.
     */
    @Throws(IOException::class)
    fun shareNote() {
        var contentString = findViewById<LineEditText>(R.id.edit).text.toString()
        var shareIntent: Intent = Intent()
        shareIntent.setAction(Intent.ACTION_SEND)
        shareIntent.setType("text/plain")
        var date = date_picker.text.toString()
        var title = title_input.text.toString()
        writeFile()
    }

    /**
     * Replaces selectedImages with bitmaps decoded from the given paths. Missing files are
     * skipped, so later images move up a slot: for paths A, B, C with B missing, A fills slot 1
     * and C fills slot 2.
     */
    fun loadImages(imageList: List<String>) {
        selectedImages.clear()
        for (url in imageList) {
            var imgFile = File(url)
            if (imgFile.exists()) {
                var myBitmap = BitmapFactory.decodeFile(imgFile.absolutePath)
                selectedImages.add(myBitmap)
            }
        }
        refreshImageLayout()
    }

    /**
     * With no images it clears only the first slot. Otherwise it fills slots 0 to size-1 with
     * their bitmaps and shows a cancel icon on white. Slots beyond size are left as they were.
     */
    fun refreshImageLayout() {
        if (selectedImages.size == 0) {
            imageView1.setImageBitmap(null)
        } else {
            for (i in 0 until selectedImages.size) {
                var imageView = findViewById<ImageView>(imageIds[i].imageId)
                imageView.setImageBitmap(selectedImages[i])
                var cross = findViewById<ImageView>(imageIds[i].crossId)
                cross.setImageResource(R.drawable.ic_baseline_cancel_24)
                cross.setBackgroundColor(getColor(R.color.white))
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A gallery pick is decoded from the returned Uri through
        // MediaStore.Images.Media.getBitmap.
        if (requestCode == IMAGE_PICK_GALLERY && resultCode == Activity.RESULT_OK && data != null) {
            try {
                val imageUri: Uri? = data.data
                val bitmap = MediaStore.Images.Media.getBitmap(contentResolver, imageUri)
                // The limit is four, so a fifth pick only shows a toast; an accepted pick triggers
                // a redraw of all filled slots.
                if (selectedImages.size < 4) {
                    selectedImages.add(bitmap)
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
        } else if (requestCode == IMAGE_PICK_CAMERA && resultCode == Activity.RESULT_OK && data != null) {
            try {
                val bundle = data.extras
                val bitmap = bundle!!["data"] as Bitmap?
                if (selectedImages.size < 4) {
                    selectedImages.add(bitmap!!)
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
     * Converts a "dd-MMM-yyyy" string, parsed in English, into the "EEE MMM dd yyyy" label format
     * in Locale.US. A mismatch throws ParseException to the caller.
     */
    @Throws(ParseException::class)
    fun getFormatedDate(date: String): String {
        val calendar = Calendar.getInstance()
        val dateFormat = SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH)
        calendar.time = dateFormat.parse(date)
        val myFormat = "EEE MMM dd yyyy"
        val sdf = SimpleDateFormat(myFormat, Locale.US)
        return sdf.format(calendar.time)
    }

    /**
     * All three of camera, write-storage and read-storage must already be granted. Then "camera"
     * starts a capture and any other value opens the gallery. If any is missing, the tutorial
     * dialog leads on to requestPermissions.
     */
    fun checkPermissions(nextFun: String) {
        if ((ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
                    == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
                    == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            )
                    == PackageManager.PERMISSION_GRANTED)
        ) {
            if (nextFun == "camera") {
                var intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                startActivityForResult(intent, IMAGE_PICK_CAMERA);
            } else {
                var intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.setType("image/*")
                startActivityForResult(intent, IMAGE_PICK_GALLERY);
            }
        } else {
            // when permission is not granted
            showPermissionTutorialDialog(nextFun)
        }
    }

    /**
     * Overwrites config.txt in the app's private files directory with fixed bytes. The output
     * stream is closed in finally even if the write fails. It then offers a share chooser with a
     * stream Uri parsed from the bare file name.
     */
    @Throws(IOException::class)
    fun writeFile() {
        val file = File(applicationContext.getFilesDir(), "config.txt")

        val fileOutput = FileOutputStream(file)
        try {
            fileOutput.write("text-to-write".toByteArray())
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            fileOutput.close()
        }

        try {
            val intent = Intent(Intent.ACTION_SEND)

            if (file.exists()) {
                intent.setType("*/*");  // Set MIME Type to any type.
                intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("config.txt"))
                intent.putExtra(Intent.EXTRA_SUBJECT, "Sharing File...");
                intent.putExtra(Intent.EXTRA_TEXT, "Sharing File...");
                startActivity(Intent.createChooser(intent, "Share File"))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Writes the current content text to Note.txt in the private files directory and sends it
     * directly, with no chooser. The Uri comes from FileProvider with the authority packageName +
     * ".provider", and FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read it. Any
     * exception is printed, and the stream is closed in finally.
     */
    fun shareText() {
        val file = File(applicationContext.getFilesDir(), "Note.txt")
        val fileOutput = FileOutputStream(file)
        try {
            fileOutput.write(content_input.text.toString().toByteArray())

            val intent = Intent(Intent.ACTION_SEND)
            intent.setType("*/*");  // Set MIME Type to any type.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra(Intent.EXTRA_SUBJECT, "Sharing file from the Diary with Lock");
            intent.putExtra(Intent.EXTRA_TEXT, "This file contain the ");
            intent.putExtra(
                Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(
                    applicationContext,
                    applicationContext.packageName + ".provider",
                    File(file.toString())
                )
            )
            startActivity(intent);
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            fileOutput.close()
        }
    }

    /**
     * Re-enables the controls that a delayed leave path may have blocked before another screen
     * came to the front.
     */
    override fun onResume() {
        super.onResume()
        clickables()
    }

    override fun onClick(v: View?) {
        when (v!!.getId()) {
            // Tapping a slot opens the full-size viewer for that slot's current bitmap.
            R.id.imageView1 -> {
                showImageDialog(1)
            }
            R.id.imageView2 -> {
                showImageDialog(2)
            }
            R.id.imageView3 -> {
                showImageDialog(3)
            }
            R.id.imageView4 -> {
                showImageDialog(4)
            }
            // Removes the bitmap shown in this slot from selectedImages and empties the slot and
            // its cross. The other slots keep their images, and refreshImageLayout is not called.
            R.id.cross1 -> {
                val bitmap: Bitmap? =
                    (imageView1.getDrawable() as? BitmapDrawable)?.bitmap
                if (bitmap != null) selectedImages.remove(bitmap)
                imageView1.setImageResource(0)
                cross1.setImageResource(0)
            }
            R.id.cross2 -> {
                val bitmap: Bitmap? =
                    (imageView2.getDrawable() as? BitmapDrawable)?.bitmap
                if (bitmap != null) selectedImages.remove(bitmap)
                imageView2.setImageResource(0)
                cross2.setImageResource(0)
            }
            R.id.cross3 -> {
                val bitmap: Bitmap? =
                    (imageView3.getDrawable() as? BitmapDrawable)?.bitmap
                if (bitmap != null) selectedImages.remove(bitmap)
                imageView3.setImageResource(0)
                cross3.setImageResource(0)
            }
            R.id.cross4 -> {
                val bitmap: Bitmap? =
                    (imageView4.getDrawable() as? BitmapDrawable)?.bitmap
                if (bitmap != null) selectedImages.remove(bitmap)
                imageView4.setImageResource(0)
                cross4.setImageResource(0)
            }
        }
    }

    /**
     * An explanation dialog whose button dismisses it and starts requestPermissions with the same
     * source string.
     */
    private fun showPermissionTutorialDialog(nextFun: String) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.permission_tutorial_dialog)
        dialog.getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
        val btn_allow_access: Button = dialog.findViewById(R.id.btn_allow_access)
        btn_allow_access.setOnClickListener {
            dialog.dismiss()
            requestPermissions(nextFun)
        }
    }

    /**
     * Same dialog flow as showPermissionTutorialDialog, but with a storage layout; its button
     * leads to requestStoragePermissions.
     */
    private fun showStoragePermissionDialog(nextFun: String) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.storage_permission_dialog)
        dialog.getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
        val btn_allow_access: Button = dialog.findViewById(R.id.btn_allow_access)
        btn_allow_access.setOnClickListener {
            dialog.dismiss()
            requestStoragePermissions()
        }
    }

    /**
     * The library shows its own request flow. Once all three permissions are granted, only
     * "camera" or "gallery" launches a picker, and a denial is left to the base handler.
     */
    fun requestPermissions(nextFun: String) {
        val perms: Array<String> = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        Permissions.check(this, perms, null, null, object : PermissionHandler() {
            override fun onGranted() {
                if (nextFun == "camera") {
                    var intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    startActivityForResult(intent, IMAGE_PICK_CAMERA);
                } else if (nextFun == "gallery") {
                    var intent = Intent(Intent.ACTION_GET_CONTENT)
                    intent.setType("image/*")
                    startActivityForResult(intent, IMAGE_PICK_GALLERY);
                }
            }

            override fun onDenied(
                context: Context?,
                deniedPermissions: ArrayList<String?>?
            ) {
                super.onDenied(context, deniedPermissions)
            }
        })
    }

    /**
     * A grant only sets grantedprm. A denial shows a toast, and grantedprm keeps its previous
     * value.
     */
    fun requestStoragePermissions() {
        val perms: Array<String> = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        Permissions.check(this, perms, null, null, object : PermissionHandler() {
            override fun onGranted() {
                grantedprm = true
            }

            override fun onDenied(
                context: Context?,
                deniedPermissions: ArrayList<String?>?
            ) {
                super.onDenied(context, deniedPermissions)
                Toast.makeText(
                    applicationContext,
                    "Storage permission is required to Save the note",
                    Toast.LENGTH_SHORT
                ).show()
            }
        })
    }

    /**
     * The presenter contract requires this callback; this screen shows no list, so it does
     * nothing.
     */
    override fun showAllData(note_list: List<Note>) {

    }


    /**
     * Source chooser: each button closes the dialog and sends "gallery" or "camera" to
     * checkPermissions.
     */
    private fun showDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.selecter_type)
        dialog.getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
        val btn_gallery: Button = dialog.findViewById(R.id.btn_gallery)
        btn_gallery.setOnClickListener {
            dialog.dismiss()
            checkPermissions("gallery")
        }

        val btn_camera: Button = dialog.findViewById(R.id.btn_camera)
        btn_camera.setOnClickListener {
            dialog.dismiss()
            checkPermissions("camera")
        }
    }

    fun showAlertDialog() {
        var builder: AlertDialog.Builder = AlertDialog.Builder(this)
        builder.setTitle("Are you sure")
        // Chooses the wording from isNewNote, so receiveIntent must have run first.
        if (isNewNote!!) {
            builder.setMessage("Content not saved.Are you still want to go back?")
        } else {
            builder.setMessage("Content not updated.Are you still want to go back?")
        }
        builder.setPositiveButton(
            "GO BACK"
        ) { dialog: DialogInterface?, which: Int ->
            backPresFun()
        }
        builder.setNegativeButton(
            "CANCEL",
        ) { dialog, which -> }
        val alertDialog: AlertDialog = builder.create()
        // The dialog cannot be dismissed by tapping outside or pressing back, so the user must
        // pick one of its two buttons.
        alertDialog.setCancelable(false)
        alertDialog.show()
    }

    /**
     * Position 1 to 4 picks the matching slot view; any other value leaves iii null and the !!
     * throws. An emptied slot has no drawable, so no dialog appears. The cast assumes the slot
     * holds a BitmapDrawable, which setImageBitmap provides.
     */
    private fun showImageDialog(position: Int) {
        val dialog = Dialog(this)
        dialog.getWindow()!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.image_viewer)
        val image_cross = dialog.findViewById<ImageView>(R.id.image_cross)
        image_cross.setOnClickListener { dialog.dismiss() }
        val image = dialog.findViewById<ImageView>(R.id.image)
        var iii: ImageView? = null
        when (position) {
            1 -> {
                iii = findViewById<ImageView>(R.id.imageView1)
            }
            2 -> {
                iii = findViewById<ImageView>(R.id.imageView2)
            }
            3 -> {
                iii = findViewById<ImageView>(R.id.imageView3)
            }
            4 -> {
                iii = findViewById<ImageView>(R.id.imageView4)
            }
        }
        if (iii!!.drawable != null) {
            image.setImageBitmap((iii.drawable as BitmapDrawable).bitmap)
            dialog.show()
        }
    }

    /**
     * The file name comes from the current time with a 12-hour clock and milliseconds, in the form
     * "Diary-" + day-month-year hh_mm_ss.SSS + ".jpg". The bitmap is written as a JPEG at quality
     * 90. The path is returned even if the write failed, because the exception is only printed.
     */
    fun SaveInStorageBitmap(qrBitmapImage: Bitmap): String {
        var path: String = Environment.getExternalStorageDirectory().toString() + "/Maximus/Diary/"
        val dir = File(path)

        // create storage directories, if they don't exist
        dir.mkdirs()
        val fileName = SimpleDateFormat("dd-MM-yyyy' 'hh_mm_ss.SSS").format(Date())
        val completeFileName = "Diary-$fileName.jpg"
        // create a new file
        val myPath = File(dir, completeFileName)
        try {
            val out = FileOutputStream(myPath)
            qrBitmapImage.compress(Bitmap.CompressFormat.JPEG, 90, out)
            out.flush()
            out.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return myPath.toString()
    }

    /**
     * After sharedPref.progChecklist milliseconds it finishes the activity and calls
     * fb_adShowCloseOnly.
     */
    fun showInterstitialFb() {
        if (adss != null) {
            loading_root.visibility = View.VISIBLE
            constloademail.visibility = View.VISIBLE
            val handler = Handler()
            handler.postDelayed(Runnable {
                finish()
                adss!!.fb_adShowCloseOnly(this@WriteNote)
            }, sharedPref!!.progChecklist.toLong())
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Same flow as showInterstitialFb, but the delay is sharedPref.progWriteNote and the helper
     * call is adMobShowCloseOnly.
     */
    fun showInterstitialAdmob() {
        if (adss != null) {
            loading_root.visibility = View.VISIBLE
            constloademail.visibility = View.VISIBLE
            val handler = Handler()
            handler.postDelayed(Runnable {
                finish()
                if (adss != null) {
                    adss!!.adMobShowCloseOnly(this@WriteNote)
                }
            }, sharedPref!!.progWriteNote.toLong())
        } else {
            super.onBackPressed()
        }
    }
}
