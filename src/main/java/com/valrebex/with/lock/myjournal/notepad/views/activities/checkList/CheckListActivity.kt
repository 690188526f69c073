/*
 * Edits one checklist note. An existing note arrives as JSON in an intent extra; a new note starts
 * with a single blank item. The rows are shown through CheckListAdapter, and the adapter's
 * callbacks write each edit back into checkArraylist. That list and the calendar field cal are the
 * state that saving and sharing read. Save and back both check the title and items, pass a Note to
 * WriteNotePresenter for insert or update, then call showInterAd. Depending on SharedPref flags,
 * showInterAd either leaves at once or locks the screen and finishes after a delay through one of
 * the ad paths.
 */
package com.valrebex.with.lock.myjournal.notepad.views.activities.checkList

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.valrebex.with.lock.myjournal.notepad.Database.DatabaseBuilder
import com.valrebex.with.lock.myjournal.notepad.Database.Note
import com.valrebex.with.lock.myjournal.notepad.R
import com.valrebex.with.lock.myjournal.notepad.adapters.CheckListAdapter
import com.elneren.main.data.interfaces.CheckBoxClickListener
import com.elneren.database.model.CheckListItem
import com.valrebex.with.lock.myjournal.notepad.models.NoteModel
import com.valrebex.with.lock.myjournal.notepad.utils.InterstitalAdsSplash_New
import com.valrebex.with.lock.myjournal.notepad.utils.SharedPref
import com.valrebex.with.lock.myjournal.notepad.utils.UtilsDiary
import com.valrebex.with.lock.myjournal.notepad.views.activities.BaseActivity.BaseActivity
import com.valrebex.with.lock.myjournal.notepad.views.activities.ReminderActivity.ReminderActivity
import com.valrebex.with.lock.myjournal.notepad.views.activities.WriteNote.WriteNoteContract
import com.valrebex.with.lock.myjournal.notepad.views.activities.WriteNote.WriteNotePresenter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.vanniktech.emoji.EmojiPopup
import kotlinx.android.synthetic.main.activity_check_list.*
import java.io.File
import java.io.FileOutputStream
import java.lang.reflect.Type
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Serves as the checklist adapter's callback target and as the presenter's view, so it receives
 * row edits and database results through those interfaces.
 */
