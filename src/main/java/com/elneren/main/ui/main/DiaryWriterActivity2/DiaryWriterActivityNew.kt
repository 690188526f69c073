/*
 * Shows the user's non-trashed diary notes in a searchable, sortable list and routes to note
 * editors, sharing, trash and backup restore. On each resume it repaints the background and asks a
 * DiaryWriterPresenterNew to load notes; the presenter answers through showAllNoteData, which
 * rebuilds noteDataList and hands it to ListAdapter. Sorting reorders noteDataList in place, while
 * search filtering works on the adapter's noteFilterList, so trashing a row has to map between the
 * two lists. Trashing removes the note from memory at once and writes to the database only after
 * the undo snackbar closes without its action. Non-pro users opened with the showInter extra may
 * see an interstitial first.
 */
package com.elneren.main.ui.main.DiaryWriterActivity2

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.Window
import android.widget.Button
import android.widget.PopupMenu
import android.widget.SearchView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valrebex.with.lock.myjournal.notepad.models.NoteModel
import com.valrebex.with.lock.myjournal.notepad.views.activities.DiaryWriterActivity2.DiaryWriterPresenterNew
import com.google.android.material.snackbar.Snackbar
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
import com.elneren.main.data.adapter.CellClickListener
import com.elneren.main.data.adapter.ListAdapter
import com.elneren.main.data.interfaces.LongClickListener
import com.elneren.main.data.utils.SharedPref
import com.elneren.main.data.utils.afterDelay
import com.elneren.main.data.utils.checkIfUserIsPro
import com.elneren.main.data.utils.dismissAdLoadingDialog
import com.elneren.main.data.utils.moveToPremiumActivity
import com.elneren.main.data.utils.showAdLoadingDialog
import com.elneren.main.data.utils.showSnackBar
import com.elneren.main.data.utils.singleClick
import com.elneren.main.databinding.ActivityWriterNewBinding
import com.elneren.main.ui.base.BaseActivity
import com.elneren.main.ui.main.CheckListActivity
import com.elneren.main.ui.main.Dashboard.DashboardContract
import com.elneren.main.ui.main.Dashboard.DashboardPresenter
import com.elneren.main.ui.main.LoginActivity
import com.elneren.main.ui.main.QuotationActivity
import com.elneren.main.ui.main.SetPasswordNewActivity
import com.elneren.main.ui.main.UtilsDiary
import com.elneren.main.ui.main.WriteNote.WriteNote
import java.io.File
import java.io.FileOutputStream

