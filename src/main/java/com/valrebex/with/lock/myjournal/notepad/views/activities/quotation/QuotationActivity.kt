/*
 * Shows a scrollable list of quotes read from the bundled quotes.json asset. Copy, share and tap
 * callbacks from the list adapter go to the clipboard or to ShowQuotationActivity. For users who
 * have not paid, flags read from SharedPref choose an AdMob or Facebook native ad on the page, and
 * an AdMob, Facebook or chained interstitial when leaving. Native ads come from two alternating
 * slots in FacebookNativeAd and AdmobNativeAd: showing one slot reloads the other. AdLoadStatus
 * events, received through EventBus between onStart and onStop, either retry the display or reload
 * a slot.
 */
package com.valrebex.with.lock.myjournal.notepad.views.activities.quotation

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.valrebex.with.lock.myjournal.notepad.Ads.FacebookNativeAd
import com.valrebex.with.lock.myjournal.notepad.R
import com.valrebex.with.lock.myjournal.notepad.adapters.QuotationAdapter
import com.valrebex.with.lock.myjournal.notepad.interfaces.QuotationListeners
import com.valrebex.with.lock.myjournal.notepad.models.QuoteModel
import com.valrebex.with.lock.myjournal.notepad.utils.AdLoadStatus
import com.valrebex.with.lock.myjournal.notepad.utils.InterstitalAdsSplash_New
import com.valrebex.with.lock.myjournal.notepad.utils.SharedPref
import com.valrebex.with.lock.myjournal.notepad.utils.UtilsDiary
import com.valrebex.with.lock.myjournal.notepad.views.activities.AdmobNativeAd
import com.valrebex.with.lock.myjournal.notepad.views.activities.BaseActivity.BaseActivity
import com.facebook.ads.AdOptionsView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdLayout
import com.google.android.gms.ads.formats.MediaView
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.google.gson.Gson

