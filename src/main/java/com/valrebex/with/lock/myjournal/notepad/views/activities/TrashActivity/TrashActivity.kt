/*
 * Shows the notes whose trashed flag is set, and lets the user delete each one for good (by swipe
 * or popup menu) or restore it. Each delete or restore is also applied to a backup database file
 * on external storage when that file exists. On every resume, fetchNoteList asks TrashPresenter
 * for all notes, and the result comes back through showAllData. showAllData fills noteDataList, a
 * list shared with TrashAdapter. A native ad slot is filled from cached Facebook or AdMob ads,
 * chosen by SharedPref flags; AdLoadStatus events on EventBus, received between onStart and
 * onStop, retry or hide that slot. Back navigation always goes through backpressFun, which may
 * show an overlay and then an interstitial after a delay before the activity finishes.
 */
package com.valrebex.with.lock.myjournal.notepad.views.activities.TrashActivity

import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valrebex.with.lock.myjournal.notepad.Ads.FacebookNativeAd
import com.valrebex.with.lock.myjournal.notepad.Database.DatabaseBuilder
import com.valrebex.with.lock.myjournal.notepad.Database.Note
import com.valrebex.with.lock.myjournal.notepad.R
import com.valrebex.with.lock.myjournal.notepad.adapters.TrashAdapter
import com.valrebex.with.lock.myjournal.notepad.interfaces.TrashListeners
import com.valrebex.with.lock.myjournal.notepad.models.NoteModel
import com.valrebex.with.lock.myjournal.notepad.utils.AdLoadStatus
import com.valrebex.with.lock.myjournal.notepad.utils.InterstitalAdsSplash_New
import com.valrebex.with.lock.myjournal.notepad.utils.SharedPref
import com.valrebex.with.lock.myjournal.notepad.utils.UtilsDiary
import com.valrebex.with.lock.myjournal.notepad.views.activities.AdmobNativeAd
import com.valrebex.with.lock.myjournal.notepad.views.activities.BaseActivity.BaseActivity
import com.facebook.ads.AdOptionsView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdLayout
import com.google.android.gms.ads.formats.UnifiedNativeAd

import java.io.File
import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_trash.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements TrashContract.View so the presenter can deliver loaded notes through showAllData, and
 * TrashListeners so the adapter can send delete and restore requests back to this activity.
 */
class TrashActivity : BaseActivity(), TrashContract.View, TrashListeners {
    var unifiedNativeAd: UnifiedNativeAd? = null
    var sharedPref: SharedPref? = null
    var adapter: TrashAdapter? = null
    /**
     * The same list instance is handed to TrashAdapter, so every removal here must be followed by
     * an adapter notify call; the positions passed around this class index into this list.
     */
    var noteDataList: ArrayList<NoteModel> = ArrayList()
    /**
     * Replaced by a new TrashPresenter on every fetch, delete and restore, so no presenter state
     * carries over between those calls.
     */
    var presenter: TrashPresenter? = null
    /**
     * Created in onCreate; the interstitial helpers fall back to a plain back navigation when it
     * is null.
     */
    private var adss: InterstitalAdsSplash_New? = null

