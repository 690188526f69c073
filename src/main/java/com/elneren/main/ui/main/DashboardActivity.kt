/*
 * Hosts the diary dashboard: it schedules a daily reminder alarm, sets up the drawer menu and the
 * entry buttons, and decides which ads to load from remote settings and the stored pro flag.
 * Buying the upgrade takes one path. The upgrade button builds a billing client and connects it,
 * queryProductDetails fetches the in-app product, and initPurchase opens the purchase sheet.
 * Results come back through purchasesUpdatedListener to handlePurchase and then savePurchase,
 * which stores the pro flag and restarts the app. The static refreshDashNative callback lets other
 * code redraw the dashboard native ad while this activity is alive.
 */
package com.elneren.main.ui.main

import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.valrebex.with.lock.myjournal.notepad.views.activities.FeedbackActivity
import com.valrebex.with.lock.myjournal.notepad.views.activities.PrivacyPolicy.PrivacyPolicy
import com.valrebex.with.lock.myjournal.notepad.views.activities.WriteNote.WriteNoteContract
import com.valrebex.with.lock.myjournal.notepad.views.activities.WriteNote.WriteNotePresenter
import com.google.android.material.navigation.NavigationView
import com.elneren.ads.loading.AdmobLoadingDialog
import com.elneren.ads.utils.Constants.INTER_DELAY
import com.elneren.database.MaxDatabase
import com.elneren.database.entity.Note
import com.elneren.database.model.CheckListItem
import com.elneren.firebase.config.RemoteDataConfig
import com.elneren.lib.extension.beGone
import com.elneren.lib.extension.beInVisible
import com.elneren.lib.extension.beVisible
import com.elneren.lib.extension.verifyInstallerId
import com.elneren.main.BuildConfig
import com.elneren.main.R
import com.elneren.main.data.models.Diary
import com.elneren.main.data.receivers.AlarmReceiver
import com.elneren.main.data.utils.afterDelay
import com.elneren.main.data.utils.checkIfUserIsPro
import com.elneren.main.data.utils.isNetworkAvailable
import com.elneren.main.data.utils.saveIsProInSharedPreferences
import com.elneren.main.data.utils.showAdLoadingDialog
import com.elneren.main.data.utils.singleClick
import com.elneren.main.data.utils.PrevDataBaseHelper
import com.elneren.main.data.utils.SharedPref
import com.elneren.main.databinding.ActivityDashboardBinding
import com.elneren.main.ui.base.BaseActivity
import com.elneren.main.ui.base.LanguageActivity
import com.elneren.main.ui.bottomsheets.ExitBottomSheet
import com.elneren.main.ui.main.Dashboard.DashboardContract
import com.elneren.main.ui.main.TrashActivity.TrashActivity
import com.elneren.main.ui.main.WriteNote.WriteNote
import com.elneren.main.ui.main.theme.ColorStyleActivity
import com.permissionx.guolindev.PermissionX
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.jsoup.Jsoup
import org.jsoup.nodes.Document

/**
 * Serves as the view for both the dashboard and write-note contracts, so it must implement
 * showAllData and showAllNoteData even though the dashboard draws no note list itself.
 */