class DiaryWriterActivityNew :
    BaseActivity<ActivityWriterNewBinding>(),
    CellClickListener,
    DiaryWriterContractNew.View,
    LongClickListener,
    DashboardContract.View {

    /**
     * Built in initFun over noteDataList; it also owns noteFilterList, the rows actually shown
     * after a search filter.
     */
    var adapter: ListAdapter? = null
    private lateinit var launcher: ActivityResultLauncher<Intent>
    /**
     * Replaced with a new instance on every fetch and every deferred trash write, so no state is
     * kept in it between calls.
     */
    var presenter: DiaryWriterPresenterNew? = null
    var sharedPref: SharedPref? = null
    /**
     * Full, unfiltered list of visible notes; cleared and refilled by showAllNoteData and
     * reordered in place by the sort methods.
     */
    private var noteDataList = ArrayList<NoteModel>()

    lateinit var adLoadingDialog: AdmobLoadingDialog
    override fun setBinding(layoutInflater: LayoutInflater): ActivityWriterNewBinding {
        return ActivityWriterNewBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        adLoadingDialog = AdmobLoadingDialog(this)

        // Each card is tinted with the stored background color, the same value bgColorFun later
        // paints on the root and status bar.
        binding.btnTextNew.setCardBackgroundColor(SharedPref(this).bgColor)
        binding.btnChecklistNew.setCardBackgroundColor(SharedPref(this).bgColor)
        binding.btnQuotesNew.setCardBackgroundColor(SharedPref(this).bgColor)

        // The ad path runs only for non-pro users whose launching intent carried showInter set to
        // true; any other case goes straight to building the list.
        if (!checkIfUserIsPro(this)) {
            val extras = intent.extras
            if (extras != null) {
                val showInter = extras.getBoolean("showInter")
                if (showInter) {
                    showAdLoadingDialog(adLoadingDialog)
                    // When an interstitial is already cached it is shown after INTER_DELAY;
                    // otherwise one is loaded first and shown from the load callback. In both
                    // paths the first callback only dismisses the loading dialog, the second is
                    // empty, and the last also opens the premium screen.
                    if (admobInters.isAdLoaded2) {
                        afterDelay(INTER_DELAY) {
                            // Marking the shared flag "ready" is also what makes onResume try to
                            // show the cached ad.
                            admobInters.isAdmobReady = "ready"
                            admobInters.admobInterstitialAd2?.let {
                                admobInters.showAdmobInterAfterCache(
                                    this,
                                    2,
                                    it,
                                    isActivityRunning(),
                                    {
                                        dismissAdLoadingDialog(adLoadingDialog)
                                    },
                                    {},
                                    {
                                        dismissAdLoadingDialog(adLoadingDialog)
                                        moveToPremiumActivity(this)
                                    })
                            }
                        }
                    } else {
                        admobInters.loadInterstitialAd2(
                            this,
                            RemoteDataConfig.admobInterDashId,
                            {
                                admobInters.isAdmobReady = "ready"
                                admobInters.admobInterstitialAd2?.let {
                                    admobInters.showAdmobInterAfterCache(
                                        this,
                                        2,
                                        it,
                                        isActivityRunning(),
                                        {
                                            dismissAdLoadingDialog(adLoadingDialog)
                                        },
                                        {},
                                        {
                                            dismissAdLoadingDialog(adLoadingDialog)
                                            moveToPremiumActivity(this)
                                        })
                                }
                            },
                            {
                                dismissAdLoadingDialog(adLoadingDialog)
                                moveToPremiumActivity(this)
                            })

                    }
                }
            }
        }

        // initFun must run before clickListeners and noteSearchFun, because both use the adapter
        // and recycler view it sets up.
        initFun(binding)

        binding.toolbar.barTitle.text = getString(R.string.diary_notes)

        clickListeners(binding)

        noteSearchFun()

        // Registered during onCreate because the result API requires registration before the
        // activity reaches STARTED; writeNoteActFun and checkListActFun launch through it.
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                val data: Intent? = result.data
            }
        }

    }

    /**
     * Relative luminance in 0..1 from weighted RGB channels, e.g. white gives 0.2126 + 0.7152 +
     * 0.0722 = 1.0 and pure red gives 0.2126.
     */
    fun calculateBrightness(color: Int): Float {
        return (Color.red(color) / 255.0 * 0.2126 + Color.green(color) / 255.0 * 0.7152 + Color.blue(color) / 255.0 * 0.0722).toFloat()
    }

    /**
     * Recurses into submenus so nested items get the same color; leaf items have their icon tinted
     * and their whole title wrapped in a color span.
     */
    fun Menu.setGroupTextColor(textColorResId: Int) {
        val textColor = ContextCompat.getColor(this@DiaryWriterActivityNew, textColorResId)
        for (i in 0 until size()) {
            val menuItem = getItem(i)
            if (menuItem.hasSubMenu()) {
                menuItem.subMenu?.setGroupTextColor(textColorResId)
            } else {
                menuItem.icon?.setColorFilter(textColor, PorterDuff.Mode.SRC_ATOP)
                val spannable = SpannableString(menuItem.title)
                spannable.setSpan(
                    ForegroundColorSpan(textColor),
                    0,
                    spannable.length,
                    0
                )
                menuItem.title = spannable
            }
        }
    }

    private fun noteSearchFun() {
        logEvent("saved_notes_search_click")
        // Each keystroke is pushed to the adapter's filter; returning false from both callbacks
        // leaves the SearchView's default handling in place.
        binding.toolbar.noteSearch.setOnQueryTextListener((object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                adapter?.filter?.filter(newText)
                return false
            }
        }))
    }


    private fun initFun(binding: ActivityWriterNewBinding) {
        sharedPref = SharedPref(applicationContext)
        binding.listRecyclerViewNew.apply {
            layoutManager = LinearLayoutManager(applicationContext)
        }
        adapter = ListAdapter(applicationContext, noteDataList, this, this)
        binding.listRecyclerViewNew.adapter = adapter

        // The adapter calls this after filtering; true shows the no-results view, false hides it.
        adapter?.isSearchEmpty = { isSearchEmpty ->
            if (isSearchEmpty) {
                logEvent("save_notes_item_found")
                binding.noSearchResults.beVisible()
            } else {
                logEvent("save_notes_no_item")
                binding.noSearchResults.beGone()
            }
        }

    }


    private fun sortLatestFirst() {
        logEvent("saved_notes_latest_first")
        // Ids grow with each new note, so the highest id is the latest.
        val sortedList = noteDataList
        sortedList.sortByDescending { it.id }
        adapter?.updateUsers(sortedList)
    }

    private fun sortOldestFirst() {
        logEvent("saved_notes_oldest_first")
        noteDataList.sortBy { it.id }
        adapter?.updateUsers(noteDataList)
    }

    private fun sortAlphabatically() {
        logEvent("saved_notes_sort_aplha")
        val sortedList = noteDataList
        // Case-insensitive title order, so "apple" comes before "Banana".
        sortedList.sortWith(Comparator { o1, o2 -> o1.noteTitle.compareTo(o2.noteTitle, ignoreCase = true) })
        adapter?.updateUsers(sortedList)
    }

    private fun clickListeners(binding: ActivityWriterNewBinding) {
        binding.toolbar.backArrow.setOnClickListener {
            singleClick {
                logEvent("save_notes_back_click")
                onBackPressed()
            }
        }

        // The new-item popup is hidden first so it is not left open behind the quotes screen.
        binding.btnQuotesNew.setOnClickListener {
            if (binding.popupConstNew.isVisible) {
                binding.popupConstNew.beGone()
            }
            quotesFun()
        }

        binding.toolbar.noteSearch.setOnQueryTextFocusChangeListener { _, _ ->
        }

        binding.fabBtnNew.setOnClickListener {
            singleClick {
                fabButtonPopupFun()
            }
        }

        binding.btnChecklistNew.setOnClickListener {
            singleClick {
                checkListActFun()
            }
        }
        binding.btnTextNew.setOnClickListener {
            singleClick {
                writeNoteActFun()
            }
        }

        // Sort and create actions go through singleClick, which wraps each handler.
        binding.toolbar.ivSort.setOnClickListener {
            singleClick {
                sortFun()
            }
        }

        // Swipe handling is attached once here, after the recycler view already has its adapter.
        swipeFun()
    }

    private fun quotesFun() {
        logEvent("save_notes_plus_quote_click")
        startActivity(Intent(this, QuotationActivity::class.java).putExtra("showInter",false))
    }

    override fun onBackPressed() {
        logEvent("save_notes_backpress")
        super.onBackPressed()
    }

    private fun swipeFun() {
        // Drag directions are 0, so rows cannot be dragged and onMove is never reached by a drag;
        // only a left swipe triggers onSwiped.
        val simpleCallback = object : ItemTouchHelper.SimpleCallback(
            0, ItemTouchHelper.LEFT
        ) {
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                Log.d("hello", "dd")
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

                // Taken from the adapter at swipe time: an index into the rows shown, which a
                // search may filter.
                val position = viewHolder.getAdapterPosition()
                // The swiped row leaves the list inside moveToTrash; the toast only confirms it.
                moveToTrash(position)
                val toast = Toast.makeText(
                    applicationContext,
                    "Moved to Trash",
                    Toast.LENGTH_SHORT
                )
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0)
                toast.show()
            }
        }
        ItemTouchHelper(simpleCallback).attachToRecyclerView(binding.listRecyclerViewNew)
    }

    internal fun sortFun() {
        logEvent("saved_notes_sort_click")

        val sortPopup = PopupMenu(this, binding.toolbar.ivSort)
        val inflater = sortPopup.menuInflater
        inflater.inflate(R.menu.sort_popup, sortPopup.menu)

        // Ids other than the three sort entries do nothing; returning true marks every click as
        // handled.
        sortPopup.setOnMenuItemClickListener { item ->
            val id = item.itemId
            if (id == R.id.menu_sort_latest_first) {
                sortLatestFirst()
            } else if (id == R.id.menu_sort_oldest_first) {
                sortOldestFirst()
            } else if (id == R.id.menu_sort_alpha) {
                sortAlphabatically()
            }
            true
        }
        sortPopup.show()
    }

    /**
     * Launched through the result launcher with isNewNote true so the editor starts empty;
     * showInter false keeps the next screen from running its ad path.
     */
    internal fun writeNoteActFun() {
        logEvent("save_notes_plus_diary_click")
        binding.popupConstNew.beGone()
        val intent = Intent(baseContext, WriteNote::class.java)
        intent.putExtra("isNewNote", true)
        intent.putExtra("showInter",false)
        launcher.launch(intent)
    }

    internal fun checkListActFun() {
        logEvent("save_notes_plus_checklist_click")
        binding.popupConstNew.beGone()
        val intent = Intent(baseContext, CheckListActivity::class.java)
        intent.putExtra("isNewNote", true)
        intent.putExtra("showInter",false)
        launcher.launch(intent)
    }

    internal fun fabButtonPopupFun() {
        logEvent("save_notes_plus_click")
        binding.apply {
            // Collapsing the search view first clears any open query before the popup toggles.
            toolbar.noteSearch.isIconified = true
            toolbar.noteSearch.requestFocus()
            if (popupConstNew.isVisible) {
                popupConstNew.beGone()
            } else {
                popupConstNew.beVisible()
            }
        }
    }


    /**
     * position indexes the adapter's filtered rows, so the note is fetched there and then located
     * in the full list by indexOf. Example: full list [A, B, C, D] filtered to [B, D]; position 1
     * gives D, listPosition 3. Any exception, such as a position outside the shown rows, is caught
     * and printed, leaving both lists unchanged if it occurs before the first removal.
     */
    fun moveToTrash(position: Int) {
        try {
            val deletedNote = adapter!!.noteFilterList[position]
            val listPosition = noteDataList.indexOf(deletedNote)
            noteDataList.removeAt(listPosition)
            // Removed from both lists because, when a filter is active, noteFilterList is a
            // separate list from noteDataList.
            adapter!!.noteFilterList.remove(deletedNote)
            adapter?.notifyDataSetChanged()

            // Show Snack bar
            val snackbar = Snackbar.make(
                binding.root,
                "Note moved to trash",
                Snackbar.LENGTH_LONG
            )

            // Undo restores the filtered row at its old shown position only when the filter list
            // is a separate object, since the full-list reinsertion below would otherwise add it
            // twice.
            snackbar.setAction("Undo") {
                // Undo the move to trash action
                if (adapter!!.noteFilterList !== noteDataList) adapter!!.noteFilterList.add(position, deletedNote)
                undoMoveToTrash(deletedNote, listPosition)
            }

            // Set the behavior when Snack bar is dismissed
            snackbar.addCallback(object : Snackbar.Callback() {
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    // If the action is not "Undo," perform the actual database operations here
                    if (event != Snackbar.Callback.DISMISS_EVENT_ACTION) {
                        performDatabaseOperations(deletedNote)
                    }
                }
            })
            snackbar.show()

            // Check to display empty text message
            if (noteDataList.size == 0) {
                binding.emptyPlaceholderLoNew.beVisible()
            } else {
                binding.emptyPlaceholderLoNew.beGone()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * position is the note's former index in the full list, so the note returns to where it was
     * before the swipe.
     */
    private fun undoMoveToTrash(noteModel: NoteModel, position: Int) {
        // Reinsert the note back to the list
        noteDataList.add(position, noteModel)
        adapter?.notifyDataSetChanged()

    }

    /**
     * Runs from the snackbar callback; the note is trashed in the main database and, if the backup
     * file exists at the fixed external path, in the backup database too. Errors from either are
     * caught and printed.
     */
    private fun performDatabaseOperations(deletedNote: NoteModel) {
        // Perform the actual database operations for move to trash
        try {
            val appDb = MaxDatabase.getInstance(applicationContext)
            presenter = DiaryWriterPresenterNew(this)
            // The id is forced non-null here, so a note with a null id throws and is caught below
            // before the backup step.
            presenter!!.moveNoteToTrash(appDb, deletedNote.id!!)

            // Move to trash in backup db (if contains data)
            val path: String =
                Environment.getExternalStorageDirectory()
                    .toString() + "/Maximus/BackupDiary/backup-diary-database"
            val backupFile = File(path)
            if (backupFile.exists()) {
                val backupDb = MaxDatabase.DatabaseBuilder.getBackupInstance(
                    applicationContext,
                    backupFile
                )
                val getBackupNoteId = deletedNote.id
                if (getBackupNoteId != null) {
                    presenter?.moveNoteToTrashInBackup(backupDb, getBackupNoteId)
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Posts its work to the UI thread so the list and views are changed there. Trashed notes are
     * skipped; the rest become NoteModels, with the stored date split on "/" into its three parts
     * in order, so a date needs at least two slashes.
     */
    override fun showAllNoteData(note_list: List<Note>) {
        runOnUiThread {
            // Cleared first so repeated fetches on each resume do not duplicate rows.
            noteDataList.clear()
            for (i in note_list) {
                if (!i.isTrashed) {
                    val dateParts = i.date.split("/")
                    val noteModel = NoteModel(
                        i.id!!,
                        i.type,
                        i.noteTitle,
                        i.noteContent,
                        i.imageList,
                        i.checkList,
                        dateParts[0],
                        dateParts[1],
                        dateParts[2],
                        i.imageList
                    )
                    noteDataList.add(noteModel)
                }
            }

            val sortedList = noteDataList
            // Reverses, in place, the order in which the presenter delivered the notes before the
            // adapter receives them.
            sortedList.reverse()
            adapter?.updateUsers(sortedList)

            Log.e("SortedList", sortedList.toString())

            // Check to display empty text message
            if (noteDataList.size == 0) {
                binding.emptyPlaceholderLoNew.beVisible()
            } else {
                binding.emptyPlaceholderLoNew.beGone()
            }
        }
    }

    /**
     * The note travels as JSON under "selectedNote" with isNewNote false, so the editor opens it
     * for editing; it starts with startActivity, not the result launcher.
     */
    private fun goToWriteNoteActivity(noteModel: NoteModel) {
        val gson = Gson()
        val type = object : TypeToken<NoteModel?>() {}.type
        val note = gson.toJson(noteModel, type)

        val intent = Intent(applicationContext, WriteNote::class.java)
        intent.putExtra("selectedNote", note)
        intent.putExtra("isNewNote", false)
        startActivity(intent)
    }

    private fun goToCheckListActivity(noteModel: NoteModel) {
        val gson = Gson()
        val type = object : TypeToken<NoteModel?>() {}.type
        val note = gson.toJson(noteModel, type)

        val intent = Intent(applicationContext, CheckListActivity::class.java)
        intent.putExtra("selectedNote", note)
        intent.putExtra("isNewNote", false)
        startActivity(intent)
    }

    /**
     * Runs on first show and on every return from an editor, so the list is reloaded from the
     * database each time and edits appear without going through the launcher result.
     */
    override fun onResume() {
        super.onResume()

        bgColorFun()
        fetchNoteList()

        // Shows the cached interstitial whenever the shared flag was set to "ready", after the
        // same INTER_DELAY wait used in onCreate.
        if (admobInters.isAdmobReady == "ready") {
            afterDelay(INTER_DELAY) {
                admobInters.admobInterstitialAd2?.let {
                    admobInters.showAdmobInterAfterCache(
                        this,
                        2,
                        it,
                        isActivityRunning(),
                        {
                            dismissAdLoadingDialog(adLoadingDialog)
                        },
                        {},
                        {
                            dismissAdLoadingDialog(adLoadingDialog)
                            moveToPremiumActivity(this)
                        })
                }

            }
        }

    }

    private fun bgColorFun() {
        val bgColor = SharedPref(this).bgColor
        binding.root.setBackgroundColor(bgColor)
        window.statusBarColor = bgColor

        // Collapses the search view so a stale query is not left open after returning.
        binding.toolbar.noteSearch.isIconified = true
    }


    /**
     * The presenter answers asynchronously through showAllNoteData rather than returning the list.
     */
    private fun fetchNoteList() {
        val appDb = MaxDatabase.getInstance(applicationContext)
        presenter = DiaryWriterPresenterNew(this)
        presenter!!.getAllNoteDatFromDatabase(appDb)

    }


    override fun onCellClickListener(data: NoteModel) {
        logEvent("saved_notes_item_clicked")
        // Only the two known type strings open an editor; any other type is ignored.
        if (data.noteType == "simpleNote") {
            goToWriteNoteActivity(data)
        } else if (data.noteType == "checkListNote") {
            goToCheckListActivity(data)
        }
    }

    /**
     * Trash from an item's own button follows the same path as a swipe, using the shown-row
     * position.
     */
    override fun moveToTrashClickListener(position: Int) {
        logEvent("saved_notes_item_trash")
        moveToTrash(position)
    }

    override fun shareTextClickListener(note: NoteModel) {
        shareText(note)
    }

    /**
     * Writes the note to Note.txt in internal storage, replacing any earlier file, and shares it
     * through a FileProvider content URI. The text is "Date:" with day-month-year, a "Title:"
     * line, then "Details:" plus the content for simple notes or the checklist's string form for
     * other types.
     */
    fun shareText(note : NoteModel) {
        val internalStorage = applicationContext.getFilesDir()
        val newFile = File(internalStorage, "Note.txt")
        val outputStream = FileOutputStream(newFile)
        try {
            var content = "Date:" + note.day + "-" + note.month + "-" + note.year + "\n"
            content += "Title:" + note.noteTitle + "\n"
            if (note.noteType.equals("simpleNote")) {
                content += "Details:" + note.noteContent
            } else {
                content += note.checkList
            }
            outputStream.write(content.toByteArray())
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            outputStream.close()
        }
        val share = Intent(Intent.ACTION_SEND)
        share.type = "*/*"
        // Assigning flags replaces any flags set earlier, which is why the read grant is set first
        // and the others are added to it.
        share.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // (Optional) Here we're setting the title of the content
        share.putExtra(Intent.EXTRA_SUBJECT, "Sharing file from the Diary with Lock")
        share.putExtra(Intent.EXTRA_TEXT, "This file contain data of one Note")
        // The authority is the package name plus ".provider", which must match a provider declared
        // for this app, or getUriForFile throws.
        share.putExtra(
            Intent.EXTRA_STREAM,
            FileProvider.getUriForFile(
                applicationContext,
                applicationContext.getPackageName() + ".provider",
                File(newFile.toString())
            )
        )

        startActivity(share);
    }

    /**
     * Restores straight away when read-storage permission is already held; otherwise explains the
     * need in a dialog first.
     */
    private fun restoreData() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
            == PackageManager.PERMISSION_GRANTED){
            fetchNoteListFromBackup()
        }else{
            showStoragePermissionDialog()
        }

    }

    private fun showStoragePermissionDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.storage_permission_dialog)
        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialog.show()

        val allowBtn: Button = dialog.findViewById(R.id.btn_allow_access)
        allowBtn.setOnClickListener {
            dialog.dismiss()
            // Below API 33 the read permission is requested and the restore runs only if granted;
            // from API 33 on the restore runs without asking.
            if (Build.VERSION.SDK_INT < 33) {
                askPermissions(
                    listOf(
                        (Manifest.permission.READ_EXTERNAL_STORAGE)
                    ), "",
                    true, ""
                ) { allGranted, grantedList, deniedList ->
                    if (allGranted) {
                        fetchNoteListFromBackup()
                    } else {
                        showSnackBar(binding.toolbar.backArrow, "Read Storage Permission Required to Restore Data")
                    }
                }
            } else {
                fetchNoteListFromBackup()
            }
        }
    }

    /**
     * Reads the backup database at the same fixed external path used for trash writes and loads it
     * through DashboardPresenter, whose results arrive through this activity's
     * DashboardContract.View side.
     */
    internal fun fetchNoteListFromBackup() {

        try {
            // fetch Note from Backup Database
            val path: String =
                Environment.getExternalStorageDirectory()
                    .toString() + "/Maximus/BackupDiary/backup-diary-database"
            val backupFile = File(path)
            if (backupFile.exists()) {
                val backupDb = MaxDatabase.DatabaseBuilder.getBackupInstance(
                    this,
                    backupFile
                )

                val dashboardPrese = DashboardPresenter(this)
                dashboardPrese.getAllNoteDatFromBackupDatabase(backupDb)

                // Shown right after the load call returns, not when the presenter's data arrives.
                showSnackBar(binding.toolbar.backArrow, "Data successfully Restored")

            } else {
                showSnackBar(binding.toolbar.backArrow, "Backup file does not exist")
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Opens login only when both stored flags are true; a null sharedPref counts as false. Any
     * other case goes to password setup, with a toast first when isUsePassword is not true.
     */
    private fun fingerPrintFun() {
        val isSet = sharedPref?.isPasswordSetup
        val isUseFing = sharedPref?.isUsePassword
        if (isUseFing == true) {
            if (isSet == true) {
                // The shared isSplash flag is cleared before login opens, so LoginActivity is
                // entered with that flag false.
                UtilsDiary.isSplash = false
                startActivity(Intent(this, LoginActivity::class.java))
            } else {
                setPassFun()
            }
        } else {
            val toast = Toast.makeText(
                this,
                "Setup Password To Use Fingerprint Feature",
                Toast.LENGTH_LONG
            )
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()
            setPassFun()
        }
    }

    private fun setPassFun() {
        val intent = Intent(applicationContext, SetPasswordNewActivity::class.java)
        // source "FirstTime" is the only mode this activity passes to the password screen.
        intent.putExtra("source", "FirstTime")
        startActivity(intent)
    }
}