    var nativeAd: NativeAd? = null
    var nativeAdLayout: NativeAdLayout? = null
    var adView: ConstraintLayout? = null
    /**
     * Becomes true once the native slot has been filled or given up on; onEvent reads it so that a
     * later load event does not redraw or hide a slot already handled. In the shown code it starts
     * false and is only ever set to true.
     */
    var addStatus: Boolean? = false
    /**
     * Records which native path showNativeAd took: "fb", "ad" or "no".
     */
    var selectedNative: String? = null
    var selectedInter: String? = null
    /**
     * sharedPref must be created before setSetting runs, because setSetting dereferences it with
     * !!.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_trash)
        sharedPref = SharedPref(applicationContext)
        adss = InterstitalAdsSplash_New()



        setSetting()






        trash_recycler_view.layoutManager = LinearLayoutManager(applicationContext)
        adapter = TrashAdapter(applicationContext, noteDataList, this)
        trash_recycler_view.adapter = adapter

        // Drag flags are 0 and swipe flags cover all four directions, so rows cannot be dragged
        // and a swipe in any direction deletes the note permanently.
        val touchHelper = ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {
            override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // The holder's adapter position is used directly as the index into noteDataList.
                val position = viewHolder.adapterPosition
                deleteNote(position)
                Toast.makeText(applicationContext, "Deleted", Toast.LENGTH_SHORT).show()
            }
        })

        touchHelper.attachToRecyclerView(trash_recycler_view)

        // The on-screen back arrow takes the same ad-aware path as the system back button.
        back_arrow.setOnClickListener {
            backpressFun()
        }
        qr_icon.setOnClickListener {
            // Any exception thrown while opening the QR screen is printed and otherwise ignored.
            try {
                UtilsDiary.openQrReference(this)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * The menu is anchored to back_arrow, not to the tapped row. The clicked item is matched by
     * its title "Delete"; any other item restores the note.
     */
    fun openPopup(note: NoteModel, position: Int) {
        val popupMenu = PopupMenu(this, back_arrow)
        popupMenu.menuInflater.inflate(R.menu.trash_menu, popupMenu.menu)

        popupMenu.setOnMenuItemClickListener { item: MenuItem? ->

            if (item?.title == "Delete") {
                deleteNote(position)
            } else {
                // note.id!! throws if the model has no id.
                restoreNote(note.id!!, position)
            }
            true
        }
        popupMenu.show()
    }

    /**
     * Posts the work to the UI thread so that the shared list and the adapter are changed on the
     * main thread.
     */
    override fun showAllData(noteList: List<Note>) {
        runOnUiThread {
            // Clearing first means a reload on each onResume replaces the rows instead of adding
            // duplicates.
            noteDataList.clear()
            for (itemm in noteList) {

                if (itemm.isTrashed) {
                    // The date is expected to hold at least three parts separated by "/". For
                    // example, "a/b/c" gives the parts "a", "b" and "c", which become the last
                    // three constructor arguments. A date with fewer slashes throws at the split
                    // index.
                    val model = NoteModel(itemm.id!!,
                            itemm.type,
                            itemm.noteTitle, itemm.noteContent, itemm.imageList, itemm.checkList, itemm.date.split("/")[0], itemm.date.split("/")[1], itemm.date.split("/")[2])
                    noteDataList.add(model)
                }
            }

            adapter?.updateUsers(noteDataList)
        }
    }

    /**
     * Starts a load only; the rows arrive later through showAllData.
     */
    fun fetchNoteList() {
        val instance = DatabaseBuilder.getInstance(applicationContext)
        presenter = TrashPresenter(this)
        presenter!!.getAllDatFromDatabase(instance)
        Log.d("hello","dd")
    }

    /**
     * Reloads the list every time the screen comes back. It also re-enables the controls that
     * notclickables turned off before an interstitial.
     */
    override fun onResume() {
        super.onResume()
        fetchNoteList()
        showNativeAd()
        clickables()
    }