class DashboardActivity : BaseActivity<ActivityDashboardBinding>(), DashboardContract.View,
    WriteNoteContract.View {

    /**
     * Built fresh on every upgrade click, so any method that touches it before the first click
     * throws because a lateinit property is read before it is assigned.
     */
    private lateinit var billingClient: BillingClient
    /**
     * Created once in onCreate and reused, so exitAppFun and onResume can test isVisible on the
     * same sheet instance.
     */
    lateinit var exitBottomSheet: ExitBottomSheet
    /**
     * Assigned only by queryProductDetails, just before initPurchase reads it, so initPurchase
     * must never run on its own.
     */
    private lateinit var product: ProductDetails
    var presenter: WriteNotePresenter? = null
    /**
     * Registered in onCreate, which the activity-result API requires before the activity starts;
     * writeNoteActFun and checkListActFun launch through it.
     */
    private lateinit var launcher: ActivityResultLauncher<Intent>
    lateinit var adLoadingDialog: AdmobLoadingDialog


    override fun setBinding(layoutInflater: LayoutInflater): ActivityDashboardBinding {
        return ActivityDashboardBinding.inflate(layoutInflater)
    }

    /**
     * The order matters here: the alarm and ads are set up first, then the click listeners and
     * drawer, and the result launcher is registered last, still inside onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        exitBottomSheet = ExitBottomSheet()
        // A stored language value of "f" is rewritten to "en" before anything else reads the
        // language.
        if (SharedPref(this).language == "f") {
            SharedPref(this).setLanguage("en")
        }
        //alarm manager
        if (Build.VERSION.SDK_INT < 34) {
            setAlarm()
        } else if (!PermissionX.isGranted(
                this@DashboardActivity,
                android.Manifest.permission.SCHEDULE_EXACT_ALARM
            )
        ) {
            val permissionList = listOf(
                android.Manifest.permission.SCHEDULE_EXACT_ALARM
            )
            askPermissions(permissionList, "", true, "") { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    setAlarm()
                }
            }
        } else {
            setAlarm()
        }
        adLoadingDialog = AdmobLoadingDialog(this@DashboardActivity)

        // A caller can ask for an interstitial through the "showInter" extra, and it is shown only
        // if the first cached ad is loaded and the user is not pro. The 500 ms delay leaves the
        // loading dialog on screen first. Setting isAdmobReady to "ready" is what later lets
        // onResume show the second cached interstitial.
        if (!checkIfUserIsPro(this@DashboardActivity)) {
            val showInter = intent.extras?.getBoolean("showInter") ?: false
            if (showInter && admobInters.isAdLoaded1) {
                showAdLoadingDialog(adLoadingDialog)
                afterDelay(500) {
                    admobInters.isAdmobReady = "ready"
                    admobInters.admobInterstitialAd1?.let {
                        admobInters.showAdmobInterAfterCache(
                            this,
                            1,
                            it,
                            isActivityRunning(),
                            { adLoadingDialog.dismiss() },
                            {},
                            { adLoadingDialog.dismiss() }
                        )
                    }
                }
            }
        }

        // Each click builds and connects a new billing client tied to purchasesUpdatedListener.
        // Only an OK setup result goes on to query the product, so a failed setup ends the flow
        // quietly.
        binding.upgradeBtn.setOnClickListener {
            billingClient = BillingClient.newBuilder(this)
                .setListener(purchasesUpdatedListener)
                .enablePendingPurchases()
                .build()

            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        queryProductDetails()
                    }
                }

                override fun onBillingServiceDisconnected() {
                    handleError()
                }
            })
        }
        // The lambda captures this activity and its binding, which is why onDestroy clears it. It
        // redraws the native ad only when dashboard native ads are on, the collapsible banner is
        // off and the user is not pro, so it never competes with the banner.
        refreshDashNative = {
            if (RemoteDataConfig.remoteAdSettings.dashboard_native.value == "on" && !checkIfUserIsPro(
                    this@DashboardActivity
                ) && RemoteDataConfig.remoteAdSettings.collapsible_banner.value == "off"
            ) {
                admobNative.showNativeAd2(
                    layoutInflater,
                    com.elneren.ads.R.layout.admob_native_ad_with_media,
                    binding.nativeAdCard,
                    binding.nativeFrame,
                    {},
                    {}
                )
            }
        }

        /////////////////  ADS  //////////////////////////////

        if (RemoteDataConfig.remoteAdSettings.collapsible_banner.value == "on" && !checkIfUserIsPro(
                this@DashboardActivity
            ) && isNetworkAvailable(this@DashboardActivity) && verifyInstallerId(
                this@DashboardActivity
            )
        ) {
            admobCollapsible.loadAdmobCollapsible(
                this@DashboardActivity,
                binding.adView,
                { beVisible(binding.adView) },
                { beGone(binding.adView) },
                { beGone(binding.adView) },
            ){ if (isNetworkAvailable(this@DashboardActivity)) {

                //screen h /2
                val displayMetrics = DisplayMetrics()
                windowManager.defaultDisplay.getMetrics(displayMetrics)
                val screenHeight = displayMetrics.heightPixels
                val layoutParams = binding.scrollView.layoutParams
                layoutParams.height = screenHeight / 2
                binding.scrollView.layoutParams = layoutParams

            } }
        } else {
            beGone(binding.adView)

            if (RemoteDataConfig.remoteAdSettings.dashboard_native.value == "on" && isNetworkAvailable(
                    this@DashboardActivity
                ) && verifyInstallerId(this@DashboardActivity) && !checkIfUserIsPro(
                    this@DashboardActivity
                )
            ) {

                // The native ad container is made visible before loading starts, and a failed load
                // hides the card again.
                beVisible(binding.nativeAdCard)
                beVisible(binding.nativeFrame)

                admobNative.loadNativeAd2onDemand(
                    activity = this,
                    nativeAdId = RemoteDataConfig.admobAppNativeId,
                    loaded = {
                        admobNative.showNativeAd2(
                            layoutInflater,
                            com.elneren.ads.R.layout.admob_native_ad_with_media,
                            binding.nativeAdCard,
                            binding.nativeFrame,
                            {},
                            {}
                        )
                    },
                    failed = { beGone(binding.nativeAdCard) }
                )
            }
        }

        binding.toolbar.barTitleDash.text = getString(R.string.diary_notes)
        setUpClickListeners(binding)
        navigationFun()
        // moveToBack must run after the layout is inflated, because it reorders the siblings of
        // mainConst.
        moveToBack()
        val navigationView: NavigationView = findViewById(R.id.navigationViewDiary)
        binding.root.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
            }

            // The drawer colors are read again on every open, so a background picked in the theme
            // screen shows up without recreating the activity.
            override fun onDrawerOpened(drawerView: View) {
                logEvent("drawer_opened")
                navigationView.setBackgroundColor(SharedPref(this@DashboardActivity).bgColor)
                val layoutId = SharedPref(this@DashboardActivity).bgColor
                navigationView.setBackgroundColor(layoutId)


                // Light backgrounds get black menu text and dark ones get white, split at a
                // brightness of 0.5. White (1.0) gets black text; pure red (about 0.21) gets white
                // text.
                if (calculateBrightness(layoutId) > 0.5) {
                    setGroupTextColor(navigationView.menu, R.color.black)
                    binding.root.findViewById<TextView>(R.id.diary_txt)
                        .setTextColor(ContextCompat.getColor(this@DashboardActivity, R.color.black))

                } else {
                    setGroupTextColor(navigationView.menu, R.color.white)
                    binding.root.findViewById<TextView>(R.id.diary_txt)
                        .setTextColor(ContextCompat.getColor(this@DashboardActivity, R.color.white))

                }
            }

            override fun onDrawerClosed(drawerView: View) {
                logEvent("drawer_closed")
            }

            override fun onDrawerStateChanged(newState: Int) {}
        })
        // The header icons come from the first header view of the navigation menu, and each one is
        // wrapped in singleClick to block repeated taps.
        val headerView = navigationView.getHeaderView(0)
        val icon1Header = headerView.findViewById<ImageView>(R.id.icon1Header)
        val icon2Header = headerView.findViewById<ImageView>(R.id.icon2)
        val icon3Header = headerView.findViewById<ImageView>(R.id.icon3)

        icon1Header.setOnClickListener {
            singleClick { shareApp() }
        }
        icon2Header.setOnClickListener {
            singleClick { feedbackFun() }
        }
        icon3Header.setOnClickListener {
            singleClick { privacyPolicyFun() }
        }
        launcher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val data: Intent? = result.data
                }
            }

        // The premium icon appears only when the inner-premium flag is on and the user is not pro.
        // Clicking it replays the upgrade button click, so both start the same billing flow.
        binding.toolbar.icPremium.apply {
            if (RemoteDataConfig.remoteAdSettings.inner_premium.value == "on" && !checkIfUserIsPro(
                    this@DashboardActivity
                )
            ) {
                beVisible(this)
                setOnClickListener { singleClick { binding.upgradeBtn.performClick() } }
            } else {
                beInVisible(this)
            }
        }
    }


    /**
     * Schedules a daily wake-up broadcast to AlarmReceiver at 10:30 local time. Request code 0
     * with the same intent resolves to the same PendingIntent, so calling this again replaces the
     * earlier alarm instead of adding another one.
     */
    private fun setAlarm() {
        val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(this, AlarmReceiver::class.java)
        val pendingIntent = PendingIntent.getBroadcast(
            this,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )

        val calendar: Calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()
        calendar[Calendar.HOUR_OF_DAY] = 10 // 24-hour format
        calendar[Calendar.MINUTE] = 30
        calendar[Calendar.SECOND] = 0
        // If 10:30 today has already passed, the first trigger moves to tomorrow. At 11:00 it
        // becomes tomorrow 10:30; at 09:00 it stays today 10:30.
        if (calendar.timeInMillis <= System.currentTimeMillis()) calendar.add(Calendar.DATE, 1)
        alarmManager.setRepeating(
            AlarmManager.RTC_WAKEUP,
            calendar.timeInMillis,
            AlarmManager.INTERVAL_DAY,
            pendingIntent
        )
    }


    /**
     * Asks for the details of the single in-app product named by key. Only the first result is
     * kept, and the purchase flow is started on the UI thread. An empty list does nothing, and any
     * non-OK result goes to handleError.
     */
    internal fun queryProductDetails() {
        // Prepare a list of products you want to retrieve
        val queryProductDetailsParams =
            com.android.billingclient.api.QueryProductDetailsParams.newBuilder()
                .setProductList(
                    arrayListOf(
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(key)
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build()
                    )
                )
                .build()
        // Query the product details
        billingClient.queryProductDetailsAsync(queryProductDetailsParams) { billingResult, productDetailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // Handle the product details
                if (productDetailsList.isNotEmpty()) {
                    product = productDetailsList.first()
                    runOnUiThread {
                        initPurchase()
                    }
                }
            } else {
                handleError()
                // Handle the error
            }
        }
    }

    /**
     * Builds the purchase request from the product stored by queryProductDetails and opens the
     * billing sheet over this activity. The outcome arrives later through
     * purchasesUpdatedListener.
     */
    private fun initPurchase() {
        // Prepare the purchase request
        val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(product)
            .build()
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(productDetailsParams))
            .build()

        // Launch the purchase flow
        billingClient.launchBillingFlow(this, billingFlowParams)

    }

    /////////// purchasing functions ////////
    private val purchasesUpdatedListener =
        PurchasesUpdatedListener { billingResult, purchases ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                // Each purchase that comes back is handled separately, so a batch of several
                // purchases can call savePurchase more than once.
                for (purchase in purchases) {
                    handlePurchase(purchase)
                }
            } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
                handleError()
            } else {
                handleError()
            }
        }

    /**
     * Product id used by queryProductDetails; it is read when the query is built, not when the
     * class is created.
     */
    private var key = "com.valrebex.inapp"

    /**
     * Returns quietly while the client is not connected. Otherwise any non-empty list of
     * subscription purchases counts as pro and triggers savePurchase. It needs billingClient to
     * have been created by an upgrade click first.
     */
    fun queryPurchases() {
        if (!billingClient.isReady) {
            return
        }

        val queryPurchasesParams = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.SUBS) // Query subscriptions
            .build()

        billingClient.queryPurchasesAsync(queryPurchasesParams) { billingResult, purchaseList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchaseList.isNotEmpty()) {
                savePurchase()
            }
        }
    }


    /**
     * Only purchases in the PURCHASED state unlock pro; pending ones are ignored here.
     * Unacknowledged purchases are acknowledged first, and pro is saved only after the
     * acknowledgement returns OK.
     */
    private fun handlePurchase(purchase: Purchase) {
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            // Acknowledge the purchase before the billing connection is closed
            if (!purchase.isAcknowledged) {
                val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()

                billingClient.acknowledgePurchase(acknowledgePurchaseParams) { ackResult ->
                    if (ackResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        savePurchase()
                    } else {
                        handleError()
                    }
                }
            } else {
                savePurchase()
            }
        }
    }

    /**
     * Stores the pro flag before closing the billing connection. It then relaunches the app's
     * launcher activity with clear-top and clear-task flags and removes the current task, so every
     * screen is rebuilt under the new pro state.
     */
    private fun savePurchase() {
        saveIsProInSharedPreferences(this@DashboardActivity, true)
        billingClient.endConnection()
        val intent = packageManager.getLaunchIntentForPackage(packageName)
        intent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finishAndRemoveTask()
    }

    internal fun handleError() {
    }

    /**
     * Weights the red, green and blue channels, each scaled to 0 to 1, by the Rec. 709 luminance
     * factors, which sum to 1. The result runs from 0 for black to 1 for white; pure green gives
     * about 0.72.
     */
    fun calculateBrightness(color: Int): Float {
        val red = Color.red(color) / 255.0
        val green = Color.green(color) / 255.0
        val blue = Color.blue(color) / 255.0

        return (0.2126 * red + 0.7152 * green + 0.0722 * blue).toFloat()
    }

    /**
     * Recurses into submenus and colors only leaf items. An item that owns a submenu keeps its own
     * title and icon color. Each leaf's icon is tinted and its whole title is wrapped in a color
     * span.
     */
    fun setGroupTextColor(menu: Menu, textColorResId: Int) {
        val textColor = ContextCompat.getColor(this, textColorResId)
        for (i in 0 until menu.size()) {
            val menuItem = menu.getItem(i)
            if (menuItem.hasSubMenu()) {
                val subMenu = menuItem.subMenu
                subMenu?.let {
                    setGroupTextColor(it, textColorResId)
                }
            } else {
                menuItem.icon?.setColorFilter(textColor, PorterDuff.Mode.SRC_ATOP)
                val title = menuItem.title
                val spanString = SpannableString(title)
                spanString.setSpan(ForegroundColorSpan(textColor), 0, spanString.length, 0)
                menuItem.title = spanString
            }
        }
    }

    private fun getPreVersionData() {
        try {
            CoroutineScope(Dispatchers.IO).launch {
                val oldDb = PrevDataBaseHelper(this@DashboardActivity)
                val allNotes = oldDb.getAllNotes()
                Log.e("allNotes", allNotes.toString())

                for (note in allNotes) {
                    saveNotes(note)
                }
            }
        } catch (e: Exception) {
        }
        SharedPref(this).setFirstTime(this, false)
    }

    private fun saveNotes(note: Diary) {

        val externalDir = Environment.getExternalStorageDirectory()
        val backupFolderName = "Maximus"
        val backupFolderPath = "$externalDir/$backupFolderName/BackupDiary/"
        val backupFolder = File(backupFolderPath)
        if (!backupFolder.exists()) {
            backupFolder.mkdirs()
        }
        presenter = WriteNotePresenter(this)
        val backupDatabaseFile = File(backupFolder, "backup-diary-database")
        val db = MaxDatabase.getInstance(applicationContext)
        val backupDb = MaxDatabase.DatabaseBuilder.getBackupInstance(
            applicationContext,
            backupDatabaseFile
        )
        val htmlDocument: Document = Jsoup.parse(note.title)
        val textContent: String = htmlDocument.text()

        // Convert note.dateTime (Long timestamp) to Date
        val date = Date(note.dateTime)

        // Define the desired date-time format
        val dateTimeFormat = SimpleDateFormat("MMM/dd/yyyy", Locale.getDefault())

        // Format the date
        val formattedDate: String = dateTimeFormat.format(date)
        val diaryList = ArrayList<CheckListItem>()
        for (checkItem in note.diaryCheckList) {
            diaryList.add(CheckListItem(checkStatus = checkItem.checked, text = checkItem.name))
        }
        val newNote = Note(
            id = note.id.toInt(),
            type = if (!note.checkList) "simpleNote" else "checkListNote",
            noteTitle = note.name,
            noteContent = textContent,
            date = formattedDate,
            hasImage = note.imagesList.isNotEmpty(),
            imageList = note.imagesList,
            isTrashed = note.inTrash,
            checkList = diaryList
        )
        presenter?.saveNoteInDatabase(db, newNote)
        presenter?.saveNoteInBackupDatabase(backupDb, newNote)

    }

    /**
     * Moves every sibling that comes before mainConst to the end, one at a time, so mainConst ends
     * up first and is drawn beneath the rest. With children [A, B, main, C], two passes give
     * [main, C, A, B].
     */
    private fun moveToBack() {
        val rootView = binding.mainConst.parent as ViewGroup
        val indexInParent = rootView.indexOfChild(binding.mainConst)
        for (i in 0 until indexInParent) {
            val child = rootView.getChildAt(0)
            rootView.bringChildToFront(child)
        }
    }

    private fun setUpClickListeners(binding: ActivityDashboardBinding) {
        // The quotes and saved-notes buttons pass action objects to singleClick, while the others
        // pass lambdas. The toolbar lock icon calls its action directly, without the single-click
        // guard.
        binding.toolbar.dashNav.setOnClickListener {
            navDrawerFun()
        }
        binding.btnQuotes.setOnClickListener {
            singleClick(QuotationClickAction(this))
        }
        binding.btnChecklist.setOnClickListener {
            singleClick { checkListActFun() }
        }
        binding.btnText.setOnClickListener {
            singleClick { writeNoteActFun() }
        }
        binding.btnLock.setOnClickListener {
            singleClick { lockActivityFun() }
        }
        binding.btnSaved.setOnClickListener {
            singleClick(SavedNotesClickAction(this))
        }
        binding.toolbar.imgLockDash.setOnClickListener {
            LockClickAction(this).invoke()
        }
    }


    /**
     * Toggles the start drawer according to whether it is open right now.
     */
    private fun navDrawerFun() {
        if (binding.root.isDrawerOpen(GravityCompat.START)) {
            binding.root.closeDrawers()
        } else {
            binding.root.openDrawer(GravityCompat.START)
        }
    }

    /**
     * The "showInter" extra is added only when the remote setting is on, so an off setting sends
     * no extra at all. The launch goes through launcher, which must already be registered.
     */
    internal fun writeNoteActFun() {
        logEvent("dash_write_diary_click")
        val showInter =
            RemoteDataConfig.remoteAdSettings.write_diary_inter.value == "on"
        val intent = Intent(baseContext, WriteNote::class.java)
        intent.putExtra("isNewNote", true)
        if (showInter) intent.putExtra("showInter", true)
        launcher.launch(intent)
    }

    internal fun checkListActFun() {
        logEvent("dash_check_list_click")
        val showInter =
            RemoteDataConfig.remoteAdSettings.checklist_inter.value == "on"
        val intent = Intent(baseContext, CheckListActivity::class.java)
        intent.putExtra("isNewNote", true)
        if (showInter) intent.putExtra("showInter", true)
        launcher.launch(intent)

    }

    /**
     * The background color is reapplied on every resume so that changes made in other screens show
     * up. The second cached interstitial is shown only after onCreate has marked the ads ready,
     * and only after INTER_DELAY.
     */
    override fun onResume() {
        super.onResume()
        bgColorFun()


        if (admobInters.isAdmobReady == "ready") {
            afterDelay(INTER_DELAY) {
                admobInters.admobInterstitialAd2?.let {
                    admobInters.showAdmobInterAfterCache(
                        this,
                        2,
                        it,
                        isActivityRunning(),
                        { adLoadingDialog.dismiss() },
                        {},
                        { adLoadingDialog.dismiss() }
                    )
                }
            }

        }
        // A click on a native ad triggers a refresh when the user returns. If the exit sheet is
        // showing, its own native ad is refreshed through its static callback. Otherwise the
        // dashboard ad is reloaded with a shimmer placeholder, and clearing the flag first makes
        // sure each click causes only one reload.
        if (exitBottomSheet.isVisible) {
            if (admobNative.nativeAdClicked) {
                admobNative.nativeAdClicked = false
                ExitBottomSheet.refreshExitNative?.invoke()

            }
        } else {
            if (admobNative.nativeAdClicked) {
                admobNative.nativeAdClicked = false
                beVisible(binding.nativeAdCard)
                beVisible(binding.nativeFrame)
                binding.nativeFrame.removeAllViews()
                binding.nativeFrame.addView(binding.shimmer)

                // This reload requests the splash native id, whereas the first load in onCreate
                // uses the app native id.
                admobNative.loadNativeAd2onDemand(
                    activity = this,
                    nativeAdId = RemoteDataConfig.admobSplashNativeId,
                    loaded = {
                        admobNative.showNativeAd2(
                            layoutInflater,
                            com.elneren.ads.R.layout.admob_native_ad_with_media,
                            binding.nativeAdCard,
                            binding.nativeFrame,
                            {},
                            {}
                        )
                    },
                    failed = { beGone(binding.nativeAdCard) }
                )
            }
        }
    }


    /**
     * The stored background color is applied to both the status bar and the root layout.
     */
    private fun bgColorFun() {
        val layoutId = SharedPref(this).bgColor
        window.statusBarColor = layoutId
        binding.diaryRoot.setBackgroundColor(layoutId)
    }

    override fun showAllData(note_list: List<Note>) {
    }

    override fun showAllNoteData(note_list: List<Note>) {
    }

    private fun navigationFun() {
        // Every menu choice closes the drawer afterwards and returns true, which marks the item as
        // handled.
        binding.navigationViewDiary.setNavigationItemSelectedListener { menuItem: MenuItem ->
            when (menuItem.itemId) {
                R.id.menu_codelock -> {
                    logEvent("draw_lock_settings")
                    lockActivityFun()
                }

                R.id.menu_fingerprint -> {
                    fingerPrintFun()
                }

                R.id.menu_theme -> {
                    logEvent("draw_theme")
                    appThemeFun()
                }

                R.id.share -> {
                    shareApp()
                }

                R.id.privacy_policy -> {
                    privacyPolicyFun()
                }

                R.id.quit_app -> {
                    logEvent("draw_quit")
                    exitAppFun()
                }

                R.id.trash -> {
                    logEvent("draw_trash")
                    trashActFun()
                }

                R.id.feed_back -> {
                    feedbackFun()
                }

                R.id.menu_language -> {
                    val intent = Intent(applicationContext, LanguageActivity::class.java)
                    intent.putExtra("showInter", false)
                    intent.putExtra("isFromDash", false)

                    startActivity(intent)
                }
            }
            binding.root.closeDrawer(GravityCompat.START)
            true
        }
    }

    internal fun lockActivityFun() {

        // The "showInter" extra is always sent here, as true or false, which differs from the
        // write and checklist launches.
        val showInter = RemoteDataConfig.remoteAdSettings.lock_settings_inter.value == "on"
        val intent = Intent(applicationContext, LockSettingActivity::class.java)
            .putExtra("showInter", showInter)
        startActivity(intent)
    }

    private fun trashActFun() {
        val showInter = RemoteDataConfig.remoteAdSettings.trash_inter.value == "on"
        startActivity(
            Intent(applicationContext, TrashActivity::class.java)
                .putExtra("showInter", showInter)
        )
    }

    private fun appThemeFun() {
        val showInter = RemoteDataConfig.remoteAdSettings.theme_inter.value == "on"
        val intent = Intent(applicationContext, ColorStyleActivity::class.java)
            .putExtra("showInter", showInter)
        startActivity(intent)

    }

    private fun privacyPolicyFun() {
        startActivity(Intent(this, PrivacyPolicy::class.java))
    }

    /**
     * The visibility check keeps a second tap from showing the sheet again while it is already on
     * screen.
     */
    private fun exitAppFun() {
        if (!exitBottomSheet.isVisible) {
            exitBottomSheet.show(supportFragmentManager, "exitBottomSheet")
        }
    }

    /**
     * The back key never closes the dashboard directly; it always opens the exit sheet.
     */
    override fun onBackPressed() {
        exitAppFun()
    }

    private fun feedbackFun() {
        startActivity(Intent(this, FeedbackActivity::class.java))
    }

    /**
     * There are three cases. Password in use and set up: the login screen opens with the isSplash
     * flag cleared. In use but not set up: the password setup screen opens. Not in use: a centered
     * toast appears and the password setup screen opens.
     */
    private fun fingerPrintFun() {
        val isPassSetup = SharedPref(this).isPasswordSetup
        val isUsePass = SharedPref(this).isUsePassword
        if (isUsePass) {
            if (isPassSetup) {
                UtilsDiary.isSplash = false
                val intent = Intent(this, LoginActivity::class.java)
                startActivity(intent)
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

    /**
     * Shares a plain-text store link built from the application id, through a chooser titled with
     * the app name.
     */
    private fun shareApp() {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(
            Intent.EXTRA_TEXT,
            "https://play.google.com/store/apps/details?id=${BuildConfig.APPLICATION_ID}"
        )
        startActivity(Intent.createChooser(intent, getString(R.string.app_name)))
    }

    /**
     * The "FirstTime" source extra tells the password screen how it was opened.
     */
    private fun setPassFun() {
        val intent = Intent(applicationContext, SetPasswordNewActivity::class.java)
        intent.putExtra("source", "FirstTime")
        startActivity(
            intent
        )
    }

    /**
     * Clearing the static callback before teardown stops it from holding on to this destroyed
     * activity and its views.
     */
    override fun onDestroy() {
        refreshDashNative = null
        super.onDestroy()
    }

    companion object {
        /**
         * Static, so it outlives any one activity instance. It is set in onCreate and set back to
         * null in onDestroy.
         */
        var refreshDashNative: (() -> Unit)? = null
    }

}