class CheckListActivity : BaseActivity(), CheckBoxClickListener, WriteNoteContract.View {
    var adapter: CheckListAdapter? = null
    /**
     * The one list read by save, share and the row callbacks. receiveIntent can swap in the loaded
     * note's list, so every later read must go through this field rather than a copy.
     */
    var checkArraylist = ArrayList<CheckListItem>()
    /**
     * Holds the note's date. It starts at the current time, the date picker overwrites only day,
     * month and year, and saveCheckList formats it into the stored date.
     */
    var cal = Calendar.getInstance()
    /**
     * Stays null until receiveIntent runs. It is read with !! in saveCheckList and
     * showAlertDialog, so those must not run before onCreate finishes.
     */
    var isNewNote: Boolean? = null
    var selectedNoteModel: NoteModel? = null
    var sharedPref: SharedPref? = null
    var emojiPopup: EmojiPopup? = null
    private var adss: InterstitalAdsSplash_New? = null
    var presenter: WriteNotePresenter? = null
    var selectedInter: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_check_list)
        sharedPref = SharedPref(this)
        // Must come after sharedPref is assigned, because setSetting reads colours from it with
        // !!.
        setSetting()
        // Built before receiveIntent, because receiveIntent calls adapter!!.updateCheckList. The
        // last argument is 0 here, and onEnterPressed passes the new row's index instead.
        adapter = CheckListAdapter(checkArraylist, this, getTextSize(), 0)
        receiveIntent()
        check_list_recycler_view.addItemDecoration(
            DividerItemDecoration(
                applicationContext,
                DividerItemDecoration.VERTICAL
            )
        )
        check_list_recycler_view.layoutManager = LinearLayoutManager(applicationContext)
        check_list_recycler_view.adapter = adapter
        adss = InterstitalAdsSplash_New()
        back_button.setOnClickListener { onBackPressed() }
        // The dialog always opens on today's date, not on the date already held in cal.
        date_picker.setOnClickListener {
            val c = Calendar.getInstance()
            val year = c.get(Calendar.YEAR)
            val month = c.get(Calendar.MONTH)
            val day = c.get(Calendar.DAY_OF_MONTH)
            // Year, zero-based month and day go straight into Calendar, whose months are also
            // zero-based. The label is rebuilt with the pattern "EEE MMM dd yyyy".
            val dpd = DatePickerDialog(
                this, { view, mYear, mMonth, mDay ->
                    cal[Calendar.DAY_OF_MONTH] = mDay
                    cal[Calendar.MONTH] = mMonth
                    cal[Calendar.YEAR] = mYear
                    val myFormat = SimpleDateFormat("EEE MMM dd yyyy", Locale.US)
                    val sdf = myFormat.format(cal.time)
                    date_picker.text = sdf
                    Log.d("title", "hell")
                },
                year,
                month,
                day
            )
            dpd.show()
        }
        menu_button.setOnClickListener {
            val popup = PopupMenu(this, menu_button)
            popup.menuInflater
                .inflate(R.menu.popup_menu, popup.menu)
            // Only the share item does anything. The listener returns true for every item, so each
            // click counts as handled.
            popup.setOnMenuItemClickListener { item: MenuItem ->
                when (item.itemId) {
                    R.id.menu_share -> {
                        shareText()
                    }
                }
                true
            }
            popup.show()
        }
        reminder_btn.setOnClickListener {
            startActivity(
                Intent(
                    applicationContext,
                    ReminderActivity::class.java
                )
            )
        }
        // Rules for saving: with two or more items, only the title is checked. With exactly one
        // item, that item must have text first. For example, a single blank row shows "Note is
        // empty". With zero items nothing happens.
        save_fab.setOnClickListener {
            if (checkArraylist.size > 1) {
                if (title_input.text.toString() == "") {
                    showAlertTitleFirstDialog()
                } else {
                    // showInterAd runs after the save, so the screen is left on every successful
                    // save.
                    saveCheckList()
                    showInterAd()
                }
            } else if (checkArraylist.size == 1) {
                if (checkArraylist[0].text != "") {
                    if (title_input.text.toString() == "") {
                        showAlertTitleFirstDialog()
                    } else {
                        saveCheckList()
                        showInterAd()
                    }
                } else {
                    showAlertEnterSomething()
                }
            }
        }
    }

    fun showAlertEnterSomething() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Note is empty")
        builder.setMessage("Add text  first to save Content.")
        builder.setPositiveButton(getString(R.string.ok)) { dialogInterface, i -> }
        val alertDialog = builder.create()
        alertDialog.setCancelable(false)
        alertDialog.show()
    }

    /**
     * Depends on sharedPref being set in onCreate before the adapter is built.
     */
    fun getTextSize(): Float {
        return sharedPref!!.getTextSize()
    }

    /**
     * Rewrites filesDir/Note.txt on each call. The file holds a "Date:" line, a "Title:" line and
     * then the list's toString() output, encoded as UTF-8, and is then offered to other apps
     * through ACTION_SEND.
     */
    fun shareText() {
        val dir = applicationContext.filesDir
        val filename = "Note.txt"
        val outputStream: FileOutputStream // we will open the file in .txt extension
        val file = File(dir, filename)
        // The stream opens before the try, so if the open fails the exception leaves the method.
        // Inside the try, write errors are only printed, and the share still goes ahead with
        // whatever the file holds.
        outputStream = FileOutputStream(file)
        try {
            val fileContent = "Date:" + date_picker.text.toString() + "\n"
            var contentoffile = fileContent
            contentoffile =
                contentoffile + "Title:" + title_input.text.toString() + "\n" //Note Title
            contentoffile = contentoffile + checkArraylist.toString()
            val decodedFileContent = contentoffile.toByteArray(Charsets.UTF_8)
            outputStream.write(decodedFileContent)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            outputStream.close()
        }
        val intentShareFile = Intent(Intent.ACTION_SEND)
        intentShareFile.type = "*/*"

        // Pass file path to file provider to set shareable content
        intentShareFile.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        intentShareFile.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intentShareFile.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intentShareFile.putExtra(Intent.EXTRA_SUBJECT, "Sharing file from the Diary with Lock")
        intentShareFile.putExtra(Intent.EXTRA_TEXT, "This file contain data of one Note")
        // FileProvider needs a provider registered under the package name plus ".provider" that
        // exposes filesDir. Otherwise getUriForFile throws IllegalArgumentException.
        intentShareFile.putExtra(
            Intent.EXTRA_STREAM, FileProvider.getUriForFile(
                applicationContext,
                applicationContext.packageName + ".provider",
                File(file.toString())
            )
        )
        startActivity(intentShareFile)
    }

    /**
     * With isNewNote true, the screen shows today's date and one blank row. Otherwise it loads
     * "selectedNote". If that extra is absent, the list stays empty and neither save nor back
     * takes any branch.
     */
    fun receiveIntent() {
        isNewNote = intent.getBooleanExtra("isNewNote", false)
        if (!isNewNote!!) {
            val gson = Gson()
            val value = intent.getStringExtra("selectedNote")
            if (value != null) {
                val type: Type = object : TypeToken<NoteModel?>() {}.type
                selectedNoteModel = gson.fromJson(value, type)
                title_input.setText(selectedNoteModel?.noteTitle)
                // Joins month, day and year with dashes. Both getFormatedDate and the cal update
                // below parse this string with "dd-MMM-yyyy", so a string that does not match
                // throws ParseException out of onCreate.
                val wholeDate = "${selectedNoteModel?.month}-${selectedNoteModel?.day}-${selectedNoteModel?.year}"
                val formatedDate = getFormatedDate(wholeDate)
                date_picker.setText(formatedDate)
                val formatter =
                    SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH)
                cal.setTime(formatter.parse(wholeDate))
                // The cast needs the deserialized checkList to be an ArrayList at runtime. After
                // this line the activity and the loaded model share that same list.
                checkArraylist = selectedNoteModel!!.checkList as ArrayList<CheckListItem>
                adapter!!.updateCheckList(checkArraylist)
            }
        } else {
            // This local cal hides the field, so the field keeps the current time it got when it
            // was created.
            var cal = Calendar.getInstance()
            var myFormat = SimpleDateFormat("EEE MMM dd yyyy", Locale.US)
            val sdf = myFormat.format(cal.time)
            date_picker.setText(sdf)
            // Starts the note with one row, and deleteCheckItem never goes below one.
            addFirstCheckItem()
            adapter!!.updateCheckList(checkArraylist)
        }
    }

    private fun addFirstCheckItem() {
        checkArraylist.add(CheckListItem(false, ""))
    }

    /**
     * Uses the same checks as the save button, with two differences. A missing title asks whether
     * to leave without saving. A single blank row leaves without saving. Leaving always goes
     * through showInterAd, never straight to super here.
     */
    override fun onBackPressed() {

        if (checkArraylist.size > 1) {

            if (title_input.text.toString() == "") {

                showAlertDialog()
            } else {
                saveCheckList()
                showInterAd()
            }
        } else if (checkArraylist.size == 1) {

            if (checkArraylist[0].text != "") {


                if (title_input.text.toString() == "") {
                    showAlertDialog()
                } else {
                    // saving checklist in database
                    saveCheckList()
                    showInterAd()
                }
            } else {
                showInterAd()
            }
        }
    }

    /**
     * Only informs the user. OK closes the dialog, and nothing is saved.
     */
    fun showAlertTitleFirstDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Title is empty")
        builder.setMessage("Add title first to save Content.")
        builder.setPositiveButton(getString(R.string.ok))
        { dialogInterface, i ->


        }
        val alertDialog = builder.create()
        alertDialog.setCancelable(false)
        alertDialog.show()
    }

    /**
     * The message depends on whether the note is new or an update. Go back leaves without saving
     * through showInterAd. Cancel stays on the screen.
     */
    fun showAlertDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Are you sure")
        if (isNewNote!!) {
            builder.setMessage(getString(R.string.if_title_save))
        } else {
            builder.setMessage(getString(R.string.if_title_update))

        }
        builder.setPositiveButton(getString(R.string.go_back))
        { dialogInterface, i ->
            showInterAd()

        }
        builder.setNegativeButton(getString(R.string.cancel))
        { dialogInterface, i ->

        }

        val alertDialog = builder.create()
        alertDialog.setCancelable(false)
        alertDialog.show()
    }

    /**
     * The stored date uses "MMM/dd/yyyy" from cal, the type tag is "checkListNote", and the
     * attachment list is always empty. A new note is passed with a null id. An existing note
     * reuses selectedNoteModel's id, so updateNoteInDatabase targets the same row.
     */
    private fun saveCheckList() {
        var diary_title: String = title_input.text.toString()
        var myFormat = SimpleDateFormat("MMM/dd/yyyy", Locale.US);
        var diary_date: String = myFormat.format(cal.time)
        val attachmentList = ArrayList<String>()
        var mDb = DatabaseBuilder.getInstance(applicationContext)
        // A fresh presenter is made on every save and kept in the field.
        presenter = WriteNotePresenter(this)

        if (diary_title != "") {
            if (checkArraylist.size > 0) {
                if (isNewNote!!) {

                    var note =
                        Note(
                            null,
                            "checkListNote",
                            diary_title,
                            "",
                            diary_date,
                            false,
                            attachmentList,
                            false,
                            checkArraylist
                        )
                    presenter?.saveNoteInDatabase(mDb, note)
                    UtilsDiary.showToastCenter(this,"Saving")
                } else {
                    val updatedId = selectedNoteModel!!.id

                    var update_note =
                        Note(
                            updatedId,
                            "checkListNote",
                            diary_title,
                            "",
                            diary_date,
                            false,
                            attachmentList,
                            false,
                            checkArraylist
                        )
                    presenter?.updateNoteInDatabase(mDb, update_note)
                    UtilsDiary.showToastCenter(this,"Updating")
                }
            }
        } else {
            // Callers check the title before calling, so this branch only runs when the method is
            // reached some other way.
            title_input.error = getString(R.string.cannot_be_empty)
        }
    }

    @Throws(ParseException::class)
    private fun getFormatedDate(date: String): String {
        var cal = Calendar.getInstance()
        val formatter =
            SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH)
        cal.setTime(formatter.parse(date))
        val myFormat = SimpleDateFormat("EEE MMM dd yyyy", Locale.US)
        return myFormat.format(cal.getTime())
    }

    /**
     * Refreshes the rows and undoes any lock left by notcliables, for example when coming back
     * from ReminderActivity.
     */
    override fun onResume() {
        super.onResume()
        adapter!!.notifyDataSetChanged()
        cliables()
    }

    /**
     * Row callbacks change the list in place, by position, so save and share see every edit
     * without reading the views.
     */
    override fun onCheckBoxClickListener(status: Boolean, position: Int) {
        checkArraylist.get(position).checkStatus = status
    }

    override fun onAfterTextChangeListener(newText: String?, position: Int) {
        checkArraylist.get(position).text = newText ?: ""
    }

    /**
     * Inserts a blank row right after the current one, so Enter on index 2 adds index 3. It then
     * installs a new adapter and passes it position + 1.
     */
    override fun onEnterPressed(position: Int) {
        checkArraylist.add(position + 1, CheckListItem(false, ""))
        adapter = CheckListAdapter(checkArraylist, this, getTextSize(), position + 1)
        check_list_recycler_view.adapter = adapter
    }

    /**
     * A delete request is ignored when only one row is left. In that case removeLastItemText
     * clears the row's text instead.
     */
    override fun deleteCheckItem(position: Int) {
        if (checkArraylist.size > 1)
        {
            checkArraylist.removeAt(position)
            adapter = CheckListAdapter(checkArraylist, this, getTextSize(), 0)
            check_list_recycler_view.adapter = adapter
        }
    }

    override fun removeLastItemText(position: Int) {
        // The last item is never removed, so its text is cleared instead.
        checkArraylist.get(position).text = ""
        adapter!!.notifyItemChanged(position)
    }

    /**
     * Left empty. The contract requires it, but this screen has no list of notes to show.
     */
    override fun showAllData(note_list: List<Note>) {
    }

    fun addItems() {
    }

    /**
     * Applies the saved background colour to both the root layout and the status bar.
     */
    fun setSetting() {
        check_list_root.setBackgroundColor(sharedPref!!.bgColor)
        window.statusBarColor = sharedPref!!.bgColor
    }

    /**
     * Chooses how to leave. A paid user goes straight back. Otherwise the flag pair
     * (checklistInterFB, checklistInterAD) decides: (true,false) goes to showInterstitialFb,
     * (false,true) to showInterstitialAdmob, (true,true) to mediationFun, and (pfb,pfb) to
     * mediationFunFb. Any other pair goes straight back. Calling super skips this class's
     * onBackPressed, which would run the save checks again.
     */
    fun showInterAd() {
        if (!sharedPref!!.isBillPayed) {
            if (sharedPref!!.checklistInterFB.equals("true")) {
                if (sharedPref!!.checklistInterAD.equals("false")) {
                    notcliables()
                    showInterstitialFb()
                    return
                }
            }
            if (sharedPref!!.checklistInterFB.equals("false")) {
                if (sharedPref!!.checklistInterAD.equals("true")) {
                    notcliables()
                    showInterstitialAdmob()
                    return
                }
            }
            if (sharedPref!!.checklistInterFB.equals("true")) {
                if (sharedPref!!.checklistInterAD.equals("true")) {
                    notcliables()
                    mediationFun()
                    return
                }
            }
            if (sharedPref!!.checklistInterFB.equals("pfb")) {
                if (sharedPref!!.checklistInterAD.equals("pfb")) {
                    notcliables()
                    mediationFunFb()
                    return
                }
            }
            if (sharedPref!!.checklistInterFB.equals("false")) {
                if (sharedPref!!.checklistInterAD.equals("false")) {
                    super.onBackPressed()
                    return
                }
            }
            super.onBackPressed()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Shows the loading overlays and turns off every control, so nothing can be tapped while the
     * delayed finish is waiting.
     */
    private fun notcliables() {
        loading_root.setVisibility(View.VISIBLE)
        constloademail_checklist.setVisibility(View.VISIBLE)
        back_button.isClickable = false
        reminder_btn.isClickable = false
        menu_button.isClickable = false
        save_fab.isClickable = false
        date_picker.isClickable = false
        title_input.isClickable = false
        date_picker.isEnabled = false
        title_input.isEnabled = false
    }

    /**
     * Reverses notcliables exactly: it hides the overlays and turns each control back on.
     */
    private fun cliables() {
        loading_root.visibility = View.GONE
        constloademail_checklist.visibility = View.GONE
        back_button.isClickable = true
        reminder_btn.isClickable = true
        menu_button.isClickable = true
        save_fab.isClickable = true
        date_picker.isClickable = true
        title_input.isClickable = true
        date_picker.isEnabled = true
        title_input.isEnabled = true
    }

    /**
     * Waits progChecklist milliseconds on the main thread's Handler, then finishes and calls
     * fb_adShowCloseOnly with this activity.
     */
    fun showInterstitialFb() {
        if (adss != null) {
            loading_root.setVisibility(View.VISIBLE)
            constloademail_checklist.setVisibility(View.VISIBLE)
            val handler = Handler()
            val queue = Runnable {
                finish()
                adss!!.fb_adShowCloseOnly(this)
            }
            handler.postDelayed(queue, sharedPref!!.progChecklist.toLong())
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Same delay and finish as showInterstitialFb, but it calls adMobShowCloseOnly through a safe
     * call.
     */
    fun showInterstitialAdmob() {
        if (adss != null) {
            loading_root.setVisibility(View.VISIBLE)
            constloademail_checklist.setVisibility(View.VISIBLE)
            val handler = Handler()
            val queue = Runnable {
                finish()
                adss?.adMobShowCloseOnly(this)
            }
            handler.postDelayed(queue, sharedPref!!.progChecklist.toLong())
        } else {
            super.onBackPressed()
        }
    }

    /**
     * After the delay it calls fb_adShowCloseOnly first. It calls adMobShowCloseOnly as well only
     * when UtilsDiary.adShowed_fb is true at that moment.
     */
    private fun mediationFunFb() {
        if (adss != null) {
            loading_root.setVisibility(View.VISIBLE)
            constloademail_checklist.setVisibility(View.VISIBLE)
            val handler = Handler()
            val queue = Runnable {
                finish()
                adss!!.fb_adShowCloseOnly(this)
                if (UtilsDiary.adShowed_fb) {
                    adss!!.adMobShowCloseOnly(this)
                }
            }
            handler.postDelayed(queue, sharedPref!!.progChecklist.toLong())
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The reverse of mediationFunFb: adMobShowCloseOnly runs first, and fb_adShowCloseOnly follows
     * only when UtilsDiary.adShowed is true.
     */
    private fun mediationFun() {
        if (adss != null) {
            loading_root.setVisibility(View.VISIBLE)
            constloademail_checklist.setVisibility(View.VISIBLE)
            val handler = Handler()
            val queue = Runnable {
                finish()
                adss!!.adMobShowCloseOnly(this)
                if (UtilsDiary.adShowed) {
                    adss!!.fb_adShowCloseOnly(this)
                }
            }
            handler.postDelayed(queue, sharedPref!!.progChecklist.toLong())
        } else {
            super.onBackPressed()
        }
    }
}
