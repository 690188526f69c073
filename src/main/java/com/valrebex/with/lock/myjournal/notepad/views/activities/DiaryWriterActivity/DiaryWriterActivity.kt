/*
 * Shows the diary's notes in a searchable, sortable list and opens the note editors. It also
 * places native ads, and an interstitial when the user leaves. Note data flows from
 * DatabaseBuilder through a DiaryWriterPresenter, which calls back showAllNoteData; that method
 * refills noteDataList, the same list object the ListAdapter holds, so every sort and trash works
 * on that one list. onResume runs the cycle each time the screen returns: it applies colors,
 * reloads the notes, then shows the native ad. Native ads use two slots per provider shown in
 * turn, and EventBus load events retry or swap slots while the activity is started; leaving goes
 * through onBackPressedFun, which picks an interstitial path from stored settings, locks the UI
 * and finishes after a delay.
 */
package com.valrebex.with.lock.myjournal.notepad.views.activities.DiaryWriterActivity

import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.SearchView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.ActionBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valrebex.with.lock.myjournal.notepad.Ads.FacebookNativeAd
import com.valrebex.with.lock.myjournal.notepad.Database.DatabaseBuilder
import com.valrebex.with.lock.myjournal.notepad.Database.Note
import com.valrebex.with.lock.myjournal.notepad.R
import com.valrebex.with.lock.myjournal.notepad.adapters.ListAdapter
import com.valrebex.with.lock.myjournal.notepad.interfaces.CellClickListener
import com.valrebex.with.lock.myjournal.notepad.interfaces.LongClickListener
import com.valrebex.with.lock.myjournal.notepad.models.NoteModel
import com.valrebex.with.lock.myjournal.notepad.utils.AdLoadStatus
import com.valrebex.with.lock.myjournal.notepad.utils.InterstitalAdsSplash_New
import com.valrebex.with.lock.myjournal.notepad.utils.SharedPref
import com.valrebex.with.lock.myjournal.notepad.utils.UtilsDiary
import com.valrebex.with.lock.myjournal.notepad.views.activities.AdmobNativeAd
import com.valrebex.with.lock.myjournal.notepad.views.activities.BaseActivity.BaseActivity
import com.valrebex.with.lock.myjournal.notepad.views.activities.WriteNote.WriteNote
import com.valrebex.with.lock.myjournal.notepad.views.activities.checkList.CheckListActivity
import com.facebook.ads.AdOptionsView
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdLayout
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.File
import java.io.FileOutputStream
import java.util.Calendar
import java.util.Collections
import java.util.Comparator

import kotlinx.android.synthetic.main.activity_diary_writer.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the view for DiaryWriterPresenter and as both row listeners for its own ListAdapter,
 * which receives this activity twice in onCreate.
 */
class DiaryWriterActivity : BaseActivity(), CellClickListener,DiaryWriterContract.View, LongClickListener {

    /**
     * Settings store read for colors, the paid flag, ad switches and the back delay; it is set in
     * onCreate, and most uses assert it non-null, so it must exist before onResume runs.
     */
    var sharedPref : SharedPref? = null

    var cal = Calendar.getInstance()

    /**
     * The single list the adapter displays; it is cleared and refilled in place rather than
     * replaced, so the adapter keeps seeing the same object.
     */
    var noteDataList : ArrayList<NoteModel> = ArrayList()

    /**
     * One-shot flag: sortLatestFirst sets it, and the next showAllNoteData consumes and resets it,
     * so only the load that sortLatestFirst triggers is reversed.
     */
    private var reverseOnLoad = false

    var adapter  : ListAdapter? = null

    /**
     * Replaced by a new DiaryWriterPresenter on each fetch or trash, each one bound to this view.
     */
    public var presenter  : DiaryWriterPresenter? = null

    /**
     * Becomes true once a native ad is shown or a load failure has been handled; while it is
     * false, onEvent still calls showNativeAd when an ad finishes loading.
     */
    var addStatus : Boolean? = false
    /**
     * Records which provider showNativeAd chose: "fb", "ad" or "no".
     */
    var selectedNative : String? = null

    /**
     * The com.facebook.ads ad currently shown, if any; together with unifiedNativeAd it decides
     * whether the ad box may reappear after search loses focus.
     */
    var nativeAd: NativeAd? = null
    var nativeAdLayout: NativeAdLayout? = null
    var adView: ConstraintLayout? = null

    /**
     * Interstitial helper created in onCreate; every back path checks it before scheduling an ad.
     */
    private var adss : InterstitalAdsSplash_New? = null
    /**
     * The AdMob ad currently shown, if any.
     */
    var unifiedNativeAd: UnifiedNativeAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before the synthetic view properties below are touched.
        setContentView(R.layout.activity_diary_writer)

