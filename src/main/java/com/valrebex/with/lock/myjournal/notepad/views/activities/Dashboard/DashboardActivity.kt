/*
 * The dashboard screen of the diary app. onCreate reads the saved theme colour from SharedPref,
 * tints the buttons and the drawer header, starts a BillingProcessor and wires the buttons and the
 * navigation drawer. The start, quotes and tutorial buttons and the back press each go through a
 * dispatcher that reads a pair of string flags ("true", "false" or "pfb") from SharedPref. The
 * dispatcher either opens the target at once or shows the loading overlay, disables the controls
 * and, after a stored delay, opens the target and asks InterstitalAdsSplash_New for an AdMob
 * and/or Facebook interstitial. onResume re-enables the controls and calls showNativeAd, which
 * shows a preloaded native ad from one of two slots and starts loading the other slot.
 * AdLoadStatus events, received between onStart and onStop, retry that display or start a reload.
 * The restore item opens a backup database and hands its notes through DashboardPresenter to
 * showAllNoteData, which saves them into the main database.
 */
package com.valrebex.with.lock.myjournal.notepad.views.activities.Dashboard

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.GravityCompat

import com.anjlab.android.iab.v3.BillingProcessor
import com.anjlab.android.iab.v3.TransactionDetails
import com.valrebex.with.lock.myjournal.notepad.Ads.FacebookNativeAd
import com.valrebex.with.lock.myjournal.notepad.Database.DatabaseBuilder
import com.valrebex.with.lock.myjournal.notepad.Database.Note
import com.valrebex.with.lock.myjournal.notepad.Database.NoteDatabase
import com.valrebex.with.lock.myjournal.notepad.R
import com.valrebex.with.lock.myjournal.notepad.utils.AdLoadStatus
import com.valrebex.with.lock.myjournal.notepad.utils.InterstitalAdsSplash_New
import com.valrebex.with.lock.myjournal.notepad.utils.SharedPref
import com.valrebex.with.lock.myjournal.notepad.utils.UtilsDiary
import com.valrebex.with.lock.myjournal.notepad.views.activities.AdmobNativeAd
import com.valrebex.with.lock.myjournal.notepad.views.activities.BaseActivity.BaseActivity
import com.valrebex.with.lock.myjournal.notepad.views.activities.ColorStyle.ColorStyleActivity
import com.valrebex.with.lock.myjournal.notepad.views.activities.DiaryWriterActivity.DiaryWriterActivity
import com.valrebex.with.lock.myjournal.notepad.views.activities.FeedbackActivity
import com.valrebex.with.lock.myjournal.notepad.views.activities.Language.LanguageActivity
import com.valrebex.with.lock.myjournal.notepad.views.activities.LockSetting.LockSettingActivity
import com.valrebex.with.lock.myjournal.notepad.views.activities.PrivacyPolicy.PrivacyPolicy
import com.valrebex.with.lock.myjournal.notepad.views.activities.RateAndReview.RateAndReview
import com.valrebex.with.lock.myjournal.notepad.views.activities.ReminderActivity.ReminderActivity
import com.valrebex.with.lock.myjournal.notepad.views.activities.TrashActivity.TrashActivity
import com.valrebex.with.lock.myjournal.notepad.views.activities.Tutorials.TutorialActivity
import com.valrebex.with.lock.myjournal.notepad.views.activities.quotation.QuotationActivity
import com.valrebex.with.lock.myjournal.notepad.views.fragments.BottomSheetFragment
import com.facebook.ads.AdOptionsView
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdLayout
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.google.android.material.navigation.NavigationView
import com.nabinbhandari.android.permissions.PermissionHandler
import com.nabinbhandari.android.permissions.Permissions

import java.io.File
import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_dashboard.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the billing callback target for bp and as the View side of DashboardContract, so the
 * presenter reports restored notes back through showAllNoteData.
 */