import kotlinx.android.synthetic.main.activity_quotation.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class QuotationActivity : BaseActivity(), QuotationListeners {
    /**
     * Filled by getJsonDataFromAsset in onCreate before it is handed to QuotationAdapter.
     */
    var quotationArrayList: ArrayList<QuoteModel> = ArrayList()
    var mQuoteText: String? = null
    var adapter: QuotationAdapter? = null
    var sharedPref: SharedPref? = null
    private var adss: InterstitalAdsSplash_New? = null
    var unifiedNativeAd: UnifiedNativeAd? = null
    var selectedNative: String? = null
    var selectedInter: String? = null
    var adView: ConstraintLayout? =null
    var nativeAdLayout: NativeAdLayout? = null
    var nativeAd: NativeAd? = null
    /**
     * Becomes true once this screen has shown a native ad, or has acted on a failed load. While it
     * is false, onEvent treats a load event as the first chance to display an ad. It is never set
     * to null here, which the !! reads in onEvent rely on.
     */
    var addStatus: Boolean? = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quotation)
        sharedPref = SharedPref(this)
        adss = InterstitalAdsSplash_New()
        // setSetting touches synthetic view references, so it must run after setContentView.
        setSetting()
        // Runs before the adapter is created, so the first layout pass already has every parsed
        // quote.
        getJsonDataFromAsset()
        val linearLayoutManager = LinearLayoutManager(applicationContext)
        adapter = QuotationAdapter(quotationArrayList, this)
        val dividerItemDecoration =
            DividerItemDecoration(applicationContext, DividerItemDecoration.VERTICAL)
        quotation_recycler_view.setLayoutManager(linearLayoutManager)
        quotation_recycler_view.setAdapter(adapter)
        // The on-screen arrow goes through the same ad routing as the back key, but it skips the
        // overlay check made in onBackPressed.
        back_arrow.setOnClickListener { backPressFun() }
        qr_icon.setOnClickListener {
            try {
                UtilsDiary.openQrReference(this@QuotationActivity)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Expects an object whose "list" member maps each author name to a JSON object that Gson turns
     * into a QuoteModel. For {"list":{"A":{...}}}, one model with auther "A" is added. The asset
     * read sits outside the try, so a missing asset throws out of onCreate. A malformed document
     * or entry stops parsing at that point and keeps the models already added.
     */
    fun getJsonDataFromAsset() {

        val jsonString = applicationContext.assets.open("quotes.json").bufferedReader().use {
            it.readText()
        }

        try {

            val obj = JSONObject(jsonString)
            val m_jArry = obj.getJSONObject("list")
            val iterator: Iterator<String> = m_jArry.keys()
            while (iterator.hasNext()) {
                val key = iterator.next()
                // The value is turned back into JSON text so Gson parses it without depending on
                // org.json's value types.
                val value = m_jArry[key].toString()
                val m= Gson().fromJson(value,QuoteModel::class.java)
                // The author exists only as the key, so it overwrites whatever auther the entry
                // itself parsed to.
                m.auther=key
                quotationArrayList.add(m)
                Log.d("",m.toString())
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }


    }


    /**
     * Turns off click handling on the AdMob native ad's media, headline, body and icon views in
     * the activity layout.
     */
    fun makeNonClickAbleAD() {
        ad_media.setClickable(false)
        ad_headline.setClickable(false)
        ad_body.setClickable(false)
        ad_icon.setClickable(false)
    }

    /**
     * Same as makeNonClickAbleAD, for the Facebook native ad's media, social context, body and
     * icon views.
     */
    fun makeNonClickAbleFB() {
        native_ad_media.setClickable(false)
        native_ad_social_context.setClickable(false)
        native_ad_body.setClickable(false)
        native_ad_icon.setClickable(false)
    }


    /**
     * Builds the Facebook native ad view inside native_ad_container. It drops any earlier view
     * registration of this ad, inflates and appends the loading_fb_native layout, and places the
     * AdChoices view. It then copies the ad's texts in and registers title, call-to-action, icon
     * and media as the clickable views.
     */
    private fun inflateAd(mNativeFacebookAd: NativeAd) {
        mNativeFacebookAd.unregisterView()
        nativeAdLayout =findViewById<View>(R.id.native_ad_container) as NativeAdLayout
        val inflater = LayoutInflater.from(this@QuotationActivity)
        // attachToRoot is false so the call returns the inflated ConstraintLayout itself; it is
        // attached explicitly on the next line.
        adView =inflater.inflate(R.layout.loading_fb_native, nativeAdLayout,false) as ConstraintLayout
        nativeAdLayout!!.addView(adView)

        // Add the AdChoices icon
        val context: Context = this@QuotationActivity
        // Looked up from the activity root, which can reach ids inside adView only now that adView
        // has been added.
        val adChoicesContainer: LinearLayout = findViewById(R.id.ad_choices_container)
        val adOptionsView = AdOptionsView(context, mNativeFacebookAd, nativeAdLayout)
        adChoicesContainer.removeAllViews()
        adChoicesContainer.addView(adOptionsView, 0)

        // Look up the ad views inside the inflated layout
        val nativeAdIcon: com.facebook.ads.MediaView = adView!!.findViewById<com.facebook.ads.MediaView>(R.id.native_ad_icon)
        val nativeAdTitle: TextView = adView!!.findViewById<TextView>(R.id.native_ad_title)
        val nativeAdMedia: com.facebook.ads.MediaView = adView!!.findViewById<com.facebook.ads.MediaView>(R.id.native_ad_media)
        val nativeAdSocialContext: TextView = adView!!.findViewById<TextView>(R.id.native_ad_social_context)
        val nativeAdBody: TextView = adView!!.findViewById<TextView>(R.id.native_ad_body)
        val sponsoredLabel: TextView = adView!!.findViewById<TextView>(R.id.native_ad_sponsored_label)
        val nativeAdCallToAction: Button = adView!!.findViewById<Button>(R.id.native_ad_call_to_action)
        nativeAdTitle.text = mNativeFacebookAd.advertiserName
        nativeAdBody.setText(mNativeFacebookAd.adBodyText)
        nativeAdSocialContext.setText(mNativeFacebookAd.adSocialContext)
        // INVISIBLE keeps the button's space in the layout, so the card keeps its shape when the
        // ad has no call to action.
        nativeAdCallToAction.visibility = if (mNativeFacebookAd.hasCallToAction()) View.VISIBLE else View.INVISIBLE
        nativeAdCallToAction.text = mNativeFacebookAd.adCallToAction
        sponsoredLabel.text = mNativeFacebookAd.sponsoredTranslation

        // Create a list of clickable views
        val clickableViews = ArrayList<View>()
        clickableViews.add(nativeAdTitle)
        clickableViews.add(nativeAdCallToAction)
        clickableViews.add(nativeAdIcon)
        clickableViews.add(nativeAdMedia)

        // Register the clickable views for interaction.
        mNativeFacebookAd.registerViewForInteraction(adView!!, nativeAdMedia, nativeAdIcon, clickableViews)
    }



    /**
     * Applies the saved background color to both the root view and the status bar so they match.
     * The QR icon is hidden only when the stored flag equals the string "false"; any other value
     * leaves it visible.
     */
    fun setSetting() {
        quotation_root!!.setBackgroundColor(sharedPref!!.bgColor)
        activity_title!!.text = getString(R.string.inspirational_quotes)
        val window = window
        window.statusBarColor = sharedPref!!.bgColor

        if (sharedPref!!.qrIconStatus .equals("false")){
            qr_icon.visibility =View.GONE
        }
    }

    /**
     * Clears any input lock left by a pending interstitial and retries the native ad each time the
     * screen returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        clicables()
        showNativeAd()
    }

    /**
     * The clipboard gets the quote, a newline, then the author; for example "Be kind" and "Anon"
     * become "Be kind\nAnon". The toast is shown before the copy is made.
     */
    override fun onCopyClickListener(author: String, quote: String) {
        UtilsDiary.showToastCenter(this, "Copied")
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip =
            ClipData.newPlainText("quote", "$quote\n$author")

        clipboard.setPrimaryClip(clip)

    }

    /**
     * Unlike onCellClickListener, this passes the author as well as the quote text.
     */
    override fun onShareClickListener(author: String, quote: String) {
        val intent = Intent(this@QuotationActivity, ShowQuotationActivity::class.java)
        intent.putExtra("quoteText", quote)
        intent.putExtra("author", author)
        startActivity(intent)
    }

    override fun onCellClickListener( quoteText: String) {
        val intent = Intent(this@QuotationActivity, ShowQuotationActivity::class.java)
        intent.putExtra("quoteText", quoteText)
        startActivity(intent)
    }

    /**
     * A visible loading overlay means an interstitial step is already scheduled, so the back key
     * is ignored instead of starting a second one.
     */
    override fun onBackPressed() {
        if (loading_root!!.visibility == View.VISIBLE) return
        backPressFun()
    }


    /**
     * Routes on the two stored flag strings (AdMob, Facebook): ("true","false") shows AdMob,
     * ("false","true") shows Facebook, and ("true","true") shows AdMob then Facebook.
     * ("pfb","pfb") shows Facebook then AdMob. Any other pair, or a paid user, leaves immediately.
     * Every ad path locks input first.
     */
    private fun backPressFun() {
        if (!sharedPref!!.isBillPayed) {
            if (sharedPref!!.quotationActivityInterAd == "true" && sharedPref!!.quotationActivityInterAdFb == "false") {
                notclicables()
                showInterstitialAdmob()
            } else if (sharedPref!!.quotationActivityInterAd== "false" && sharedPref!!.quotationActivityInterAdFb== "true") {
                notclicables()
                showInterstitialFb()
            } else if (sharedPref!!.quotationActivityInterAd=="true" && sharedPref!!.quotationActivityInterAdFb=="true") {
                notclicables()
                mediationFun()
            } else if (sharedPref!!.quotationActivityInterAd=="pfb" && sharedPref!!.quotationActivityInterAdFb=="pfb") {
                notclicables()
                mediationFunFb()
            } else if (sharedPref!!.quotationActivityInterAd=="false" && sharedPref!!.quotationActivityInterAdFb=="false") {
                super.onBackPressed()
            } else {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Shows the loading overlay and disables the back arrow, QR icon and list while the delayed
     * interstitial step runs; clicables undoes each of these.
     */
    private fun notclicables() {
        loading_root!!.visibility = View.VISIBLE
        constloademail.visibility = View.VISIBLE
        back_arrow!!.isClickable = false
        qr_icon!!.isClickable = false
        quotation_recycler_view!!.isClickable = false
        quotation_recycler_view!!.isEnabled = false
    }

    private fun clicables() {
        loading_root!!.visibility = View.GONE
        constloademail.visibility = View.GONE
        back_arrow!!.isClickable = true
        qr_icon!!.isClickable = true
        quotation_recycler_view!!.isClickable = true
        quotation_recycler_view!!.isEnabled = true
    }

    /**
     * After progChecklist milliseconds, the activity finishes and the Facebook interstitial is
     * requested. If UtilsDiary.adShowed_fb is true at that moment, AdMob is requested as well.
     */
    private fun mediationFunFb() {
        if (adss != null) {
            loading_root!!.visibility = View.VISIBLE
            constloademail.visibility = View.VISIBLE
            // Handler() binds to the calling thread's looper, here the main thread, so the delayed
            // block runs on the UI thread.
            val handler = Handler()
            handler.postDelayed({
                finish()
                adss!!.fb_adShowCloseOnly(this@QuotationActivity)
                if (UtilsDiary.adShowed_fb) {
                    adss!!.adMobShowCloseOnly(this@QuotationActivity)
                }
            }, sharedPref!!.progChecklist.toLong())
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Mirror of mediationFunFb with the order swapped: AdMob is requested first, and Facebook
     * follows only when UtilsDiary.adShowed is true.
     */
    private fun mediationFun() {
        if (adss != null) {
            loading_root!!.visibility = View.VISIBLE
            constloademail.visibility = View.VISIBLE
            val handler = Handler()
            handler.postDelayed({
                finish()
                adss!!.adMobShowCloseOnly(this@QuotationActivity)
                if (UtilsDiary.adShowed) {
                    adss!!.fb_adShowCloseOnly(this@QuotationActivity)
                }
            }, sharedPref!!.progChecklist.toLong())
        } else {
            super.onBackPressed()
        }
    }


    /**
     * Facebook-only variant: the same overlay and progChecklist delay, then finish and one
     * Facebook interstitial request.
     */
    fun showInterstitialFb() {
        if (adss != null) {
            loading_root!!.visibility = View.VISIBLE
            constloademail.visibility = View.VISIBLE
            val handler = Handler()
            handler.postDelayed({
                finish()
                adss!!.fb_adShowCloseOnly(this@QuotationActivity)
            }, sharedPref!!.progChecklist.toLong())
        } else {
            super.onBackPressed()
        }
    }

    /**
     * AdMob-only variant of showInterstitialFb, using the same delay and finish-before-request
     * order.
     */
    fun showInterstitialAdmob() {
        if (adss != null) {
            loading_root!!.visibility = View.VISIBLE
            constloademail.visibility = View.VISIBLE
            val handler = Handler()
            handler.postDelayed({
                finish()
                adss?.adMobShowCloseOnly(this@QuotationActivity)
            }, sharedPref!!.progChecklist.toLong())
        } else {
            super.onBackPressed()
        }
    }




    /**
     * When slot 1 holds an ad, slot 2 is reloaded, the ad is inflated, and the loading text and
     * spinner are hidden. If slot 1 reported exactly "failed", slot 2 is reloaded and the ad area
     * hidden, but addStatus stays unchanged. While slot 1 is still loading nothing changes, and
     * onEvent retries later.
     */
    private fun showFacebookNative1() {
        if (FacebookNativeAd.nativeAd1 != null) {
            addStatus =true
            FacebookNativeAd.loadNativeFacebookAd2(this)
            nativeAd= FacebookNativeAd.nativeAd1
            inflateAd(nativeAd!!)
            tv_ad_loading.visibility = View.INVISIBLE
            pb_ad_loading!!.visibility = View.INVISIBLE
        } else if (FacebookNativeAd.adStatus1.equals("failed", ignoreCase = false)) {
            FacebookNativeAd.loadNativeFacebookAd2(this)
            hideNativeAnim()
        } else {
            Log.d("ddd", "dd")
        }
    }

    /**
     * Mirror of showFacebookNative1 with the slots swapped: slot 2 is shown, and slot 1 is
     * reloaded.
     */
    private fun showFacebookNative2() {
        if (FacebookNativeAd.nativeAd2 != null) {
            addStatus =true
            FacebookNativeAd.loadNativeFacebookAd1(this)
            nativeAd= FacebookNativeAd.nativeAd2
            inflateAd(nativeAd!!)
            tv_ad_loading.visibility = View.INVISIBLE
            pb_ad_loading!!.visibility = View.INVISIBLE
        } else if (FacebookNativeAd.adStatus2.equals("failed", ignoreCase = false)) {
            FacebookNativeAd.loadNativeFacebookAd1(this)
            hideNativeAnim()
        } else {
            Log.d("ddd", "dd")
        }
    }

    /**
     * Collapses the whole native ad container with GONE, not just the loading indicator.
     */
    fun hideNativeAnim() {
        tv_ad_loading!!.visibility = View.GONE
        pb_ad_loading.visibility = View.GONE
        native_ad_const.visibility = View.GONE
    }

    /**
     * Facebook is used only when its flag is "true" and AdMob's is "false", and AdMob only in the
     * reverse case. Both "true", both "false" or a paid user hide the ad. The slot comes from
     * selectedAd ("ad1" or "ad2"). Any other value shows nothing but still records "fb" or "ad" in
     * selectedNative.
     */
    fun showNativeAd() {
        if (!sharedPref!!.isBillPayed) {
            if (sharedPref!!.quotationActivityNativeAdStatusFB == "true" &&
                sharedPref!!.quotationActivityNativeAdStatusAD == "false"
            ) {
                if (FacebookNativeAd.selectedAd.equals("ad1", ignoreCase = false)) {
                    showFacebookNative1()
                } else if (FacebookNativeAd.selectedAd.equals("ad2", ignoreCase = false)) {
                    showFacebookNative2()
                }
                selectedNative = "fb"
            } else if (sharedPref!!.quotationActivityNativeAdStatusFB == "false" &&
                sharedPref!!.quotationActivityNativeAdStatusAD == "true"
            ) {
                if (AdmobNativeAd.selectedAd.equals("ad1", ignoreCase = false)) {
                    showAdmobNativeAd1()
                } else if (AdmobNativeAd.selectedAd.equals("ad2", ignoreCase = false)) {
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
     * Shows AdMob slot 1 and reloads slot 2. removeAllViews keeps a single ad in admob_ad across
     * repeated onResume calls. On an exact "failed" status, the area is hidden and addStatus is
     * set, so later load events will not redisplay an ad.
     */
    fun showAdmobNativeAd1() {
        if (AdmobNativeAd.nativeAd1 != null) {
            addStatus =true
            AdmobNativeAd.loadAdId2(this)
            unifiedNativeAd = AdmobNativeAd.nativeAd1
            // Inflated without a parent so the cast applies to the layout's root view.
            val adView = layoutInflater.inflate(R.layout.layout_screen_admob_native, null) as UnifiedNativeAdView
            populateUnifiedNativeAdView(unifiedNativeAd, adView)
            findViewById<FrameLayout>(R.id.admob_ad).removeAllViews()
            findViewById<FrameLayout>(R.id.admob_ad).addView(adView)
            tv_ad_loading.visibility = View.GONE
            pb_ad_loading.visibility = View.GONE
        } else if (AdmobNativeAd.adStatus1.equals("failed", ignoreCase = false)) {
            hideNativeAnim()
            addStatus =true
            AdmobNativeAd.loadAdId2(this)
        } else {
            Log.d("ddd", "dd")
        }
    }

    /**
     * Mirror of showAdmobNativeAd1: shows slot 2 and reloads slot 1 on both success and failure.
     */
    fun showAdmobNativeAd2() {
        if (AdmobNativeAd.nativeAd2 != null) {
            addStatus =true
            AdmobNativeAd.loadAdId1(this)
            unifiedNativeAd = AdmobNativeAd.nativeAd2
            val adView = layoutInflater.inflate(R.layout.layout_screen_admob_native, null) as UnifiedNativeAdView
            populateUnifiedNativeAdView(unifiedNativeAd, adView)
            findViewById<FrameLayout>(R.id.admob_ad).removeAllViews()
            findViewById<FrameLayout>(R.id.admob_ad).addView(adView)
            tv_ad_loading.visibility = View.GONE
            pb_ad_loading.visibility = View.GONE
        } else if (AdmobNativeAd.adStatus2.equals("failed", ignoreCase = false)) {
            hideNativeAnim()
            addStatus =true
            AdmobNativeAd.loadAdId1(this)
        } else {
            Log.d("ddd", "dd")
        }
    }


    /**
     * A success event displays an ad only if this screen has not shown one yet. A failure hides
     * the empty area if nothing was shown, marks the screen handled, and reloads the other slot.
     * For example, a failed ("ad","id1") event leads to AdmobNativeAd.loadAdId2. isLoaded must be
     * non-null.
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
            addStatus =true
            loadNewNativeAd(adloadStatus.idType, adloadStatus.idNumber)
        }
    }

    /**
     * "id1" reloads slot 2, and any other id reloads slot 1. Types other than "fb" and "ad" do
     * nothing. The application context is used so the load does not hold this activity.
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
     * Asset views are registered on adView by their ad_* ids, while the texts and icon are written
     * into the *_admob ids. Body and icon visibility is toggled on the registered views, and the
     * call-to-action button by its *_admob id. A null ad leaves every view unfilled.
     */
    private fun populateUnifiedNativeAdView(
        nativeAd: UnifiedNativeAd?,
        adView: UnifiedNativeAdView
    ) {
        val mediaView = adView.findViewById<MediaView>(R.id.ad_media)
        // FIT_XY stretches the media to the view's bounds and ignores its aspect ratio.
        mediaView.setImageScaleType(ImageView.ScaleType.FIT_XY)
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.mediaView = mediaView
        adView.callToActionView = adView.findViewById(R.id.btn_install1)
        adView.iconView = adView.findViewById(R.id.ad_icon)
        adView.bodyView = adView.findViewById(R.id.ad_body)


        if (nativeAd != null) {
            (adView.findViewById<View>(R.id.ad_headline_admob) as TextView).text =
                nativeAd.headline
            if (nativeAd.body == null) {
                // INVISIBLE keeps the body's space, while a missing icon below uses GONE and frees
                // its space.
                adView.bodyView.visibility = View.INVISIBLE
            } else {
                (adView.findViewById<View>(R.id.ad_body_admob) as TextView).text =
                    nativeAd.body
                adView.bodyView.visibility = View.VISIBLE
            }
            if (nativeAd.icon == null) {
                adView.iconView.visibility = View.GONE
            } else {
                (adView.findViewById<View>(R.id.ad_icon_admob) as ImageView).setImageDrawable(
                    nativeAd.icon.drawable
                )
                adView.iconView.visibility = View.VISIBLE
            }
            if (nativeAd.callToAction == null) {
                (adView.findViewById<View>(R.id.btn_install1_admob) as Button).visibility =
                    View.GONE
            } else {
                (adView.findViewById<View>(R.id.btn_install1_admob) as Button).text =
                    nativeAd.callToAction
            }
        }
        // Called after every asset view is assigned, so the SDK sees the complete set of views
        // when it binds the ad.
        adView.setNativeAd(nativeAd)
    }


    /**
     * Registering here means onEvent receives ad load events only while the activity is started.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    /**
     * Matches the register call in onStart, so the EventBus never keeps a stopped activity as a
     * subscriber.
     */
    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }
}