        sharedPref = SharedPref(applicationContext)

        // The action bar and listeners are wired before the adapter exists; the search listener
        // reaches the adapter through a null-safe call and the sort actions only run on a later
        // click, so this order works.
        setSetting()
        clickListeners()

        list_recycler_view.layoutManager = LinearLayoutManager(applicationContext)
        // The adapter is handed noteDataList itself, so in-place changes followed by updateUsers
        // or notifyDataSetChanged show on screen; the list stays empty until onResume loads it.
        adapter = ListAdapter(applicationContext, noteDataList,this,this)

        list_recycler_view.adapter = adapter

        adss = InterstitalAdsSplash_New()

    }

    //sort latest first
    fun sortLatestFirst(){

        // lis is the same list object as noteDataList. The list is reloaded in database order
        // (oldest first) and reversed once when it arrives, so the result is latest first
        // whatever order was current.
        val lis = noteDataList
        reverseOnLoad = true
        fetchNoteList()
        // updateUsers here shows the list as it stood before the reload; the reversed order
        // appears when showAllNoteData refills the contents.
        adapter!!.updateUsers(lis)
    }
    //sort oldest first
    fun sortOldestFirst(){
        // Reloads without setting reverseOnLoad, so the list keeps the order the presenter
        // delivers.
        fetchNoteList()
    }
    //sort alphabatically
    fun sortAlphabatically(){
        val lis  = noteDataList
        // Sorts in place by title, ignoring case, so "banana", "Apple", "cherry" become "Apple",
        // "banana", "cherry". The order lasts only until the next fetch, which onResume does every
        // time the screen returns.
        Collections.sort(noteDataList, Comparator { o1, o2 -> o1.getNoteTitle().compareTo(o2.getNoteTitle(), true)})

        adapter!!.updateUsers(lis)

    }

    fun setSetting(){
        // Only the custom view is shown in the action bar, so the title comes from bar_title
        // rather than the activity label.
        supportActionBar?.apply {
            displayOptions = ActionBar.DISPLAY_SHOW_CUSTOM
        }
        bar_title.text = getString(R.string.diary_notes)
    }

    fun clickListeners(){


        back_arrow.setOnClickListener {
            onBackPressedFun()
        }

        note_search.setOnQueryTextListener(object : SearchView.OnQueryTextListener{

            override fun onQueryTextChange(newText: String): Boolean {
                // Each keystroke hands the text to the adapter's filter; returning false leaves
                // the SearchView's own handling in place.
                adapter?.filter?.filter(newText)
                return false
            }

            // Submitting adds nothing, since filtering already ran on every change.
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }


        })

        // The native ad is hidden while searching. It comes back only if one was shown.
        note_search.setOnQueryTextFocusChangeListener(object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if(hasFocus){
                    native_ad_const.visibility = View.GONE
                }else{
                    // addStatus alone is not enough, because it is also set on load failures; a
                    // stored ad object must exist too.
                    if(addStatus!! && (nativeAd != null || unifiedNativeAd != null)){
                        native_ad_const.visibility = View.VISIBLE
                    }
                }
            }
        })

        fabBtn.setOnClickListener {
            // Collapses the search field first, then toggles the new-note chooser open or shut.
            note_search.isIconified = true
            if(popup_const.visibility == View.VISIBLE){
                popup_const.visibility = View.GONE
            }
            else{
                popup_const.visibility = View.VISIBLE
            }
        }

        btn_checklist.setOnClickListener {
            popup_const.visibility = View.GONE

            val i = Intent(baseContext, CheckListActivity::class.java)
            // isNewNote true tells the editor to start blank; opening an existing note passes
            // false with a "selectedNote" JSON extra instead.
            i.putExtra("isNewNote",true)
            startActivity(i)
        }

        btn_text.setOnClickListener {
            popup_const.visibility = View.GONE

            val i = Intent(baseContext, WriteNote::class.java)
            i.putExtra("isNewNote",true)
            startActivity(i)
        }

        iv_sort.setOnClickListener {
            val popup = PopupMenu(this, iv_sort)
            popup.menuInflater.inflate(R.menu.sort_popup, popup.menu)
            popup.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
                override fun onMenuItemClick(item: MenuItem): Boolean {
                    when (item.itemId) {
                        R.id.menu_sort_latest_first -> sortLatestFirst()
                        R.id.menu_sort_oldest_first ->  sortOldestFirst()
                        R.id.menu_sort_alpha ->  sortAlphabatically()
                    }
                    return true
                }
            })
            popup.show()
        }

        val simpleItemTouchCallback: ItemTouchHelper.SimpleCallback = object :
            ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {
            // Only reached by drag moves, which the zero drag flags disable.
            override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,target: RecyclerView.ViewHolder): Boolean {
                Log.d("hello","dd")
                return true
            }
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

                // The adapter position matches an index in noteDataList because the adapter shows
                // that list directly; a missing position (-1) makes get throw inside moveToTrash's
                // catch, and nothing is removed.
                val position = viewHolder.adapterPosition
                moveToTrash(position)
                val toast: Toast = Toast.makeText(applicationContext, "Moved to Trash", Toast.LENGTH_SHORT)
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0)
                toast.show()

            }
        }

        ItemTouchHelper(simpleItemTouchCallback).attachToRecyclerView(list_recycler_view)
    }

    /**
     * Removes the note from the list first, then marks it trashed by id in the main database, then
     * in the backup database if the backup file exists. Any exception, such as an out-of-range
     * position or a null id, is caught and printed; steps after the failing one are skipped, but a
     * removal already made stays on screen.
     */
    fun moveToTrash(positon : Int){

        try {
            val note = noteDataList.get(positon)
            noteDataList.removeAt(positon)
            adapter?.notifyDataSetChanged()

            val db = DatabaseBuilder.getInstance(applicationContext)
            presenter = DiaryWriterPresenter(this)
            presenter!!.moveNoteToTrash(db,note.getId()!!)

            //backup
            val path :String = Environment.getExternalStorageDirectory().toString()
            // The backup database is only touched when this file is present under external
            // storage; otherwise only the main copy is trashed.
            val backupDatabaseFil = File(path + "/Maximus/BackupDiary/backup-diary-database" )

            if(backupDatabaseFil.exists()){
                // This db is the backup instance and hides the outer main one inside this block.
                val db = DatabaseBuilder.getBackupInstance(applicationContext,backupDatabaseFil)
                presenter!!.moveNoteToTrashInBackup(db,note.getId()!!)
            }

        }catch (e: Exception){
            e.printStackTrace()
        }

    }

    override fun showAllNoteData(noteList: List<Note>) {
        // Views may only be touched on the UI thread, so the whole rebuild runs there whatever
        // thread the presenter calls from.
        runOnUiThread {
            noteDataList.clear()
            for (note in noteList) {
                // Trashed notes stay in the database but are left out of the list.
                if(!note.isTrashed()){
                    // The stored date is split on "/" into three parts, passed as day, month and
                    // year, the same fields shareText prints; a date with fewer than two slashes
                    // makes date[1] or date[2] throw, as does a null id at getId()!!.
                    val date = note.getDate().split("/")
                    val noteModel = NoteModel(note.getId()!!,note.getType(),note.getNoteTitle(),note.getNoteContent(),
                        note.getImageList(),note.getCheckList(),date[0],date[1],date[2])
                    noteDataList.add(noteModel)
                }
            }
            // Reversing after the filter means trashed notes never take part; the flag is reset so
            // later loads keep their delivered order.
            if(reverseOnLoad){
                Collections.reverse(noteDataList)
                reverseOnLoad = false
            }
            adapter?.updateUsers(noteDataList)
            // An empty result, including one where every note is trashed, shows the placeholder
            // instead of a blank list.
            if(noteDataList.size == 0){
                empty_placeholder_lo.visibility = View.VISIBLE
            }else{
                empty_placeholder_lo.visibility = View.GONE
            }
        }
    }

    private fun goToWriteNoteActivity(noteModel: NoteModel){
        val gson = Gson()
        // The note travels as a Gson JSON string under "selectedNote", so the editor must parse it
        // back into a NoteModel; isNewNote false marks an edit.
        val json = gson.toJson(noteModel, object : TypeToken<NoteModel>() {}.type)
        val i = Intent(applicationContext, WriteNote::class.java)
        i.putExtra("selectedNote",json)
        i.putExtra("isNewNote",false)
        startActivity(i)
    }

    private fun goToCheckListActivity(note : NoteModel){
        val gson = Gson()
        // Same JSON handoff as goToWriteNoteActivity, aimed at the checklist editor.
        val json = gson.toJson(note,object : TypeToken<NoteModel>() {}.type)

        val i = Intent(applicationContext, CheckListActivity::class.java)
        i.putExtra("selectedNote",json)
        i.putExtra("isNewNote",false)
        startActivity(i)
    }

    override fun onResume() {
        super.onResume()

        // The color is read again on each resume so a change made elsewhere applies on return;
        // both calls assert the stored value is non-null.
        diary_root?.setBackgroundColor(sharedPref?.getBgColor()!!)
        window.statusBarColor = sharedPref!!.getBgColor()!!

        note_search.isIconified = true

        // Undoes notclickables in case the screen was locked while an interstitial was pending,
        // then reloads the notes and retries the native ad.
        clickables()
        fetchNoteList()

        showNativeAd()

    }

    private fun clickables() {
        // Mirror of notclickables: it hides the loading overlay and re-enables every control that
        // notclickables disables, so the two lists must be changed together.
        loading_root.visibility = View.GONE
        constloademailwriter.visibility = View.GONE
        note_search.isClickable = true
        note_search.isEnabled = true
        back_arrow.isClickable = true
        iv_sort.isClickable = true
        popup_const.isClickable = true
        fabBtn.isClickable = true
        app_bar_include.isClickable = true
        app_bar_include.isEnabled = true
    }

    fun fetchNoteList(){
        // Each fetch builds a fresh presenter; the result comes back through showAllNoteData, not
        // through a return value.
        val db = DatabaseBuilder.getInstance(applicationContext)
        presenter = DiaryWriterPresenter(this)
        presenter!!.getAllNoteDatFromDatabase(db)
        Log.d("hello","dd")
    }

    /**
     * The system back key and the on-screen back arrow both go through onBackPressedFun.
     */
    override fun onBackPressed() {
        onBackPressedFun()
    }

    private fun onBackPressedFun() {
        // Paid users leave at once. Otherwise two stored strings choose the path: "true"/"false"
        // runs showInterstitialAdmob, "false"/"true" runs showInterstitialFb, "true"/"true" runs
        // mediationFun, "pfb"/"pfb" runs mediationFunFb, and any other pair leaves without an ad.
        // Each ad path first locks the screen with notclickables.
        if (!sharedPref!!.isBillPayed()) {
            if (sharedPref!!.getDiaryWriterActInter().equals("true") && sharedPref!!.getDiaryWriterActInterFb()
                    .equals("false")
            ) {
                notclickables()
                showInterstitialAdmob()
            } else if (sharedPref!!.getDiaryWriterActInter()
                    .equals("false") && sharedPref!!.getDiaryWriterActInterFb()
                    .equals("true")
            ) {
                notclickables()
                showInterstitialFb()
            } else if (sharedPref!!.getDiaryWriterActInter()
                    .equals("true") && sharedPref!!.getDiaryWriterActInterFb()
                    .equals("true")
            ) {
                notclickables()
                mediationFun()
            }  else if (sharedPref!!.getDiaryWriterActInter()
                    .equals("pfb") && sharedPref!!.getDiaryWriterActInterFb()
                    .equals("pfb")
            ) {
                notclickables()
                mediationFunFb()
            }else if (sharedPref!!.getDiaryWriterActInter()
                    .equals("false") && sharedPref!!.getDiaryWriterActInterFb()
                    .equals("false")
            ) {
                super.onBackPressed()
            } else {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    /**
     * After a delay of getProgChecklist milliseconds (a stored 1500 waits 1.5 seconds), the
     * activity finishes and fb_adShowCloseOnly runs, followed by adMobShowCloseOnly only when
     * UtilsDiary.adShowed_fb is true. Without the helper the activity leaves at once.
     */
    private fun mediationFunFb() {
        if (adss != null) {
            loading_root.visibility = View.VISIBLE
            constloademailwriter.visibility = View.VISIBLE
            val handler = Handler()
            handler.postDelayed({
                // finish() is called before the show call, which is still handed this activity as
                // its context.
                finish()
                adss!!.fb_adShowCloseOnly(this@DiaryWriterActivity)
                if (UtilsDiary.adShowed_fb == true) {
                    adss!!.adMobShowCloseOnly(this@DiaryWriterActivity)
                }
            }, sharedPref!!.getProgChecklist().toLong())
        }
        else{
            super.onBackPressed()
        }
    }

    /**
     * Reverse order of mediationFunFb: adMobShowCloseOnly runs first, and fb_adShowCloseOnly
     * follows only if UtilsDiary.adShowed is true, after the same getProgChecklist delay.
     */
    private fun mediationFun() {
        if (adss != null) {
            loading_root.visibility = View.VISIBLE
            constloademailwriter.visibility = View.VISIBLE
            val handler = Handler()
            handler.postDelayed({
                finish()

                    adss!!.adMobShowCloseOnly(this@DiaryWriterActivity);
                    if (UtilsDiary.adShowed == true) {
                        adss!!.fb_adShowCloseOnly(this@DiaryWriterActivity);
                    }
            }, sharedPref!!.getProgChecklist().toLong())
        }else{
            super.onBackPressed()
        }
    }

    /**
     * Single-provider path: overlay, the getProgChecklist delay, finish, then fb_adShowCloseOnly.
     */
    fun showInterstitialFb() {
        if (adss != null) {
            loading_root.visibility = View.VISIBLE
            constloademailwriter.visibility = View.VISIBLE
            val handler = Handler()
            handler.postDelayed({
                finish()
                adss!!.fb_adShowCloseOnly(this@DiaryWriterActivity);
            }, sharedPref!!.getProgChecklist().toLong())
        }else{
            super.onBackPressed()
        }
    }

    /**
     * Same steps as showInterstitialFb but with adMobShowCloseOnly; when the helper is missing it
     * calls finish() directly rather than the base back handling.
     */
    fun showInterstitialAdmob() {
        if (adss != null) {
            loading_root.visibility = View.VISIBLE
            constloademailwriter.visibility = View.VISIBLE
            val handler = Handler()
            handler.postDelayed({
                finish()
                if (adss != null) {
                    adss!!.adMobShowCloseOnly(this@DiaryWriterActivity)
                }
            }, sharedPref!!.getProgChecklist().toLong())
        }else{
            finish()
        }
    }

    /**
     * Shows the loading overlay and disables search, back, sort, the popup, the add button and the
     * app bar, so nothing can be started during the interstitial delay; clickables reverses it.
     */
    fun notclickables(){
        loading_root.visibility = View.VISIBLE
        constloademailwriter.visibility = View.VISIBLE
        note_search.isClickable = false
        note_search.isEnabled = false
        back_arrow.isClickable = false
        iv_sort.isClickable = false
        popup_const.isClickable = false
        fabBtn.isClickable = false
        app_bar_include.isClickable = false
        app_bar_include.isEnabled = false
    }

    /**
     * A row opens the editor matching its type; a type other than "simpleNote" or "checkListNote"
     * is ignored.
     */
    override fun onCellClickListener(data: NoteModel) {
        if(data.getNoteType().equals("simpleNote")){
            goToWriteNoteActivity(data)
        }else if(data.getNoteType().equals("checkListNote")){
            goToCheckListActivity(data)
        }
    }

    /**
     * The menu is anchored to the first view with id option_btn that findViewById finds in this
     * activity's hierarchy.
     */
    fun openPopup(note : NoteModel, positon: Int){
            //creating a popup menu
            val popup = PopupMenu(this, findViewById<ImageView>(R.id.option_btn))
            //inflating menu from xml resource
            popup.menuInflater.inflate(R.menu.share_delete_menu, popup.menu)
            //adding click listener
            popup.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
                override fun onMenuItemClick(item: MenuItem): Boolean {
                     // The choice is made by the item title: "Share" shares the note, and any
                     // other item moves the note at positon to the trash.
                     if(item.title.equals("Share")){
                        shareText(note)
                    }else{
                        moveToTrash(positon)
                    }
                    return true
                }
            })
            //displaying the popup
            popup.show()
    }

    /**
     * Writes the note to Note.txt in internal storage, overwriting any earlier copy, then offers
     * it to other apps through a FileProvider content URI with read permission granted to the
     * receiver.
     */
    fun shareText(note : NoteModel) {
        val internalStorage = applicationContext.getFilesDir()
        val newFile = File(internalStorage, "Note.txt")
        // The stream is opened outside the try, so a failure to create the file reaches the
        // caller; write errors are caught, and the stream is closed either way.
        val outputStream = FileOutputStream(newFile)
        try {
            // The text reads "Date:<day>-<month>-<year>", then "Title:<title>", then either
            // "Details:<content>" or the raw checklist string with no label.
            var content = "Date:" + note.getDay() + "-" + note.getMonth() + "-" + note.getYear() + "\n"
            content += "Title:" + note.getNoteTitle() + "\n"
            if (note.getNoteType().equals("simpleNote")) {
                content += "Details:" + note.getNoteContent()
            } else {
                content += note.getCheckList()
            }
            outputStream.write(content.toByteArray())
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            outputStream.close()
        }
        val share = Intent(Intent.ACTION_SEND)
        share.type = "*/*"
        share.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // (Optional) Here we're setting the title of the content
        share.putExtra(Intent.EXTRA_SUBJECT, "Sharing file from the Diary with Lock")
        share.putExtra(Intent.EXTRA_TEXT, "This file contain data of one Note")
        // getUriForFile throws if no FileProvider is registered under the package name plus
        // ".provider", or if that provider does not cover the files directory.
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
     * Detaches the ad from any earlier views, replaces the contents of the fb_ad container with a
     * fresh layout, fills in the ad's text and registers the views that respond to clicks. Only
     * the title, call to action, icon and media are registered; the body and social context are
     * shown but not registered.
     */
    private fun inflateAd(nativeAd: NativeAd) {
        nativeAd.unregisterView()
        nativeAdLayout = findViewById(R.id.fb_ad)
        val inflater = LayoutInflater.from(this)
        adView = inflater.inflate(R.layout.loading_fb_native, nativeAdLayout, false) as ConstraintLayout
        nativeAdLayout!!.removeAllViews()
        nativeAdLayout!!.addView(adView)

        // Add the AdOptionsView
        val adChoicesContainer : View = findViewById(R.id.ad_choices_container)
        // The ad choices view is rebuilt after its container is cleared, so repeated calls do not
        // stack copies.
        val adOptionsView = AdOptionsView(this, nativeAd, nativeAdLayout)
        adChoicesContainer as (LinearLayout)
        adChoicesContainer.removeAllViews()
        adChoicesContainer.addView(adOptionsView, 0)

        // Create native UI using the ad metadata.
        val nativeAdIcon: MediaView = adView!!.findViewById(R.id.native_ad_icon)
        val nativeAdTitle: TextView = adView!!.findViewById(R.id.native_ad_title)
        val nativeAdMedia: MediaView = adView!!.findViewById(R.id.native_ad_media)
        val nativeAdSocialContext: TextView = adView!!.findViewById(R.id.native_ad_social_context)
        val nativeAdBody: TextView = adView!!.findViewById(R.id.native_ad_body)
        val sponsoredLabel: TextView = adView!!.findViewById(R.id.native_ad_sponsored_label)
        val nativeAdCallToAction: Button = adView!!.findViewById(R.id.native_ad_call_to_action)

        // Set the Text.
        nativeAdTitle.text = nativeAd.advertiserName
        nativeAdBody.text = nativeAd.adBodyText
        nativeAdSocialContext.text = nativeAd.adSocialContext
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.visibility = if (nativeAd.hasCallToAction()) View.VISIBLE else View.INVISIBLE
        nativeAdCallToAction.text = nativeAd.adCallToAction
        sponsoredLabel.text = nativeAd.sponsoredTranslation

        // Create a list of clickable views
        val clickableViews: MutableList<View> = ArrayList()
        clickableViews.add(nativeAdTitle)
        clickableViews.add(nativeAdCallToAction)
        clickableViews.add(nativeAdIcon)
        clickableViews.add(nativeAdMedia)

        // Register the clickable views to listen for clicks.
        nativeAd.registerViewForInteraction(
            adView, nativeAdMedia, nativeAdIcon, clickableViews
        )
    }

    /**
     * Shows slot 1 if it has loaded, and at once starts loading slot 2 for next time. If slot 1
     * failed, slot 2 is requested and the ad box hidden. If it is still loading, nothing changes
     * and the loading indicator stays until an AdLoadStatus event calls showNativeAd again.
     */
    private fun showFacebookNative1(){
        if(FacebookNativeAd.nativeAd1 != null){
            addStatus = true
            FacebookNativeAd.loadNativeFacebookAd2(this)

            nativeAd = FacebookNativeAd.nativeAd1
            inflateAd(nativeAd!!)

            tv_ad_loading.visibility = View.INVISIBLE
            pb_ad_loading!!.visibility = View.INVISIBLE

            // The media view exists here because inflateAd has just added it, so the unchecked
            // lookups in makeNonClickAbleFB find their views.
            if (findViewById<MediaView?>(R.id.native_ad_media) != null) {
                makeNonClickAbleFB()
            }
        }
        else if(FacebookNativeAd.adStatus1.equals("failed")){

            FacebookNativeAd.loadNativeFacebookAd2(this)
            hideNativeAnim()

        }else{
            Log.d("ddd","dd")
        }
    }

    /**
     * Mirror of showFacebookNative1 with the slots swapped: it shows slot 2 and preloads slot 1.
     */
    private fun showFacebookNative2(){
        if(FacebookNativeAd.nativeAd2 != null){
            addStatus = true
            FacebookNativeAd.loadNativeFacebookAd1(this)

            nativeAd = FacebookNativeAd.nativeAd2
            inflateAd(nativeAd!!)

            tv_ad_loading.visibility = View.INVISIBLE
            pb_ad_loading!!.visibility = View.INVISIBLE

            if (findViewById<MediaView?>(R.id.native_ad_media) != null) {
                makeNonClickAbleFB()
            }
        }
        else if(FacebookNativeAd.adStatus2.equals("failed")){
            hideNativeAnim()
            FacebookNativeAd.loadNativeFacebookAd1(this)

        }else{
            Log.d("ddd","dd")
        }
    }


    /**
     * Only acts when the AdMob media view is present; it then makes its media, headline, body and
     * icon views non-clickable.
     */
    fun makeNonClickAbleAD(){

        if (findViewById<com.google.android.gms.ads.formats.MediaView?>(R.id.ad_media) != null) {
            //admob
            findViewById<com.google.android.gms.ads.formats.MediaView>(R.id.ad_media).isClickable = false
            findViewById<TextView>(R.id.ad_headline).isClickable = false
            findViewById<TextView>(R.id.ad_body).isClickable = false
            findViewById<ImageView>(R.id.ad_icon).isClickable = false
        }

    }

    /**
     * Unlike makeNonClickAbleAD, this does no presence check, so callers test for native_ad_media
     * first.
     */
    fun makeNonClickAbleFB(){

        //facebook
        findViewById<MediaView>(R.id.native_ad_media).isClickable = false
        findViewById<TextView>(R.id.native_ad_social_context).isClickable = false
        findViewById<TextView>(R.id.native_ad_body).isClickable = false
        findViewById<MediaView>(R.id.native_ad_icon).isClickable = false

    }

    /**
     * Hides the whole ad box, not just the loading indicator.
     */
    fun hideNativeAnim(){
        tv_ad_loading.visibility = View.GONE
        pb_ad_loading.visibility = View.GONE
        native_ad_const.visibility = View.GONE

    }


    /**
     * An ad shows only when exactly one of the two stored provider switches is "true"; any other
     * pair, or a paid user, hides the box. Within a provider the shared selectedAd value picks
     * slot "ad1" or "ad2"; any other value shows nothing but still records the provider in
     * selectedNative.
     */
    fun showNativeAd(){

        if(!sharedPref!!.isBillPayed()){

            if (sharedPref!!.getDiaryWriterActivityNativeAdStatusFB().equals("true") && sharedPref!!.getDiaryWriterActivityNativeAdStatusAD().equals("false")) {
                if(FacebookNativeAd.selectedAd == "ad1"){
                    showFacebookNative1()
                }
                else if(FacebookNativeAd.selectedAd == "ad2"){
                    showFacebookNative2()
                }
                selectedNative = "fb"
            }
            else if (sharedPref!!.getDiaryWriterActivityNativeAdStatusFB().equals("false") && sharedPref!!.getDiaryWriterActivityNativeAdStatusAD().equals("true")) {
                if(AdmobNativeAd.selectedAd == "ad1"){
                    showAdmobNativeAd1()
                }
                else if(AdmobNativeAd.selectedAd == "ad2"){
                    showAdmobNativeAd2()
                }
                selectedNative = "ad"
            }
            else{
                hideNativeAnim()
                selectedNative = "no"
            }
        }else{
            hideNativeAnim()
            selectedNative = "no"
        }
    }

    /**
     * Same slot pattern as showFacebookNative1 for AdMob: it shows slot 1 and preloads slot 2, or
     * on failure hides the box and requests slot 2. Here the failure branch also sets addStatus,
     * so later load events no longer call showNativeAd.
     */
    fun showAdmobNativeAd1(){

        if(AdmobNativeAd.nativeAd1 != null){

            addStatus = true

            AdmobNativeAd.loadAdId2(this)

            unifiedNativeAd = AdmobNativeAd.nativeAd1
            // Inflated with no parent, then added to the admob_ad container after its old children
            // are removed, so the container holds just this ad view.
            val adView = layoutInflater.inflate(R.layout.layout_screen_admob_native, null) as UnifiedNativeAdView

            populateUnifiedNativeAdView(unifiedNativeAd, adView)
            findViewById<FrameLayout>(R.id.admob_ad).removeAllViews()
            findViewById<FrameLayout>(R.id.admob_ad).addView(adView)

            tv_ad_loading.visibility = View.GONE
            pb_ad_loading.visibility = View.GONE
        }
        else if(AdmobNativeAd.adStatus1.equals("failed")){
            hideNativeAnim()
            addStatus = true
            AdmobNativeAd.loadAdId2(this)
        }else{
            Log.d("ddd","dd")
        }

    }

    /**
     * Mirror of showAdmobNativeAd1 with the slots swapped.
     */
    fun showAdmobNativeAd2(){

        if(AdmobNativeAd.nativeAd2 != null) {
            addStatus = true
            AdmobNativeAd.loadAdId1(this)

            unifiedNativeAd = AdmobNativeAd.nativeAd2
            val adView = layoutInflater.inflate(R.layout.layout_screen_admob_native, null) as UnifiedNativeAdView

            populateUnifiedNativeAdView(unifiedNativeAd, adView)
            findViewById<FrameLayout>(R.id.admob_ad).removeAllViews()
            findViewById<FrameLayout>(R.id.admob_ad).addView(adView)

            tv_ad_loading.visibility = View.GONE
            pb_ad_loading.visibility = View.GONE

        }
        else if(AdmobNativeAd.adStatus2.equals("failed")){
            hideNativeAnim()
            addStatus = true
            AdmobNativeAd.loadAdId1(this)
        }else{
            Log.d("ddd","dd")
        }

    }

    /**
     * Delivered on the main thread, and only between onStart and onStop. A load success retries
     * showNativeAd while no ad is up yet. A failure hides the box if nothing was shown, sets
     * addStatus so later successes are ignored, and asks for the other slot.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(adloadStatus: AdLoadStatus) {

        if(adloadStatus.isLoaded()!!){
            if(!addStatus!!){
                showNativeAd()
            }
        }else{
            if(!addStatus!!){
                hideNativeAnim()
            }

            addStatus = true
            // For example, a failed ("fb", "id1") event leads to loadNativeFacebookAd2.
            loadNewNativeAd(adloadStatus.getIdType(), adloadStatus.getIdNumber())
        }
    }

    /**
     * Loads the slot opposite the one named: "id1" gives slot 2, and any other id gives slot 1. A
     * type other than "fb" or "ad" does nothing.
     */
    fun loadNewNativeAd(type: String, idNumber: String){

        if(type.equals("fb")) {

            if(idNumber.equals("id1")){
                FacebookNativeAd.loadNativeFacebookAd2(applicationContext)
            }else{
                FacebookNativeAd.loadNativeFacebookAd1(applicationContext)
            }

        }else if(type.equals("ad")) {
            if (idNumber.equals("id1")) {
                AdmobNativeAd.loadAdId2(applicationContext)
            }else{
                AdmobNativeAd.loadAdId1(applicationContext)
            }
        }
    }



    /**
     * Registers the asset views with the UnifiedNativeAdView, then writes the ad's text and icon
     * into separate *_admob views. setNativeAd comes last, so the ad is bound after every asset
     * view is set. A null ad skips the asset filling.
     */
    private fun populateUnifiedNativeAdView(unifiedNativeAd: UnifiedNativeAd?, adView: UnifiedNativeAdView) {

        // Set the media view. Media content will be automatically populated in the media view once
        // adView.setNativeAd() is called.
        val mediaView = adView.findViewById<com.google.android.gms.ads.formats.MediaView>(R.id.ad_media)
        mediaView.setImageScaleType(ImageView.ScaleType.FIT_XY)
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.mediaView = mediaView
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_icon)
        adView.bodyView = adView.findViewById(R.id.ad_body)

        // The headline is guaranteed to be in every UnifiedNativeAd.
        unifiedNativeAd?.let {
            adView.findViewById<TextView>(R.id.ad_headline_admob).setText(unifiedNativeAd.headline)
        }
        // These assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to
        // check before trying to display them.
        if (unifiedNativeAd != null) {
            if (unifiedNativeAd.body == null) {
                adView.bodyView.visibility = View.INVISIBLE
            } else {
                adView.findViewById<TextView>(R.id.ad_body_admob).setText(unifiedNativeAd.getBody())
                adView.bodyView.visibility = View.VISIBLE

            }
            if (unifiedNativeAd.icon == null) {
                adView.iconView.visibility = View.GONE
            } else {
                adView.findViewById<ImageView>(R.id.ad_icon_admob)
                    .setImageDrawable(unifiedNativeAd.icon.drawable)
                adView.iconView.visibility = View.VISIBLE
            }
            // A missing call to action hides the install button; otherwise its text is set.
            if (unifiedNativeAd.callToAction == null) {
                adView.findViewById<Button>(R.id.btn_install1_admob).visibility = View.GONE
            } else {
                adView.findViewById<Button>(R.id.btn_install1_admob).setText(unifiedNativeAd.getCallToAction())
            }
        }
        // Assign native ad object to the native view.
        adView.setNativeAd(unifiedNativeAd)
    }

    override fun onStart() {
        super.onStart()
        // Registration is tied to start and stop so the pair stays balanced, since EventBus throws
        // when the same subscriber registers twice.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this);
    }

    /**
     * Row menu actions from the adapter use the same share and trash paths as the popup and the
     * swipe.
     */
    override fun shareTextClickListener(note: NoteModel) {
        shareText(note)
    }

    override fun moveToTrashclickListener(position: Int) {
        moveToTrash(position)
    }


}