class DashboardActivity : BaseActivity(), BillingProcessor.IBillingHandler,
    DashboardContract.View {

    /**
     * Created in onCreate and used by both purchase buttons. It is released in onDestroy. Its
     * onProductPurchased callback sets the paid flag that every ad dispatcher checks first.
     */
    var bp: BillingProcessor? = null
    /**
     * Assigned first thing in onCreate. Every sharedPref!! below relies on onCreate having run
     * before it.
     */
    var sharedPref: SharedPref? = null
    /**
     * The interstitial helper, assigned in onCreate. Each ad flow checks it for null before
     * scheduling a show call.
     */
    private var adss: InterstitalAdsSplash_New? = null
    /**
     * The exit sheet last shown by showAlertDialog. onBackPressed reads it to decide whether to
     * start the exit flow again.
     */
    var bottomSheet: BottomSheetFragment? = null
    /**
     * Filled together with mIdType from a successful AdLoadStatus event, but only while no native
     * ad has been handled since the last resume.
     */
    var mIdNumber: String? = null
    var mIdType: String? = "first"
    var nativeAd: NativeAd? = null
    var unifiedNativeAd: UnifiedNativeAd? = null
    /**
     * Reset to false in onResume. It is set to true once a native slot is shown or a slot failure
     * is handled, so later AdLoadStatus success events don't render the ad a second time.
     */
    var addStatus: Boolean? = false
    var requestFromResume: Boolean? = null
    /**
     * The colour applied in onCreate. onResume compares it with SharedPref to decide whether the
     * buttons and header need retinting.
     */
    var currentThemeColor: Int = 0
    /**
     * Set by inflateAd to the fb_ad container and to the inflated Facebook ad layout inside it.
     */
    var nativeAdLayout: NativeAdLayout? = null
    var adView: ConstraintLayout? = null
    /**
     * Stays false until the first showAlertDialog call. After that, showAlertDialog dismisses the
     * previous sheet before showing a new one.
     */
    var isExitShown: Boolean? = false
    /**
     * Created again for each restore and for each save of the restored notes. It is not kept
     * across calls.
     */
    var presenter: DashboardPresenter? = null
    /**
     * Records which network showNativeAd chose: "fb", "ad" or "no".
     */
    var selectedNative: String? = null
    var selectedInter: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dashboard)
        // SharedPref must exist before setSetting and before the colour reads below, because they
        // dereference it with !!.
        sharedPref = SharedPref(this@DashboardActivity)
        currentThemeColor = sharedPref!!.bgColor

        // Paints the root and the status bar with the saved colour, sets the title and may hide
        // the QR icon.
        setSetting()

        adss = InterstitalAdsSplash_New()
        // The billing key comes from resources. initialize starts the connection, and its results
        // arrive in the IBillingHandler overrides below.
        bp = BillingProcessor(this, getString(R.string.in_app_billing), this)
        bp!!.initialize()
        setClickListeners()


        // A null tint list keeps each drawer menu icon in its own colours instead of the drawer's
        // default tint.
        navigationView.itemIconTintList = null
        btn_start.setTextColor(currentThemeColor)
        quote_text.setTextColor(currentThemeColor)
        btn_tutorial.setTextColor(currentThemeColor)
        // Index 0 is the first header of the navigation drawer. It holds the unlimited label and
        // the remove-ad button.
        val headerView = navigationView.getHeaderView(0)
        val txt: TextView = headerView.findViewById(R.id.unlimited)
        val btnRem: Button = headerView.findViewById(R.id.btn_remove_ad)
        txt.setTextColor(currentThemeColor)

        // The drawable is wrapped so that DrawableCompat.setTint works on every supported API
        // level. onResume repeats these steps when the colour changes.
        val drawable = AppCompatResources.getDrawable(this, R.drawable.pick_round)
        val wrappedDrawable = DrawableCompat.wrap(drawable!!)
        DrawableCompat.setTint(wrappedDrawable, currentThemeColor)
        btnRem.background = wrappedDrawable

    }

    /**
     * Builds the premium offer dialog with full width and content height. Because it is not
     * cancelable, back presses and outside taps don't close it. Only the two close controls, made
     * visible after 2000 ms, or the purchase button dismiss it.
     */
    private fun showDialogPrem() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.layout_premium_dialog)
        val window: Window? = dialog.getWindow()
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val txtCont: ImageView = dialog.findViewById(R.id.btn_cancel_prem) as ImageView
        val txtrem: Button = dialog.findViewById(R.id.contwithad) as Button
        val btnNew: Button = dialog.findViewById(R.id.prem_btn) as Button
        dialog.show()
        // Reveal the close controls after a short delay
        Handler().postDelayed(Runnable {
            txtCont.visibility = View.VISIBLE
            txtrem.visibility = View.VISIBLE
        }, 2000)

        // Records that the first-launch premium dialog has been shown. This happens as soon as the
        // dialog opens, not when the user picks an option.
        sharedPref!!.setFirstTimeLaunchDialog(true)
        txtCont.setOnClickListener(View.OnClickListener {
            dialog.dismiss()
        })
        txtrem.setOnClickListener(View.OnClickListener {
            dialog.dismiss()
        })
        btnNew.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The product id passed is the package name. The outcome comes back through
                // onProductPurchased or onBillingError.
                bp!!.purchase(this@DashboardActivity, packageName)
                dialog.dismiss()
            }
        })
    }

    override fun onBillingInitialized() {
    }

    /**
     * Marks the user as paid for any purchased productId. From then on every dispatcher skips ads
     * and showNativeAd hides the ad area on the next resume.
     */
    override fun onProductPurchased(productId: String, details: TransactionDetails?) {
        sharedPref!!.payBillStatus(true)
    }

    override fun onPurchaseHistoryRestored() {
    }

    override fun onBillingError(errorCode: Int, error: Throwable?) {
    }

    /**
     * The default back behaviour is never called. Exiting always goes through the exit ad flow and
     * the bottom sheet. When a sheet already exists, the flow starts again only if that sheet's
     * isInLayout is false.
     */
    override fun onBackPressed() {
        if (bottomSheet != null) {
            if (!bottomSheet!!.isInLayout) {
                funExitDashboardInterAd()
            }
        } else {
            funExitDashboardInterAd()
        }
    }

    /**
     * Chooses the exit path from the dashboardExitFb and dashboardExitadmob flags.
     * ("true","false") uses Facebook only, ("false","true") uses AdMob only, ("true","true") tries
     * AdMob first and ("pfb","pfb") tries Facebook first. Any other pair, or a paid user, gets the
     * sheet at once. For example, "pfb" with "true" matches no branch and goes straight to
     * showAlertDialog.
     */
    private fun funExitDashboardInterAd() {
        if (!sharedPref!!.isBillPayed) {

            if (sharedPref!!.dashboardExitFb.equals("true") && sharedPref!!.dashboardExitadmob.equals(
                    "false"
                )
            ) {
                showInterstitialExitFb()
            } else if (sharedPref!!.dashboardExitFb.equals("false") && sharedPref!!.dashboardExitadmob.equals(
                    "true"
                )
            ) {
                showInterstitialAdmobExit()
                // This flag is read right after the AdMob show is scheduled, before the timer
                // fires. It therefore reflects a failure recorded earlier, and in that case the
                // sheet appears immediately.
                if (UtilsDiary.exitAdFailed_Admob) {
                    showAlertDialog()
                }
            } else if (sharedPref!!.dashboardExitFb.equals("true") && sharedPref!!.dashboardExitadmob.equals(
                    "true"
                )
            ) {
                mediationFunExit()
            } else if (sharedPref!!.dashboardExitFb.equals("pfb") && sharedPref!!.dashboardExitadmob.equals(
                    "pfb"
                )
            ) {
                mediationFunExitFb()
            } else if (sharedPref!!.dashboardExitFb.equals("false") && sharedPref!!.dashboardExitadmob.equals(
                    "false"
                )
            ) {
                showAlertDialog()
            } else {
                showAlertDialog()
            }
        } else {
            showAlertDialog()
        }
    }

    /**
     * Uses two independent timers. After progQuotation ms the Facebook interstitial is requested.
     * After progChecklist ms the sheet is shown and the overlay hidden. With progQuotation = 1000
     * and progChecklist = 3000, the ad is requested at 1 s and the sheet shows at 3 s. If the
     * values are swapped, the sheet comes first.
     */
    fun showInterstitialExitFb() {
        if (adss != null) {
            loading_root.visibility = View.VISIBLE
            constloademail.visibility = View.VISIBLE
            val handler = Handler()
            handler.postDelayed(Runnable {
                adss!!.fb_adShowCloseOnly(this)

            }, sharedPref!!.progQuotation.toLong())

            val handler2 = Handler()
            handler2.postDelayed(Runnable {
                showAlertDialog()
                loading_root.visibility = View.INVISIBLE
                constloademail.visibility = View.INVISIBLE

            }, sharedPref!!.progChecklist.toLong())

        } else {
            showAlertDialog()
        }
    }

    /**
     * The overlay is shown even before adss is checked, and this method never hides it. The next
     * onResume clears it.
     */
    fun showInterstitialAdmobExit() {
        loading_root.visibility = View.VISIBLE
        constloademail.visibility = View.VISIBLE
        if (adss != null) {
            val handler = Handler()
            handler.postDelayed(Runnable {
                adss?.adMobShowCloseOnly(this)
                // Read after adMobShowCloseOnly returns inside the timer. The sheet is shown only
                // if that flag is already true at that moment.
                if (UtilsDiary.exitAdDisp_Admob) {
                    showAlertDialog()
                }

            }, sharedPref!!.progQuotation.toLong())
        }
    }

    /**
     * The sheet is scheduled at progChecklist ms and the ads at progQuotation ms. The order
     * depends on which stored delay is smaller. The overlay stays visible until the next onResume.
     */
    private fun mediationFunExitFb() {
        if (adss != null) {
            loading_root.visibility = View.VISIBLE
            constloademail.visibility = View.VISIBLE
            val handler2 = Handler()
            handler2.postDelayed(Runnable {
                showAlertDialog()
            }, sharedPref!!.progChecklist.toLong())
            val handler = Handler()
            handler.postDelayed(Runnable {
                adss!!.fb_adShowCloseOnly(this)
                // adShowed_fb is read just after the Facebook call returns. When it is true, an
                // AdMob interstitial is requested as well.
                if (UtilsDiary.adShowed_fb) {
                    adss!!.adMobShowCloseOnly(this)
                }
            }, sharedPref!!.progQuotation.toLong())
        } else {
            showAlertDialog()
        }
    }

    /**
     * The AdMob-first variant of the exit mediation. The sheet and the overlay reset happen at
     * progChecklist ms, and the ads at progQuotation plus 1500 ms.
     */
    private fun mediationFunExit() {
        if (adss != null) {
            loading_root.visibility = View.VISIBLE
            constloademail.visibility = View.VISIBLE
            val handler2 = Handler()
            handler2.postDelayed(Runnable {
                showAlertDialog()
                loading_root.visibility = View.INVISIBLE
                constloademail.visibility = View.INVISIBLE
            }, sharedPref!!.progChecklist.toLong())
            val handler = Handler()
            handler.postDelayed(Runnable {
                adss!!.adMobShowCloseOnly(this)
                if (UtilsDiary.adShowed) {
                    adss!!.fb_adShowCloseOnly(this)
                }
            }, sharedPref!!.progQuotation + 1500.toLong())
        } else {
            showAlertDialog()
        }
    }

    /**
     * Showing a fragment after onSaveInstanceState makes the commit throw IllegalStateException,
     * which is why a delayed call that fires after the state is saved returns early. A later call
     * dismisses the previous sheet before showing a new one, so this activity keeps at most one
     * sheet tagged ModalBottomSheet.
     */
    fun showAlertDialog() {
        if (supportFragmentManager.isStateSaved) return
        if (!isExitShown!!) {
            isExitShown = true
            bottomSheet = BottomSheetFragment()
            bottomSheet!!.show(supportFragmentManager, "ModalBottomSheet")
        } else {
            // bottomSheet is non-null here because isExitShown only becomes true in the branch
            // that assigns it.
            bottomSheet!!.dismiss()
            bottomSheet = BottomSheetFragment()
            bottomSheet!!.show(supportFragmentManager, "ModalBottomSheet")
        }
    }

    /**
     * A cancelable exit dialog. Its window background is transparent, so only the layout's own
     * shape is drawn. The exit button only dismisses the dialog.
     */
    private fun showDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.custom_exit_dialog_box)
        val window: Window = dialog.window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
        val btn_exit: Button = dialog.findViewById(R.id.btn_exit) as Button
        val btn_cancel: Button = dialog.findViewById(R.id.btn_cancel) as Button
        btn_exit.setOnClickListener(View.OnClickListener {
            dialog.dismiss()
        })
        btn_cancel.setOnClickListener(View.OnClickListener { })
    }

    /**
     * Every main button goes through an ad dispatcher instead of starting its activity directly.
     * That is why notclickables and clickables toggle exactly these views.
     */
    fun setClickListeners() {
        btn_start.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                diaryWriterFun()
            }
        })

        btn_quotes.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                quoteActtFun()
            }
        })

        btn_tutorial.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                tutActFun()
            }
        })

        val headerView = navigationView.getHeaderView(0)
        val btnRemAd: Button = headerView.findViewById(R.id.btn_remove_ad)
        // Starts the same purchase flow as the premium dialog, using the package name as the
        // product id.
        btnRemAd.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                bp!!.purchase(this@DashboardActivity, packageName)
            }
        })

        // A single button toggles the drawer. It closes the drawer when it is open from the start
        // edge and opens it otherwise.
        menu_button.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (drawerLayout.isDrawerOpen(GravityCompat.START)) drawerLayout.close() else drawerLayout.openDrawer(
                    GravityCompat.START
                )

            }
        })

        // Every branch falls through to closing the drawer and returning true, so the selected
        // item counts as handled even when its launch fails.
        navigationView.setNavigationItemSelectedListener(object :
            NavigationView.OnNavigationItemSelectedListener {
            @SuppressLint("NonConstantResourceId")
            override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {

                when (menuItem.itemId) {
                    R.id.trash -> {
                        startActivity(Intent(applicationContext, TrashActivity::class.java))

                    }
                    R.id.menu_codelock -> {

                        // Assigning to intent here sets the activity's own intent property through
                        // setIntent. After the tap, getIntent returns this launch intent.
                        intent = Intent(applicationContext, LockSettingActivity::class.java)
                        startActivity(intent)
                    }
                    R.id.menu_reminder -> {

                        intent = Intent(
                            applicationContext,
                            ReminderActivity::class.java
                        )
                        startActivity(intent)
                    }
                    R.id.feed_back -> {
                        startActivity(Intent(this@DashboardActivity, FeedbackActivity::class.java))

                    }
                    // Opens the store's developer page through ACTION_VIEW. If nothing can handle
                    // the link, the ActivityNotFoundException is caught and only printed.
                    R.id.more_apps -> {
                        var uri: Uri
                        try {
                            uri =
                                Uri.parse("https://play.google.com/store/apps/developer?id=ExampleStudio")
                            val intent = Intent(Intent.ACTION_VIEW, uri)
                            startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            e.printStackTrace()
                        }
                    }
                    R.id.privacy_policy -> {
                        startActivity(Intent(applicationContext, PrivacyPolicy::class.java))

                    }
                    R.id.share -> {
                        shareApp()
                    }
                    R.id.menu_theme -> {
                        intent = Intent(applicationContext, ColorStyleActivity::class.java)
                        startActivity(intent)
                    }

                    R.id.menu_language -> {
                        startActivity(Intent(applicationContext, LanguageActivity::class.java))

                    }
                    R.id.rate -> {
                        try {
                            intent = Intent(
                                applicationContext,
                                RateAndReview::class.java
                            )
                            startActivity(intent)
                        } catch (anfe: ActivityNotFoundException) {
                            anfe.printStackTrace()
                        }
                    }
                    R.id.menu_restore -> {

                        restoreData()
                    }
                    // finishAffinity finishes this activity and every activity below it in the
                    // task that shares its affinity.
                    R.id.quit_app -> {
                        finishAffinity()
                    }

                }
                drawerLayout.closeDrawer(GravityCompat.START)
                return true
            }
        })

        // Any exception from opening the QR reference is caught and printed, so a failure never
        // crashes the dashboard.
        qr_icon.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                try {
                    UtilsDiary.openQrReference(this@DashboardActivity)
                } catch ( e:Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Routes the tutorial button using the quotationActivityInterAdStatusFB and AD flags. For
     * example, FB "false" with AD "true" disables the controls and takes the AdMob path. Every
     * path that opens the tutorial without an ad also marks the first tutorial launch and sends
     * the same source extra as the other tutorial launches.
     */
    private fun tutActFun() {
        if (!sharedPref!!.isBillPayed) {

            if (sharedPref!!.quotationActivityInterAdStatusFB.equals("false") && sharedPref!!.quotationActivityInterAdStatusAD.equals(
                    "true"
                )
            ) {
                notclickables()
                showInterstitialAdmobTutor()
            } else if (sharedPref!!.quotationActivityInterAdStatusFB.equals("true") && sharedPref!!.quotationActivityInterAdStatusAD.equals(
                    "false"
                )
            ) {
                notclickables()
                showInterstitialFbTutor()
            } else if (sharedPref!!.quotationActivityInterAdStatusFB.equals("true") && sharedPref!!.quotationActivityInterAdStatusAD.equals(
                    "true"
                )
            ) {
                notclickables()
                mediationFunTutor()
            } else if (sharedPref!!.quotationActivityInterAdStatusFB.equals("pfb") && sharedPref!!.quotationActivityInterAdStatusAD.equals(
                    "pfb"
                )
            ) {
                notclickables()
                mediationFunTutorFb()
            } else if (sharedPref!!.quotationActivityInterAdStatusFB.equals("false") && sharedPref!!.quotationActivityInterAdStatusAD.equals(
                    "false"
                )
            ) {
                val intent = Intent(
                    this@DashboardActivity,
                    TutorialActivity::class.java
                )
                intent.putExtra("source", "567")
                startActivity(intent)
                sharedPref!!.setFirstTimeLaunchTutorial(true)
            } else {
                val intent = Intent(
                    this@DashboardActivity,
                    TutorialActivity::class.java
                )
                intent.putExtra("source", "567")
                startActivity(intent)
                sharedPref!!.setFirstTimeLaunchTutorial(true)
            }
        } else {
            val intent = Intent(this@DashboardActivity, TutorialActivity::class.java)
            intent.putExtra("source", "567")
            startActivity(intent)
            sharedPref!!.setFirstTimeLaunchTutorial(true)
        }
    }

    /**
     * The Facebook-first tutorial path. After progChecklist ms it opens the tutorial, marks the
     * first launch and requests the Facebook interstitial. It also requests AdMob when adShowed_fb
     * is true right after that call.
     */
    private fun mediationFunTutorFb() {
        if (adss != null) {
            loading_root.visibility = View.VISIBLE
            constloademail.visibility = View.VISIBLE
            val handler2 = Handler()
            handler2.postDelayed(Runnable {

                val intent =
                    Intent(this@DashboardActivity, TutorialActivity::class.java)
                intent.putExtra("source", "567")
                startActivity(intent)
                sharedPref!!.setFirstTimeLaunchTutorial(true)

                adss!!.fb_adShowCloseOnly(this)
                if (UtilsDiary.adShowed_fb) {
                    adss!!.adMobShowCloseOnly(this)
                }
            }, sharedPref!!.progChecklist.toLong())
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Routes the quotes button by the quotationActQuotesBtnFB and quotationActQuotesBtnadmob
     * flags. The four ad pairs disable the controls first. ("false","false"), any unknown pair and
     * paid users open QuotationActivity at once.
     */
    private fun quoteActtFun() {
        if (!sharedPref!!.isBillPayed) {
            if (sharedPref!!.quotationActQuotesBtnFB.equals("false") && sharedPref!!.quotationActQuotesBtnadmob.equals(
                    "true"
                )
            ) {
                notclickables()
                showInterstitialAdmobQuote()
            } else if (sharedPref!!.quotationActQuotesBtnFB.equals("true") && sharedPref!!.quotationActQuotesBtnadmob.equals(
                    "false"
                )
            ) {
                notclickables()
                showInterstitialFbQuote()
            } else if (sharedPref!!.quotationActQuotesBtnFB.equals("true") && sharedPref!!.quotationActQuotesBtnadmob.equals(
                    "true"
                )
            ) {
                notclickables()
                mediationFunQuote()
            } else if (sharedPref!!.quotationActQuotesBtnFB.equals("pfb") && sharedPref!!.quotationActQuotesBtnadmob.equals(
                    "pfb"
                )
            ) {
                notclickables()
                mediationFunQuoteFB()
            } else if (sharedPref!!.quotationActQuotesBtnFB.equals("false") && sharedPref!!.quotationActQuotesBtnadmob.equals(
                    "false"
                )
            ) {
                val intent = Intent(this@DashboardActivity, QuotationActivity::class.java)
                startActivity(intent)
            } else {
                val intent = Intent(this@DashboardActivity, QuotationActivity::class.java)
                startActivity(intent)
            }

        } else {
            val intent = Intent(this@DashboardActivity, QuotationActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * After progChecklist ms it opens the quotes screen first and then requests the Facebook
     * interstitial. The interstitial therefore appears over the newly started activity.
     */
    private fun mediationFunQuoteFB() {
        if (adss != null) {
            loading_root.visibility = View.VISIBLE
            constloademail.visibility = View.VISIBLE
            val handler2 = Handler()
            handler2.postDelayed(Runnable {

                val intent = Intent(this@DashboardActivity, QuotationActivity::class.java)
                startActivity(intent)

                adss!!.fb_adShowCloseOnly(this)
                if (UtilsDiary.adShowed_fb) {
                    adss!!.adMobShowCloseOnly(this)
                }
            }, sharedPref!!.progChecklist.toLong())
        } else {
            val intent = Intent(this@DashboardActivity, QuotationActivity::class.java)
            startActivity(intent)
        }

    }

    /**
     * Routes the start button by the quotationActStartBtnFB and quotationActStartBtnAdmob flags.
     * The pairs are exclusive, so the order of the branches doesn't change the result. For
     * example, ("pfb","pfb") disables the controls and uses mediationFunFb.
     */
    private fun diaryWriterFun() {
        if (!sharedPref!!.isBillPayed) {
            if (sharedPref!!.quotationActStartBtnFB.equals("false") && sharedPref!!.quotationActStartBtnAdmob.equals(
                    "true"
                )
            ) {
                notclickables()
                showInterstitialAdmobWriter()
            } else if (sharedPref!!.quotationActStartBtnFB.equals("true") && sharedPref!!.quotationActStartBtnAdmob.equals(
                    "false"
                )
            ) {
                notclickables()
                showInterstitialFbQriter()
            } else if (sharedPref!!.quotationActStartBtnFB.equals("true") && sharedPref!!.quotationActStartBtnAdmob.equals(
                    "true"
                )
            ) {
                notclickables()
                mediationFunWriter()
            } else if (sharedPref!!.quotationActStartBtnFB.equals("false") && sharedPref!!.quotationActStartBtnAdmob.equals(
                    "false"
                )
            ) {
                val intent = Intent(this@DashboardActivity, DiaryWriterActivity::class.java)
                startActivity(intent)
            } else if (sharedPref!!.quotationActStartBtnFB.equals("pfb") && sharedPref!!.quotationActStartBtnAdmob.equals(
                    "pfb"
                )
            ) {
                notclickables()
                mediationFunFb()
            } else {
                val intent = Intent(this@DashboardActivity, DiaryWriterActivity::class.java)
                startActivity(intent)
            }
        } else {
            val intent = Intent(this@DashboardActivity, DiaryWriterActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * Same sequence as the quote Facebook-first path, with DiaryWriterActivity as the target.
     */
    private fun mediationFunFb() {
        if (adss != null) {
            loading_root.visibility = View.VISIBLE
            constloademail.visibility = View.VISIBLE
            val handler2 = Handler()
            handler2.postDelayed(Runnable {

                val intent = Intent(this@DashboardActivity, DiaryWriterActivity::class.java)
                startActivity(intent)

                adss!!.fb_adShowCloseOnly(this)
                if (UtilsDiary.adShowed_fb) {
                    adss!!.adMobShowCloseOnly(this)
                }
            }, sharedPref!!.progChecklist.toLong())
        } else {
            val intent = Intent(this@DashboardActivity, DiaryWriterActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * Only WRITE_EXTERNAL_STORAGE is checked. If it is granted, the backup is read at once.
     * Otherwise an explanation dialog comes before the system request.
     */
    fun restoreData() {
        val write_permission = Manifest.permission.WRITE_EXTERNAL_STORAGE
        val grant = ContextCompat.checkSelfPermission(this, write_permission)
        if (grant == PackageManager.PERMISSION_GRANTED) {
            fetchNoteListFromBackup()
        } else {
            showStoragePermissionDialog()
        }
    }

    /**
     * The permission request is made only after the dialog is dismissed through its button.
     * Cancelling the dialog leaves the permission unrequested.
     */
    private fun showStoragePermissionDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.storage_permission_dialog)
        val window: Window = dialog.window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
        val btn_allow_access: Button = dialog.findViewById(R.id.btn_allow_access) as Button
        btn_allow_access.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dialog.dismiss()
                requestStoragePermissions()
            }
        })
    }

    /**
     * The backup is a database file at a fixed path under the external storage root. A missing
     * file gives a toast and no change. Any exception thrown while opening or reading it is caught
     * and reported as a failed restore.
     */
    fun fetchNoteListFromBackup() {
        try {
            val sdCard = Environment.getExternalStorageDirectory().toString()
            val dir = File("$sdCard/ExampleStudio/BackupDiary/backup-diary-database")

            if (dir.exists()) {
                val noteDatabase: NoteDatabase = DatabaseBuilder.getBackupInstance(
                    applicationContext,
                    dir
                )
                presenter = DashboardPresenter(this)
                // The presenter reads the backup database and passes the notes back through
                // showAllNoteData, which writes them into the main database. The success toast
                // below is shown once this call returns.
                presenter!!.getAllNoteDatFromBackupDatabase(noteDatabase)
                Toast.makeText(this@DashboardActivity, "Data successfully Restored", Toast.LENGTH_SHORT).show()

            } else {
                Toast.makeText(
                    applicationContext,
                    "Backup file does not exist",
                    Toast.LENGTH_SHORT
                ).show()

            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            Toast.makeText(
                applicationContext,
                "Unable to restore data",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Requests both storage permissions through the Permissions library with no rationale text and
     * no options. A grant goes straight into the restore.
     */
    fun requestStoragePermissions() {
        val permissions = arrayOf<String>(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )

        Permissions.check(this /*context*/, permissions, null, null,
            object : PermissionHandler() {
                override fun onGranted() {
                    fetchNoteListFromBackup()
                }

                override fun onDenied(context: Context?, deniedPermissions: ArrayList<String?>?) {
                    // The library's default denial handling runs first, then a toast reports that
                    // the permission is needed.
                    super.onDenied(context, deniedPermissions)
                    Toast.makeText(
                        applicationContext,
                        "Storage permission is required",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            })
    }

    /**
     * Renders a loaded Facebook native ad into the fb_ad container. The parameter is copied into a
     * nullable local that shadows it.
     */
    private fun inflateAd(nativeAd: NativeAd) {

        var nativeAd: NativeAd? = nativeAd

        // Detaches the ad from any view it was registered with before, so it can be registered
        // again on the new layout.
        nativeAd!!.unregisterView()

        // Add the Ad view into the ad container.
        nativeAdLayout = findViewById(R.id.fb_ad)
        val inflater = LayoutInflater.from(this@DashboardActivity)
        // Inflate the Ad view.
        adView = inflater.inflate(
            R.layout.loading_fb_native,
            nativeAdLayout, false
        ) as ConstraintLayout
        // The ad layout is inflated without being attached and then added after the old children
        // are cleared. The container therefore holds exactly one ad view.
        nativeAdLayout!!.removeAllViews()
        nativeAdLayout!!.addView(adView)

        // Add the AdOptionsView
        val adChoicesContainer = findViewById<LinearLayout>(R.id.ad_choices_container)
        // The AdOptionsView goes in at index 0 of ad_choices_container. That container is looked
        // up after adView is attached, so it can come from the just-inflated layout.
        val adOptionsView =
            AdOptionsView(this@DashboardActivity, nativeAd, nativeAdLayout)
        adChoicesContainer.removeAllViews()
        adChoicesContainer.addView(adOptionsView, 0)

// Create native UI using the ad metadata.
        val nativeAdIcon: MediaView = adView!!.findViewById(R.id.native_ad_icon)
        val nativeAdTitle: TextView = adView!!.findViewById(R.id.native_ad_title)
        val nativeAdMedia: MediaView = adView!!.findViewById(R.id.native_ad_media)
        val nativeAdSocialContext: TextView =
            adView!!.findViewById(R.id.native_ad_social_context)
        val nativeAdBody: TextView = adView!!.findViewById(R.id.native_ad_body)
        val sponsoredLabel: TextView = adView!!.findViewById(R.id.native_ad_sponsored_label)
        val nativeAdCallToAction: Button = adView!!.findViewById(R.id.native_ad_call_to_action)

// Set the Text.
        nativeAdTitle.text = nativeAd.advertiserName
        nativeAdBody.text = nativeAd.adBodyText
        nativeAdSocialContext.text = nativeAd.adSocialContext
        // INVISIBLE instead of GONE keeps the button's space, so the layout doesn't shift when an
        // ad has no call to action.
        nativeAdCallToAction.visibility =
            if (nativeAd.hasCallToAction()) View.VISIBLE else View.INVISIBLE
        nativeAdCallToAction.text = nativeAd.adCallToAction
        sponsoredLabel.text = nativeAd.sponsoredTranslation

// Create a list of clickable views
        val clickableViews: MutableList<View?> = ArrayList()
        clickableViews.add(nativeAdTitle)
        clickableViews.add(nativeAdCallToAction)
        clickableViews.add(nativeAdIcon)
        clickableViews.add(nativeAdMedia)

// Register the title, CTA button, icon and media to listen for clicks.
        nativeAd.registerViewForInteraction(
            adView,
            nativeAdMedia,
            nativeAdIcon,
            clickableViews
        )
    }


    /**
     * Uses slot 1 if it is loaded: it marks the native ad as handled, starts loading slot 2 for
     * the next display and renders slot 1. If slot 1 failed, the ad area is hidden and slot 2 is
     * loaded. If slot 1 is still loading, nothing happens here, and a later AdLoadStatus event
     * calls showNativeAd again.
     */
    private fun showFacebookNative1() {
        if (FacebookNativeAd.nativeAd1 != null) {
            addStatus = true
            FacebookNativeAd.loadNativeFacebookAd2(this)
            nativeAd = FacebookNativeAd.nativeAd1
            inflateAd(nativeAd!!)
            tv_ad_loading.visibility = View.INVISIBLE
            pb_ad_loading.visibility = View.INVISIBLE
            val mediaView = findViewById<MediaView>(R.id.native_ad_media)
        } else if (FacebookNativeAd.adStatus1.equals("failed")) {
            addStatus = true
            hideNativeAnim()
            FacebookNativeAd.loadNativeFacebookAd2(this)
        } else {
            Log.d("ddd", "dd")
        }
    }

    /**
     * The mirror of showFacebookNative1. It shows slot 2 and preloads slot 1, or on failure hides
     * the area and loads slot 1.
     */
    private fun showFacebookNative2() {
        if (FacebookNativeAd.nativeAd2 != null) {
            addStatus = true
            FacebookNativeAd.loadNativeFacebookAd1(this)
            nativeAd = FacebookNativeAd.nativeAd2
            inflateAd(nativeAd!!)
            tv_ad_loading.visibility = View.INVISIBLE
            pb_ad_loading.visibility = View.INVISIBLE
            val mediaView = findViewById<MediaView>(R.id.native_ad_media)
        } else if (FacebookNativeAd.adStatus2.equals("failed")) {
            addStatus = true
            hideNativeAnim()
            FacebookNativeAd.loadNativeFacebookAd1(this)
        } else {
            Log.d("ddd", "dd")
        }
    }

    /**
     * Shares a plain-text recommendation with the store link through a chooser. The subject is
     * left empty.
     */
    fun shareApp() {
        try {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "")
            var shareMessage = "\nLet me recommend you this application\n\n"
            // trimIndent drops the leading blank line that comes from the initial newline, so the
            // shared text starts with the recommendation sentence followed by a blank line and the
            // link.
            shareMessage =
                "${shareMessage}https://play.google.com/store/apps/details?id=com.valrebex.with.lock.myjournal.notepad".trimIndent()
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)
            startActivity(Intent.createChooser(shareIntent, "choose one"))
        } catch (e: Exception) {
        }
    }

    /**
     * Called from onCreate and again from every onResume, so colour changes made elsewhere reach
     * the root background and the status bar. The QR icon is only ever hidden here, never shown
     * again, for the life of this activity.
     */
    fun setSetting() {
        val currentTheme = sharedPref?.bgColor
        val rootlayout = findViewById<ConstraintLayout>(R.id.dash_root)
        rootlayout?.setBackgroundColor(currentTheme!!)
        window.statusBarColor = sharedPref!!.bgColor

        bar_title.text = getString(R.string.diary_notes)

        if (sharedPref!!.getQrIconStatus().equals("false")) {
            qr_icon.visibility = View.GONE
        }
    }

    /**
     * The ad flows leave the overlay visible and the controls disabled while another activity
     * starts. Returning here resets both. addStatus must be cleared before showNativeAd so a fresh
     * native ad can be handled after each return.
     */
    override fun onResume() {
        super.onResume()

        loading_root.visibility = View.INVISIBLE
        constloademail.visibility = View.INVISIBLE
        clickables()
        setSetting()
        addStatus = false
        showNativeAd()
        // Only retints when the saved colour differs from the one last applied. It then updates
        // the cache so the next resume doesn't repeat the work.
        if (currentThemeColor != sharedPref!!.bgColor) {
            currentThemeColor = sharedPref!!.bgColor

            btn_start.setTextColor(currentThemeColor)
            quote_text.setTextColor(currentThemeColor)
            btn_tutorial.setTextColor(currentThemeColor)
            val headerView = navigationView.getHeaderView(0)
            val txt: TextView = headerView.findViewById(R.id.unlimited)
            val btnRem: Button = headerView.findViewById(R.id.btn_remove_ad)
            txt.setTextColor(currentThemeColor)
            val drawable = AppCompatResources.getDrawable(this, R.drawable.pick_round)
            val wrappedDrawable = DrawableCompat.wrap(drawable!!)
            DrawableCompat.setTint(wrappedDrawable, currentThemeColor)
            btnRem.background = wrappedDrawable
        }
    }

    /**
     * The billing connection is released before the activity's own teardown.
     */
    override fun onDestroy() {
        if (bp != null) {
            bp!!.release()
        }
        super.onDestroy()
    }

    /**
     * GONE collapses the loading text, the spinner and the whole native ad container, so the
     * dashboard lays out as if there were no ad.
     */
    fun hideNativeAnim() {
        tv_ad_loading.visibility = View.GONE
        pb_ad_loading.visibility = View.GONE
        native_ad_const.visibility = View.GONE
    }

    /**
     * Picks the native network from the dashboardActivityNativeAdStatusFB and AD flags. Only
     * ("true","false") shows Facebook and only ("false","true") shows AdMob. Both "true", any
     * other pair, or a paid user hides the area. If selectedAd is neither "ad1" nor "ad2", nothing
     * is shown, but selectedNative is still recorded.
     */
    fun showNativeAd() {
        if (!sharedPref!!.isBillPayed) {
            if (sharedPref!!.dashboardActivityNativeAdStatusFB.equals("true") && sharedPref!!.dashboardActivityNativeAdStatusAD.equals(
                    "false"
                )
            ) {
                if (FacebookNativeAd.selectedAd.equals("ad1")) {
                    showFacebookNative1()
                } else if (FacebookNativeAd.selectedAd.equals("ad2")) {
                    showFacebookNative2()
                }
                selectedNative = "fb"
            } else if (sharedPref!!.dashboardActivityNativeAdStatusFB.equals("false") && sharedPref!!.dashboardActivityNativeAdStatusAD.equals(
                    "true"
                )
            ) {
                if (AdmobNativeAd.selectedAd.equals("ad1")) {
                    showAdmobNativeAd1()
                } else if (AdmobNativeAd.selectedAd.equals("ad2")) {
                    showAdmobNativeAd2()
                }
                selectedNative = "ad"
            } else {
                hideNativeAnim()
                selectedNative = "no"
            }
        } else {
            hideNativeAnim()
            selectedNative = "no"
        }
    }

    /**
     * Looks the AdMob asset views up in the activity, so the AdMob layout must already be inflated
     * into admob_ad. A missing view would make these assignments throw.
     */
    fun makeNonClickAbleAD() {
        findViewById<com.google.android.gms.ads.formats.MediaView>(R.id.ad_media).isClickable = false
        findViewById<TextView>(R.id.ad_headline).isClickable = false
        findViewById<TextView>(R.id.ad_body).isClickable = false
        findViewById<ImageView>(R.id.ad_icon).isClickable = false

    }

    /**
     * The Facebook counterpart. It needs the loading_fb_native layout to be present in fb_ad.
     */
    fun makeNonClickAbleFB() {
        findViewById<MediaView>(R.id.native_ad_media).isClickable = false
        findViewById<TextView>(R.id.native_ad_social_context).isClickable = false
        findViewById<TextView>(R.id.native_ad_body).isClickable = false
        findViewById<MediaView>(R.id.native_ad_icon).isClickable = false
    }

    /**
     * The same slot pattern as the Facebook version. The layout is inflated with no parent and
     * filled by populateUnifiedNativeAdView. It then replaces whatever admob_ad held, so only one
     * AdMob ad view is shown.
     */
    fun showAdmobNativeAd1() {
        if (AdmobNativeAd.nativeAd1 != null) {
            addStatus = true
            AdmobNativeAd.loadAdId2(this@DashboardActivity)
            unifiedNativeAd = AdmobNativeAd.nativeAd1
            val adView = layoutInflater.inflate(R.layout.customize_native_ad, null) as UnifiedNativeAdView
            this@DashboardActivity.populateUnifiedNativeAdView(this@DashboardActivity.unifiedNativeAd,adView)
            this.findViewById<FrameLayout>(R.id.admob_ad).removeAllViews()
            this.findViewById<FrameLayout>(R.id.admob_ad).addView(adView)
            this.tv_ad_loading.visibility = View.GONE
            this.pb_ad_loading.visibility = View.GONE
        } else if (AdmobNativeAd.adStatus1.equals("failed")) {
            hideNativeAnim()
            addStatus = true
            AdmobNativeAd.loadAdId2(this@DashboardActivity)
        } else {
            Log.d("ddd", "dd")
        }
    }

    /**
     * Shows AdMob slot 2 and preloads slot 1, or on failure hides the area and loads slot 1.
     */
    fun showAdmobNativeAd2() {
        if (AdmobNativeAd.nativeAd2 != null) {
            addStatus = true
            AdmobNativeAd.loadAdId1(this@DashboardActivity)
            unifiedNativeAd = AdmobNativeAd.nativeAd2
            val adView = layoutInflater.inflate(R.layout.customize_native_ad, null) as UnifiedNativeAdView
            this@DashboardActivity.populateUnifiedNativeAdView(unifiedNativeAd, adView)
            this.findViewById<FrameLayout>(R.id.admob_ad).removeAllViews()
            this.findViewById<FrameLayout>(R.id.admob_ad).addView(adView)
            this.tv_ad_loading.visibility = View.GONE
            this.pb_ad_loading.visibility = View.GONE
        } else if (AdmobNativeAd.adStatus2.equals("failed")) {
            hideNativeAnim()
            addStatus = true
            AdmobNativeAd.loadAdId1(this@DashboardActivity)
        } else {
            Log.d("ddd", "dd")
        }
    }

    /**
     * Delivered on the main thread, and only while registered between onStart and onStop.
     * isLoaded, idType and idNumber are dereferenced with !!, so a posted event must fill them as
     * each branch needs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onEvent(adloadStatus: AdLoadStatus) {
        if (adloadStatus.isLoaded!!) {
            // A success retries showNativeAd only if no native ad has been handled since the last
            // resume. This prevents a second render when both slots finish loading.
            if (!addStatus!!) {
                mIdType = adloadStatus.idType
                mIdNumber = adloadStatus.idNumber
                showNativeAd()
            }
        } else {
            if (!addStatus!!) {
                hideNativeAnim()
            }
            // A failure hides the area only if nothing was shown yet. It then marks the ad as
            // handled and reloads the other slot. For example, a failure with type "fb" and number
            // "id1" hides the area and calls loadNativeFacebookAd2.
            addStatus = true
            loadNewNativeAd(adloadStatus.idType!!, adloadStatus.idNumber!!)
        }
    }

    /**
     * Loads the slot opposite the given one: "id1" loads slot 2 and any other number loads slot 1.
     * Types other than "fb" and "ad" do nothing. The application context is passed so the load
     * isn't tied to this activity.
     */
    fun loadNewNativeAd(type: String, idNumber: String) {
        if (type.equals("fb")) {
            if (idNumber.equals("id1")) {
                FacebookNativeAd.loadNativeFacebookAd2(applicationContext)
            } else {
                FacebookNativeAd.loadNativeFacebookAd1(applicationContext)
            }
        } else if (type.equals("ad")) {
            if (idNumber.equals("id1")) {
                AdmobNativeAd.loadAdId2(applicationContext)
            } else {
                AdmobNativeAd.loadAdId1(applicationContext)
            }
        }
    }

    /**
     * Registers each asset view with the UnifiedNativeAdView first, so the SDK can track clicks on
     * them, and then fills in the text and images. A missing body becomes INVISIBLE and keeps its
     * space. A missing icon or call to action becomes GONE. With a null ad, only the registration
     * and setNativeAd(null) run.
     */
    private fun populateUnifiedNativeAdView(unifiedNativeAd: UnifiedNativeAd?, adView: UnifiedNativeAdView) {
        val mediaView = adView.findViewById<com.google.android.gms.ads.formats.MediaView>(R.id.ad_media)
        mediaView.setImageScaleType(ImageView.ScaleType.FIT_XY)
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.mediaView = mediaView
        adView.callToActionView = adView.findViewById(R.id.btn_install1)
        adView.iconView = adView.findViewById(R.id.ad_icon)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        if (unifiedNativeAd != null) {
            val tvHead = adView.findViewById<TextView>(R.id.ad_headline)
            tvHead.text = unifiedNativeAd.headline
        }
        if (unifiedNativeAd != null) {
            if (unifiedNativeAd.body == null) {
                adView.bodyView.visibility = View.INVISIBLE
            } else {
                val tvBody = adView.findViewById<TextView>(R.id.ad_body)
                tvBody.text = unifiedNativeAd.body
                adView.bodyView.visibility = View.VISIBLE
            }
            if (unifiedNativeAd.icon == null) {
                adView.iconView.visibility = View.GONE
            } else {
                val icview = adView.findViewById<ImageView>(R.id.ad_icon)
                icview.setImageDrawable(unifiedNativeAd.icon.drawable)
                adView.iconView.visibility = View.VISIBLE
            }
            if (unifiedNativeAd.callToAction == null) {
                val btnInstall = adView.findViewById<Button>(R.id.btn_install1)
                btnInstall.visibility = View.GONE
            } else {
                val btnInstall = adView.findViewById<Button>(R.id.btn_install1)
                btnInstall.text = unifiedNativeAd.callToAction
            }
        }
        // Binding the ad comes last, after every asset view is assigned and filled.
        adView.setNativeAd(unifiedNativeAd)
    }

    override fun onStart() {
        super.onStart()
            // Registration is paired with unregistering in onStop. EventBus throws if the same
            // subscriber registers twice, and the pairing also stops events while the screen is
            // hidden.
            EventBus.getDefault().register(this);
    }

    override fun onStop() {
        super.onStop()
            EventBus.getDefault().unregister(this);
    }

    /**
     * The presenter calls this with the notes read from the backup. A new presenter writes them
     * into the main database returned by DatabaseBuilder.getInstance.
     */
    override fun showAllNoteData(note_list: List<Note>) {
        val noteDatabase: NoteDatabase = DatabaseBuilder.getInstance(applicationContext)
        presenter = DashboardPresenter(this)
        presenter?.saveAllDataInDatabase(noteDatabase, note_list)
    }

    /**
     * The AdMob-first quote path. After progChecklist ms it opens QuotationActivity and requests
     * AdMob, then also requests Facebook when UtilsDiary.adShowed is true right after the AdMob
     * call.
     */
    private fun mediationFunQuote() {
        if (adss != null) {
            loading_root.visibility = View.VISIBLE
            constloademail.visibility = View.VISIBLE
            val handler2 = Handler()
            handler2.postDelayed(Runnable {
                val intent = Intent(this@DashboardActivity, QuotationActivity::class.java)
                startActivity(intent)
                adss!!.adMobShowCloseOnly(this)
                if (UtilsDiary.adShowed) {
                    adss!!.fb_adShowCloseOnly(this)
                }
            }, sharedPref!!.progChecklist.toLong())
        } else {
            val intent = Intent(this@DashboardActivity, QuotationActivity::class.java)
            startActivity(intent)
        }

    }

    /**
     * The AdMob-first writer path. It has the same timing as mediationFunQuote, with
     * DiaryWriterActivity as the target.
     */
    private fun mediationFunWriter() {
        if (adss != null) {
            loading_root.visibility = View.VISIBLE
            constloademail.visibility = View.VISIBLE
            val handler2 = Handler()
            handler2.postDelayed(Runnable {
                val intent = Intent(this@DashboardActivity, DiaryWriterActivity::class.java)
                startActivity(intent)
                adss!!.adMobShowCloseOnly(this)
                if (UtilsDiary.adShowed) {
                    adss!!.fb_adShowCloseOnly(this)
                }
            }, sharedPref!!.progChecklist.toLong())
        } else {
            val intent = Intent(this@DashboardActivity, DiaryWriterActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * The Facebook-only quote path. It waits progChecklist ms, opens the quotes screen and then
     * requests the interstitial.
     */
    fun showInterstitialFbQuote() {
        if (adss != null) {
            loading_root.visibility = View.VISIBLE
            constloademail.visibility = View.VISIBLE
            val handler2 = Handler()
            handler2.postDelayed(Runnable {
                val intent = Intent(this@DashboardActivity, QuotationActivity::class.java)
                startActivity(intent)
                adss!!.fb_adShowCloseOnly(this)
            }, sharedPref!!.progChecklist.toLong())
        } else {
            val intent = Intent(this@DashboardActivity, QuotationActivity::class.java)
            startActivity(intent)
        }

    }

    /**
     * The AdMob-only quote path. It waits progQuotation ms instead of progChecklist, and shows the
     * overlay before adss is checked.
     */
    fun showInterstitialAdmobQuote() {
        loading_root.visibility = View.VISIBLE
        constloademail.visibility = View.VISIBLE
        if (adss != null) {
            val handler = Handler()
            handler.postDelayed(Runnable {
                val intent = Intent(this@DashboardActivity, QuotationActivity::class.java)
                startActivity(intent)
                if (adss != null) {
                    adss!!.adMobShowCloseOnly(this)
                }
            }, sharedPref!!.progQuotation.toLong())
        } else {
            finish()
            val intent = Intent(this@DashboardActivity, QuotationActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * The Facebook-only writer path. It waits progChecklist ms, opens the writer and then requests
     * the Facebook interstitial.
     */
    private fun showInterstitialFbQriter() {
        if (adss != null) {
            loading_root.visibility = View.VISIBLE
            constloademail.visibility = View.VISIBLE
            val handler2 = Handler()
            handler2.postDelayed(Runnable {
                val intent = Intent(this@DashboardActivity, DiaryWriterActivity::class.java)
                startActivity(intent)
                adss!!.fb_adShowCloseOnly(this)
            }, sharedPref!!.progChecklist.toLong())
        } else {
            val intent = Intent(this@DashboardActivity, DiaryWriterActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * The AdMob-only writer path. It waits progQuotation ms before opening the writer and
     * requesting AdMob.
     */
    private fun showInterstitialAdmobWriter() {
        if (adss != null) {
            loading_root.visibility = View.VISIBLE
            constloademail.visibility = View.VISIBLE
            val handler = Handler()
            handler.postDelayed(Runnable {
                val intent = Intent(this@DashboardActivity, DiaryWriterActivity::class.java)
                startActivity(intent)
                if (adss != null) {
                    adss!!.adMobShowCloseOnly(this)
                }
            }, sharedPref!!.progQuotation.toLong())
        } else {
            finish()
            val intent = Intent(this@DashboardActivity, DiaryWriterActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * The AdMob-only tutorial path. It doesn't show the overlay itself, because tutActFun already
     * did so through notclickables.
     */
    fun showInterstitialAdmobTutor() {
        if (adss != null) {
            val handler = Handler()
            handler.postDelayed(Runnable {
                val intent = Intent(
                    this@DashboardActivity,
                    TutorialActivity::class.java
                )
                intent.putExtra("source", "567")
                startActivity(intent)
                sharedPref!!.setFirstTimeLaunchTutorial(true)
                if (adss != null) {
                    adss!!.adMobShowCloseOnly(this)
                }
            }, sharedPref!!.progQuotation.toLong())
        } else {
            val intent = Intent(this@DashboardActivity, TutorialActivity::class.java)
            intent.putExtra("source", "567")
            startActivity(intent)
            sharedPref!!.setFirstTimeLaunchTutorial(true)
        }
    }

    /**
     * Shows the loading overlay and disables the main controls. Taps during the ad delay therefore
     * can't start a second flow or a second set of timers. Only clickables, called from onResume,
     * restores them.
     */
    private fun notclickables() {
        loading_root.visibility = View.VISIBLE
        constloademail.visibility = View.VISIBLE
        btn_start.isClickable = false
        btn_quotes.isClickable = false
        btn_tutorial.isClickable = false
        menu_button.isClickable = false
        qr_icon.isClickable = false
    }

    /**
     * Reverses notclickables exactly: the overlay is hidden and the same five controls accept taps
     * again.
     */
    private fun clickables() {
        loading_root.visibility = View.INVISIBLE
        constloademail.visibility = View.INVISIBLE
        btn_start.isClickable = true
        btn_tutorial.isClickable = true
        btn_quotes.isClickable = true
        menu_button.isClickable = true
        qr_icon.isClickable = true
    }

    /**
     * The Facebook-only tutorial path. After progChecklist ms it opens the tutorial with the usual
     * source extra and requests the Facebook interstitial.
     */
    fun showInterstitialFbTutor() {
        if (adss != null) {
            loading_root.visibility = View.VISIBLE
            constloademail.visibility = View.VISIBLE
            val handler2 = Handler()
            handler2.postDelayed(Runnable {
                val intent =
                    Intent(this@DashboardActivity, TutorialActivity::class.java)
                intent.putExtra("source", "567")
                startActivity(intent)
                adss!!.fb_adShowCloseOnly(this)
            }, sharedPref!!.progChecklist.toLong())
        } else {
            val intent = Intent(this@DashboardActivity, TutorialActivity::class.java)
            intent.putExtra("source", "567")
            startActivity(intent)
        }
    }

    /**
     * The AdMob-first tutorial path. After progChecklist ms it opens the tutorial, requests AdMob,
     * and requests Facebook too when UtilsDiary.adShowed is true right after the AdMob call.
     */
    private fun mediationFunTutor() {
        if (adss != null) {
            loading_root.visibility = View.VISIBLE
            constloademail.visibility = View.VISIBLE
            val handler2 = Handler()
            handler2.postDelayed(Runnable {
                val intent =
                    Intent(this@DashboardActivity, TutorialActivity::class.java)
                intent.putExtra("source", "567")
                startActivity(intent)
                adss!!.adMobShowCloseOnly(this)
                if (UtilsDiary.adShowed) {
                    adss!!.fb_adShowCloseOnly(this)
                }
            }, sharedPref!!.progChecklist.toLong())
        } else {
            val intent = Intent(this@DashboardActivity, TutorialActivity::class.java)
            intent.putExtra("source", "567")
            startActivity(intent)
        }
    }

}