     /**
      * Works in this order: remove the row, delete the note by id from the main database, delete
      * it from the backup database if the file exists, then delete its image files. An exception
      * at any step, such as a bad position, is caught and printed, and the steps after it are
      * skipped.
      */
     fun deleteNote(positon: Int) {
        try {

            var note: NoteModel
            // The model is read before removeAt so its id and image paths are still available for
            // the steps below.
            note = noteDataList[positon]
            noteDataList.removeAt(positon)
            adapter?.notifyDataSetChanged()

            val instance = DatabaseBuilder.getInstance(applicationContext)
            presenter = TrashPresenter(this)
            presenter!!.deleteNoteFromDatabase(instance, note.id!!)

            val rootAddress = Environment.getExternalStorageDirectory()
                    .toString()

            //***************** Permanent Delete from Backup Database as well *********

            val cacheDatabase = File(
                    rootAddress + "/Maximus/BackupDiary/backup-diary-database"

            )
            // The backup database is opened only when its file already exists; otherwise only the
            // main database is changed.
            if (cacheDatabase.exists()) {
                val anotherInstance = DatabaseBuilder.getBackupInstance(applicationContext, cacheDatabase)
                presenter!!.deleteNoteFromBackupDatabase(anotherInstance, note.id!!)
            }
            //************************** Delete Images of that note *********************************
            val folder = File(
                    rootAddress + "/Maximus/Diary/"
            )

            // Image files are removed only if the folder is a directory. A failure on one path is
            // swallowed, so the loop goes on to the rest.
            if (folder.isDirectory) {
                // addressList!! throws if the model has no image list; the outer catch then stops
                // here, after the database deletes have already been requested.
                for (item in note.addressList!!) {
                    try {
                        if (File(item).exists()) {
                            File(item).delete()
                        }
                    } catch (e: Exception) {

                    }
                }
            }


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * i is the note id used for the database calls, and position is the row index in noteDataList.
     * The row is removed first, the note is restored in the main database, and the restore is
     * repeated in the backup file when that file exists.
     */
    fun restoreNote(i: Int, position: Int) {
        noteDataList.removeAt(position)
        adapter?.notifyItemRemoved(position)
        adapter?.notifyDataSetChanged()

        //***************** Restore in the main Database *********
        val instance = DatabaseBuilder.getInstance(applicationContext)
        presenter = TrashPresenter(this)
        presenter!!.restoreNote(instance, i)

        //***************** Restore from Backup Database as well *********
        val rootAddress = Environment.getExternalStorageDirectory()
                .toString()

        val cacheDatabase = File(
                rootAddress + "/Maximus/BackupDiary/backup-diary-database"
        )


        if (cacheDatabase.exists()) {

            val anotherInstance = DatabaseBuilder.getBackupInstance(applicationContext, cacheDatabase)
            presenter!!.restoreNoteInBackup(anotherInstance, i)
        }

    }

    /**
     * Applies the saved background colour to the root view and the status bar, sets the title, and
     * adds a vertical divider. It also hides the QR icon when the stored flag says so.
     */
    fun setSetting() {

        val colorInInteger = sharedPref?.bgColor
        val bg1: ConstraintLayout? = findViewById(R.id.trash_root)

        // colorInInteger!! throws if sharedPref is null, which is why onCreate assigns sharedPref
        // before calling this method.
        bg1?.setBackgroundColor(colorInInteger!!)


        activity_title.text = getString(R.string.trash)

        window.statusBarColor = sharedPref!!.bgColor




        val mDividerItemDecoration = DividerItemDecoration(applicationContext, DividerItemDecoration.VERTICAL)
        trash_recycler_view.addItemDecoration(mDividerItemDecoration)

        // The flag is a string compared with "false"; any other value leaves the icon visible.
        if (sharedPref!!.qrIconStatus == "false") {
            qr_icon.visibility = View.GONE
        }


    }


    /**
     * Turns off clicks on the media, headline, body and icon of the AdMob native layout.
     */
    fun makeNonClickAbleAD() {

        ad_media.isClickable = false
        ad_headline.isClickable = false
        ad_body.isClickable = false
        ad_icon.isClickable = false
    }


    /**
     * Turns off clicks on the media, social context, body and icon of the Facebook native layout.
     */
    fun makeNonClickAbleFB() {


        native_ad_media.isClickable = false
        native_ad_social_context.isClickable = false
        native_ad_body.isClickable = false
        native_ad_icon.isClickable = false
    }


    /**
     * Unregisters the ad from any earlier views and removes the previously inflated adView from
     * the container. It then inflates a fresh layout, puts an AdOptionsView at index 0 of the
     * choices container, binds the ad's text, and registers the views that respond to clicks.
     */
    private fun inflateAd(nativeAdd: NativeAd) {
        nativeAdd.unregisterView()

        nativeAdLayout = findViewById(R.id.native_ad_container)
        adView?.let { nativeAdLayout!!.removeView(it) }

        val inflater = LayoutInflater.from(this@TrashActivity)
        adView = inflater.inflate(R.layout.loading_fb_native, nativeAdLayout, false) as ConstraintLayout


        nativeAdLayout!!.addView(adView)

// Add the AdOptionsView

        val adChoicesContainer = findViewById<LinearLayout>(R.id.ad_choices_container)
        val adOptionsView = AdOptionsView(this@TrashActivity, nativeAdd, nativeAdLayout)
        adChoicesContainer.removeAllViews()
        adChoicesContainer.addView(adOptionsView, 0)

// Create native UI using the ad metadata.
        val nativeAdMedia = adView!!.findViewById<com.facebook.ads.MediaView>(R.id.native_ad_media)
        val nativeAdTitle = adView!!.findViewById<TextView>(R.id.native_ad_title)
        val nativeAdIcon = adView!!.findViewById<com.facebook.ads.MediaView>(R.id.native_ad_icon)
        val sponsoredLabel = adView!!.findViewById<TextView>(R.id.native_ad_sponsored_label)
        val nativeAdBody = adView!!.findViewById<TextView>(R.id.native_ad_body)
        val nativeAdSocialContext = adView!!.findViewById<TextView>(R.id.native_ad_social_context)
        val nativeAdCallToAction = adView!!.findViewById<Button>(R.id.native_ad_call_to_action)

// Set the Text.
        nativeAdTitle.text = nativeAdd.advertiserName
        nativeAdBody.text = nativeAdd.adBodyText
        nativeAdSocialContext.text = nativeAdd.adSocialContext

        // INVISIBLE keeps the button's space in the layout when the ad has no call to action.
        nativeAdCallToAction.visibility = if (nativeAdd.hasCallToAction()) View.VISIBLE else View.INVISIBLE
        nativeAdCallToAction.text = nativeAdd.adCallToAction
        sponsoredLabel.text = nativeAdd.sponsoredTranslation


        // Create a list of clickable views
        val clickableViews: MutableList<View> = ArrayList()
        // Only the title, call-to-action, icon and media are registered as clickable; the body and
        // social-context text are not.
        clickableViews.add(nativeAdTitle)
        clickableViews.add(nativeAdCallToAction)
        clickableViews.add(nativeAdIcon)
        clickableViews.add(nativeAdMedia)


        // Register the title, CTA button, icon and media to listen for clicks.
        nativeAdd.registerViewForInteraction(
                adView as View,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews)
    }

    override fun onBackPressed() {
        backpressFun()
    }

    /**
     * Paid users always go straight back. Otherwise the two string flags decide: FB "true" with AD
     * "false" shows a Facebook interstitial; "false" with "true" shows AdMob; both "true" tries
     * AdMob first; both "pfb" tries Facebook first. Any other pair ends in a plain back, for
     * example FB "true" with AD "pfb".
     */
    private fun backpressFun() {
        if (!sharedPref!!.isBillPayed) {


            if (sharedPref!!.trashActivityInterAdStatusFB == "true"  ) {
                if (sharedPref!!.trashActivityInterAdStatusAD == "false"  ) {

                    notclickables()
                    showInterstitialFb()
                    return
                }
            }
            if (sharedPref!!.trashActivityInterAdStatusFB == "false" ) {
                if (sharedPref!!.trashActivityInterAdStatusAD == "true"  ) {
                    notclickables()

                    showInterstitialAdmob()
                    return
                }
            }
            if (sharedPref!!.trashActivityInterAdStatusFB == "true" ) {
                if (sharedPref!!.trashActivityInterAdStatusAD == "true"  ) {
                    notclickables()

                    mediationFun()
                    return
                }
            }
            if (sharedPref!!.trashActivityInterAdStatusFB == "pfb" ) {
                if (sharedPref!!.trashActivityInterAdStatusAD  == "pfb" ) {
                    notclickables()

                    mediationFunFb()
                    return
                }
            }
            if (sharedPref!!.trashActivityInterAdStatusFB == "false" ) {
                if (sharedPref!!.trashActivityInterAdStatusAD == "false" ) {
                    super.onBackPressed()
                    return
                }
            }
            super.onBackPressed()


        }else {
            super.onBackPressed()

        }
    }

    /**
     * Disables the back arrow, the QR icon and the list while the loading overlay is shown before
     * an interstitial; clickables in onResume turns them back on.
     */
    private fun notclickables() {
        back_arrow.isClickable = false
        qr_icon.isClickable = false
        trash_recycler_view.isClickable = false
        trash_recycler_view.isEnabled = false
    }

    private fun clickables() {
        back_arrow.isClickable = true
        qr_icon.isClickable = true
        trash_recycler_view.isClickable = true
        trash_recycler_view.isEnabled = true
    }

    /**
     * Shows the loading overlay. After progChecklist milliseconds it finishes the activity, then
     * calls the Facebook interstitial, and also calls AdMob when UtilsDiary.adShowed_fb is true at
     * that point.
     */
    private fun mediationFunFb() {
        if (adss != null) {
            loading_root.visibility = View.VISIBLE
            constloademail.visibility = View.VISIBLE
            val handler = Handler()
            handler.postDelayed(object : Runnable {
                override fun run() {
                    finish()
                    adss!!.fb_adShowCloseOnly(this@TrashActivity)
                    if (UtilsDiary.adShowed_fb) {
                        adss!!.adMobShowCloseOnly(this@TrashActivity)
                    }
                }
            }, sharedPref!!.progChecklist.toLong())
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Shows the overlay, then after progChecklist milliseconds finishes the activity and calls the
     * Facebook interstitial.
     */
    fun showInterstitialFb() {
        if (adss != null) {
            loading_root.visibility = View.VISIBLE
            constloademail.visibility = View.VISIBLE
            val handler = Handler()
            handler.postDelayed(object : Runnable {
                override fun run() {
                    finish()
                    adss!!.fb_adShowCloseOnly(this@TrashActivity)
                }
            }, sharedPref!!.progChecklist.toLong())
        } else {
            super.onBackPressed()
        }
    }

    //used
    private fun mediationFun() {
        // Mirrors mediationFunFb with the order reversed: AdMob first, then Facebook when
        // UtilsDiary.adShowed is true.
        if (adss != null) {
            loading_root.visibility = View.VISIBLE
            constloademail.visibility = View.VISIBLE
            val handler = Handler()
            handler.postDelayed(object : Runnable {
                override fun run() {
                    finish()
                    adss!!.adMobShowCloseOnly(this@TrashActivity)
                    if (UtilsDiary.adShowed) {
                        adss!!.fb_adShowCloseOnly(this@TrashActivity)
                    }
                }
            }, sharedPref!!.progChecklist.toLong())
        } else {
            super.onBackPressed()
        }
    }

    //used
    fun showInterstitialAdmob() {

        // Unlike the other interstitial paths, this one waits progTrash milliseconds instead of
        // progChecklist.
        if (adss != null) {
            loading_root.visibility = View.VISIBLE
            constloademail.visibility = View.VISIBLE
            val handler = Handler()
            handler.postDelayed(object : Runnable {
                override fun run() {
                    finish()
                    if (adss != null) {
                        adss!!.adMobShowCloseOnly(this@TrashActivity)
                    }
                }
            }, sharedPref!!.progTrash.toLong())
        } else {
            super.onBackPressed()
        }
    }


    /**
     * Registers the headline, media, call-to-action, icon and body views with the AdMob ad view,
     * but writes the actual text and icon into the separate views whose ids end in _admob. A
     * missing body makes the body view INVISIBLE, a missing icon makes the icon view GONE, and a
     * missing call to action hides the button.
     */
    private fun populateUnifiedNativeAdView(nativeAd: UnifiedNativeAd?, adView: com.google.android.gms.ads.formats.UnifiedNativeAdView) {
        val mediaView: com.google.android.gms.ads.formats.MediaView = adView.findViewById(R.id.ad_media)
        // FIT_XY stretches the media to fill the view without keeping its aspect ratio.
        mediaView.setImageScaleType(ImageView.ScaleType.FIT_XY)

        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.mediaView = mediaView
        adView.callToActionView = adView.findViewById(R.id.btn_install1)
        adView.iconView = adView.findViewById(R.id.ad_icon)
        adView.bodyView = adView.findViewById(R.id.ad_body)


        if (nativeAd != null) {
            val headlineTextView: TextView = adView.findViewById(R.id.ad_headline_admob)
            headlineTextView.text = nativeAd.headline

        }


        if (nativeAd != null) {
            if (nativeAd.body == null) {


                adView.bodyView!!.visibility = View.INVISIBLE

            } else {
                val headlineTextView: TextView = adView.findViewById(R.id.ad_body_admob)
                headlineTextView.text = nativeAd.body


                adView.bodyView!!.visibility = View.VISIBLE
            }


            if (nativeAd.icon == null) {


                adView.iconView!!.visibility = View.GONE

            } else {
                val ad_icon: ImageView = adView.findViewById(R.id.ad_icon_admob)
                val ad_icon1: com.google.android.gms.ads.formats.NativeAd.Image = nativeAd.icon
                ad_icon.setImageDrawable(ad_icon1.drawable)


                adView.iconView!!.visibility = View.VISIBLE
            }
            if (nativeAd.callToAction == null) {
                val btn_install: Button = adView.findViewById(R.id.btn_install1_admob)
                btn_install.visibility = View.GONE

            } else {
                val btn_install: Button = adView.findViewById(R.id.btn_install1_admob)
                btn_install.text = nativeAd.callToAction
            }
        }
        // Called even when nativeAd is null, after the null checks above have skipped all text
        // binding.
        adView.setNativeAd(nativeAd)
    }


    override fun onStart() {
        super.onStart()
        // Registered here and unregistered in onStop, so onEvent receives events only while the
        // screen is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }


    //used
    private fun showFacebookNative1() {
        if (FacebookNativeAd.nativeAd1 != null) {
            addStatus = true
            FacebookNativeAd.loadNativeFacebookAd2(this)
            nativeAd = FacebookNativeAd.nativeAd1!!
            inflateAd(nativeAd!!)

            tv_ad_loading.visibility = View.INVISIBLE
            pb_ad_loading!!.visibility = View.INVISIBLE
        } else {
            if (FacebookNativeAd.adStatus1 == "failed") {
                Log.d("d", "d")
                hideNativeAnim()
                FacebookNativeAd.loadNativeFacebookAd2(this)
            } else {
                Log.d("ddd", "dd")
            }

        }

    }

    //used
    private fun showFacebookNative2() {
        if (FacebookNativeAd.nativeAd2 != null) {
            addStatus = true
            FacebookNativeAd.loadNativeFacebookAd1(this)
            nativeAd = FacebookNativeAd.nativeAd2!!
            inflateAd(nativeAd!!)
            tv_ad_loading.visibility = View.INVISIBLE
            pb_ad_loading!!.visibility = View.INVISIBLE
        } else {
            if (FacebookNativeAd.adStatus2 == "failed") {
                FacebookNativeAd.loadNativeFacebookAd1(this)
                hideNativeAnim()
            } else {
                Log.d("ddd", "dd")
            }

        }

    }


    //used
    fun hideNativeAnim() {
        tv_ad_loading.visibility = View.GONE
        pb_ad_loading.visibility = View.GONE

        native_ad_const.visibility = View.GONE


    }

    //used
    fun showNativeAd() {
        // Paid users get no native ad. FB "true" with AD "false" uses Facebook, and FB "false"
        // with AD "true" uses AdMob; each picks the ad named by selectedAd ("ad1" or "ad2"). Any
        // other flag pair hides the slot.
        if (!sharedPref!!.isBillPayed) {

            if (sharedPref!!.trashActivityNativeAdStatusFB == "true" ) {
                if (sharedPref!!.trashActivityNativeAdStatusAD == "false"  ) {
                    if (FacebookNativeAd.selectedAd=="ad1") {
                        showFacebookNative1()
                    } else if (FacebookNativeAd.selectedAd=="ad2") {

                        showFacebookNative2()


                    }
                    // Set even when selectedAd matched neither "ad1" nor "ad2" and nothing was
                    // shown.
                    selectedNative = "fb"
                    return
                }
            }
            if (sharedPref!!.trashActivityNativeAdStatusFB == "false" ) {
                if (sharedPref!!.trashActivityNativeAdStatusAD == "true" ) {

                    if (AdmobNativeAd.selectedAd=="ad1") {
                        showAdmobNativeAd1()
                    } else if (AdmobNativeAd.selectedAd=="ad2") {

                        showAdmobNativeAd2()


                    }
                    selectedNative = "ad"
                    return
                }
            }
            hideNativeAnim()
            selectedNative = "no"
        }else{
            hideNativeAnim()
            selectedNative = "no"

        }
    }
    //used
    fun showAdmobNativeAd1() {

        // Same pattern as the Facebook path: use the cached first AdMob ad and preload the second,
        // or give up and preload the second when the first has failed.
        if (AdmobNativeAd.nativeAd1 != null) {
            addStatus = true
            AdmobNativeAd.loadAdId2(this)
            unifiedNativeAd = AdmobNativeAd.nativeAd1
            val adView = layoutInflater.inflate(R.layout.layout_screen_admob_native, null) as com.google.android.gms.ads.formats.UnifiedNativeAdView




            populateUnifiedNativeAdView(unifiedNativeAd, adView)


            // Clearing the frame before adding keeps exactly one ad view in it on repeated
            // resumes.
            findViewById<FrameLayout>(R.id.admob_ad).removeAllViews()
            findViewById<FrameLayout>(R.id.admob_ad).addView(adView)
            tv_ad_loading.visibility = View.GONE
            pb_ad_loading.visibility = View.GONE

        } else {
            if (AdmobNativeAd.adStatus1 == "failed") {
                hideNativeAnim()
                addStatus = true
                AdmobNativeAd.loadAdId2(this)
            } else {
                Log.d("ddd", "dd")
            }

        }

    }

    //used
    fun showAdmobNativeAd2() {

        // Same as showAdmobNativeAd1 with the two ad slots swapped.
        if (AdmobNativeAd.nativeAd2 != null) {
            addStatus = true
            AdmobNativeAd.loadAdId1(this)
            unifiedNativeAd = AdmobNativeAd.nativeAd2
            val adView = layoutInflater.inflate(R.layout.layout_screen_admob_native, null) as com.google.android.gms.ads.formats.UnifiedNativeAdView




            populateUnifiedNativeAdView(unifiedNativeAd, adView)


            findViewById<FrameLayout>(R.id.admob_ad).removeAllViews()
            findViewById<FrameLayout>(R.id.admob_ad).addView(adView)
            tv_ad_loading.visibility = View.GONE
            pb_ad_loading.visibility = View.GONE

        } else {
            if (AdmobNativeAd.adStatus2 == "failed") {
                hideNativeAnim()
                addStatus = true
                AdmobNativeAd.loadAdId1(this)
            } else {
                Log.d("ddd", "dd")
            }

        }

    }


    /**
     * A loaded event retries showNativeAd only if the slot has not yet been filled. A failed event
     * hides an unfilled slot, sets addStatus so later events are ignored, and asks for the other
     * ad id. For example, a failed "fb" "id1" event loads Facebook ad 2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(adloadStatus: AdLoadStatus) {
        if (adloadStatus.isLoaded!!) {
            if (!addStatus!!) {
                showNativeAd()
            }

        } else {
            if (!addStatus!!) {
                hideNativeAnim()
            }
            addStatus = true

            loadNewNativeAd(adloadStatus.idType, adloadStatus.idNumber)

        }
    }


    /**
     * Loads the other id of the same network: "id1" loads ad 2, and any other idNumber loads ad 1.
     * A type other than "fb" or "ad" loads nothing.
     */
    fun loadNewNativeAd(type: String, idNumber: String) {
        if (type == "fb") {
            if (idNumber == "id1") {

                FacebookNativeAd.loadNativeFacebookAd2(applicationContext)
            } else {

                FacebookNativeAd.loadNativeFacebookAd1(applicationContext)
            }
        } else if (type == "ad") {
            if (idNumber == "id1") {

                AdmobNativeAd.loadAdId2(applicationContext)
            } else {

                AdmobNativeAd.loadAdId1(applicationContext)
            }
        }
    }

    /**
     * Adapter callback that goes through the same delete path as a swipe.
     */
    override fun deleteNoteListener(position: Int) {
        deleteNote(position)
    }

    /**
     * Adapter callback; i is the note id and position is the row index.
     */
    override fun restoreNoteListener(i: Int, position: Int) {
        restoreNote(i, position)
    }

}
