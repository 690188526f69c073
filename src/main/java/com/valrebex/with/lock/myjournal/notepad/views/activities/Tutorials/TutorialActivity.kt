/*
 * Runs a swipeable tutorial in a ViewPager, then sends the user to a password setup screen or the
 * dashboard, sometimes after an interstitial ad. Page scrolling and taps rewrite the Next button's
 * text and click listener, so on the last page it reads Get Started and calls goToNextActivity2.
 * goToNextActivity2 reads string flags from SharedPref to pick a Facebook, AdMob, mediated or no
 * interstitial. Each ad path shows a loading overlay, locks the buttons and navigates after a
 * stored delay. Native ads are shown from onResume and from EventBus AdLoadStatus events, and the
 * addStatus flag decides whether an event may show or hide one.
 */
package com.valrebex.with.lock.myjournal.notepad.views.activities.Tutorials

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
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager

import com.valrebex.with.lock.myjournal.notepad.Ads.FacebookNativeAd
import com.valrebex.with.lock.myjournal.notepad.R
import com.valrebex.with.lock.myjournal.notepad.adapters.CustomPagerAdapter
import com.valrebex.with.lock.myjournal.notepad.utils.AdLoadStatus
import com.valrebex.with.lock.myjournal.notepad.utils.InterstitalAdsSplash_New
import com.valrebex.with.lock.myjournal.notepad.utils.SharedPref
import com.valrebex.with.lock.myjournal.notepad.utils.UtilsDiary
import com.valrebex.with.lock.myjournal.notepad.views.activities.AdmobNativeAd
import com.valrebex.with.lock.myjournal.notepad.views.activities.BaseActivity.BaseActivity
import com.elneren.main.ui.main.DashboardActivity
import com.elneren.main.ui.main.SetPasswordActivity
import com.facebook.ads.AdOptionsView
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdLayout
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TutorialActivity : BaseActivity() {

    /**
     * Created in onCreate and read without null checks everywhere after, so no method here may run
     * before onCreate.
     */
    var sharedPref: SharedPref? = null
    /**
     * Set to true only when SetPasswordActivity is launched, and read by the page scroll listener.
     */
    var isNextActivityLoaded: Boolean = false
    /**
     * Last pager index read by onPageScrolled or openNextPage; it is null only before the first of
     * these runs.
     */
    var currentItem: Int? = null
    var unifiedNativeAd: UnifiedNativeAd? = null
    var source: String = ""
    /**
     * Starts false and becomes true once a native ad is attached, or once a failed load has been
     * handled in onEvent or showAdmobNativeAd1/2. While it is false, load events may show or hide
     * the native ad.
     */
    var addStatus: Boolean? = false
    var nativeAd: NativeAd? = null
    /**
     * Inflated Facebook ad layout inside nativeAdLayout, kept so inflateAd can remove the old one
     * before adding a new one.
     */
    var adView: ConstraintLayout? = null
    var nativeAdLayout: NativeAdLayout? = null
    /**
     * Which native network showNativeAd chose: "fb", "ad" or "no".
     */
    var selectedNative: String? = null
    var selectedInter: String? = null
    /**
     * Interstitial helper; the ad paths call it only after the navigation Intent has been started.
     */
    private var adss: InterstitalAdsSplash_New? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tutorial)

        sharedPref = SharedPref(applicationContext)
        adss = InterstitalAdsSplash_New()
        // Built once here. The click listeners below keep this reference, while other methods look
        // the pager up again by id.
        val viewPager = findViewById<ViewPager>(R.id.viewpager)
        // If building the adapter throws a NullPointerException, the stack trace is printed and
        // the pager stays without an adapter.
        try {
            viewPager.adapter = CustomPagerAdapter(this)
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }

        // The caller must put a "source" string extra in the Intent; if it is missing, the
        // non-null assertion throws and the activity fails to start.
        source = intent.getStringExtra("source")!!

        // Only onPageScrolled does work. The pager calls it many times during every drag or
        // animated change, so the body must be safe to repeat.
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                val btn_next: Button = findViewById(R.id.next_btn)
                var nextNameCheck = btn_next.text.toString()
                // Undoes the last-page state once scrolling starts again. For example, swiping
                // back from the Get Started page restores "Next" and its openNextPage listener
                // before the index is checked.
                if (nextNameCheck == "Get Started") {
                    findViewById<Button>(R.id.next_btn).text = "Next"
                    findViewById<Button>(R.id.next_btn).setOnClickListener(object :
                        View.OnClickListener {
                        override fun onClick(v: View) {
                            openNextPage()
                        }
                    })
                }
                currentItem = viewPager.currentItem
                Log.d("test", currentItem.toString())
                // Back becomes visible on any page after the first. It is hidden again only by the
                // checks below, the initial check and the Back handler.
                if (currentItem!! > 0) {
                    val btn_back: Button = findViewById(R.id.back_btn)
                    btn_back.visibility = View.VISIBLE
                }
                // From index 10 upward, only a SplashActivity source changes the buttons, and only
                // above 10. Index 11 hides Back and turns Next into Get Started bound to
                // goToNextActivity2; index 10 changes nothing here.
                if (currentItem!! >= 10) {
                    if (source == "SplashActivity") {
                        if (currentItem!! > 10) {
                            val btn_back: Button = findViewById(R.id.back_btn)
                            btn_back.visibility = View.GONE
                            val btn_next: Button = findViewById(R.id.next_btn)
                            btn_next.text = "Get Started"

                            findViewById<Button>(R.id.next_btn).setOnClickListener(object :
                                View.OnClickListener {
                                override fun onClick(v: View) {
                                    goToNextActivity2()
                                }
                            })
                        }
                    }
                } else if (currentItem == 11 && !isNextActivityLoaded) {

                    val btn_back: Button = findViewById(R.id.back_btn)
                    btn_back.visibility = View.GONE

                    if (currentItem!! > 10) {
                        val btn_next: Button = findViewById(R.id.next_btn)
                        btn_next.text = "Get Started"

                        findViewById<Button>(R.id.next_btn).setOnClickListener(object :
                            View.OnClickListener {
                            override fun onClick(v: View) {
                                goToNextActivity2()
                            }
                        })
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageSelected(position: Int) {

            }
        })

        // At start-up the pager is on index 0, so Back begins hidden.
        val viewPager1 = findViewById<ViewPager>(R.id.viewpager)
        if (viewPager1.getCurrentItem() == 0) {
            val btn_back: Button = findViewById(R.id.back_btn)
            btn_back.visibility = View.GONE
        }

        // Initial Next behaviour. It advances one page until openNextPage or the scroll listener
        // replaces the listener.
        findViewById<Button>(R.id.next_btn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {

                openNextPage()

            }
        })

        // Moves back one page with animation. The pager updates currentItem at once, so the check
        // right after sees the new index, e.g. going from 1 to 0 hides Back.
        findViewById<Button>(R.id.back_btn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                viewPager.setCurrentItem(viewPager.currentItem - 1, true)
                val viewPager = findViewById<ViewPager>(R.id.viewpager)
                if (viewPager.getCurrentItem() == 0) {
                    val btn_back: Button = findViewById(R.id.back_btn)
                    btn_back.visibility = View.GONE
                }
            }
        })
    }

    /**
     * Called by Next on every page except the last. On index 11 it hides Back and turns Next into
     * Get Started, so the next tap leaves the tutorial. On any other index it scrolls forward one
     * page, e.g. from 3 to 4.
     */
    fun openNextPage() {
        val viewPager = findViewById<ViewPager>(R.id.viewpager)
        currentItem = viewPager.getCurrentItem()

        if (currentItem != null && currentItem == 11) {
            if (currentItem!! > 10) {
                val btn_back: Button = findViewById(R.id.back_btn)
                btn_back.visibility = View.GONE
                findViewById<Button>(R.id.next_btn).text = "Get Started"
                findViewById<Button>(R.id.next_btn).setOnClickListener(object :
                    View.OnClickListener {
                    override fun onClick(v: View) {
                        goToNextActivity2()
                    }
                })
            } else {
                val viewPager = findViewById<ViewPager>(R.id.viewpager)
                val viewPager1 = findViewById<ViewPager>(R.id.viewpager)
                viewPager.setCurrentItem(viewPager1.currentItem + 1, true)
            }

        } else {
            if (currentItem != null && (currentItem == 11)) {
                goToNextActivity2()
            } else {
                val viewPager = findViewById<ViewPager>(R.id.viewpager)
                val viewPager1 = findViewById<ViewPager>(R.id.viewpager)
                viewPager.setCurrentItem(viewPager1.currentItem + 1, true)
            }

        }

    }

    /**
     * Leaves the tutorial. It first records the tutorial status in SharedPref, then, for users
     * whose isBillPayed is false, picks an interstitial path from the Facebook and AdMob flag
     * pair. ("true","false") gives Facebook, ("false","true") gives AdMob, ("true","true") gives
     * AdMob then possibly Facebook, and ("pfb","pfb") gives Facebook then possibly AdMob. Any
     * other pair, or a paid user, navigates at once.
     */
    fun goToNextActivity2() {
        sharedPref!!.setTutorialStatua(true)
        if (!sharedPref!!.isBillPayed) {
            if (sharedPref!!.getTutorialActivityInterAdStatusFB() == "true" && sharedPref!!.getTutorialActivityInterAdStatusAD() == "false") {
                // Buttons are locked before the delayed ad path starts, so repeated taps cannot
                // queue more navigations. clickables in onResume unlocks them.
                notclickables()
                showInterstitialFb()
                return
            } else if (sharedPref!!.getTutorialActivityInterAdStatusFB() == "false" && sharedPref!!.getTutorialActivityInterAdStatusAD() == "true") {
                notclickables()
                showInterstitialAdmob()
                return
            } else if (sharedPref!!.getTutorialActivityInterAdStatusFB() == "true" && sharedPref!!.getTutorialActivityInterAdStatusAD() == "true") {
                notclickables()
                mediationFun()
                return
            } else if (sharedPref!!.getTutorialActivityInterAdStatusFB() == "pfb" && sharedPref!!.getTutorialActivityInterAdStatusAD() == "pfb") {
                notclickables()
                mediationFunFb()
                return
            } else if (sharedPref!!.getTutorialActivityInterAdStatusFB() == "false" && sharedPref!!.getTutorialActivityInterAdStatusAD() == "false") {
                // If isFirstTimeLaunchTutorial is false, SetPasswordActivity opens with source
                // "FirstTime"; otherwise DashboardActivity opens. The same choice is repeated in
                // every navigation branch of this class.
                if (!sharedPref!!.isFirstTimeLaunchTutorial()) {
                    val dashBoardIntent =
                        Intent(applicationContext, SetPasswordActivity::class.java)
                    dashBoardIntent.putExtra("source", "FirstTime")
                    startActivity(dashBoardIntent)
                    isNextActivityLoaded = true
                } else {
                    val dashBoardIntent =
                        Intent(applicationContext, DashboardActivity::class.java)
                    startActivity(dashBoardIntent)
                }

            } else {
                if (!sharedPref!!.isFirstTimeLaunchTutorial()) {
                    val dashBoardIntent =
                        Intent(applicationContext, SetPasswordActivity::class.java)
                    dashBoardIntent.putExtra("source", "FirstTime")
                    startActivity(dashBoardIntent)
                    isNextActivityLoaded = true
                } else {
                    val dashBoardIntent =
                        Intent(applicationContext, DashboardActivity::class.java)
                    startActivity(dashBoardIntent)
                }
            }

        } else {
            if (!sharedPref!!.isFirstTimeLaunchTutorial()) {
                val dashBoardIntent =
                    Intent(applicationContext, SetPasswordActivity::class.java)
                dashBoardIntent.putExtra("source", "FirstTime")
                startActivity(dashBoardIntent)
                isNextActivityLoaded = true
            } else {
                val dashBoardIntent =
                    Intent(applicationContext, DashboardActivity::class.java)
                startActivity(dashBoardIntent)
            }
        }

    }

    /**
     * Turns off clicks only. Visibility is unchanged, so the buttons still show during the ad
     * overlay.
     */
    private fun notclickables() {
        findViewById<Button>(R.id.next_btn).setClickable(false)
        findViewById<Button>(R.id.back_btn).setClickable(false)
    }

    /**
     * Reverses both notclickables and the loading overlay shown by the interstitial paths.
     * onResume calls it so the screen is usable again after returning from the next screen or an
     * ad.
     */
    private fun clickables() {
        val splash_root: ConstraintLayout = findViewById(R.id.loading_root)
        splash_root.visibility = View.GONE
        val const_loadsplash: ConstraintLayout = findViewById(R.id.constloademail)
        const_loadsplash.visibility = View.GONE
        findViewById<Button>(R.id.next_btn).setClickable(true)
        findViewById<Button>(R.id.back_btn).setClickable(true)
    }

    /**
     * Mediated path for the "pfb" flags. It shows the overlay and, after sharedPref.progChecklist
     * milliseconds, starts the next screen and asks the helper to show a Facebook ad. Only if
     * UtilsDiary.getAdShowed_fb() then returns true does it also try AdMob.
     */
    private fun mediationFunFb() {
        if (adss != null) {
            val splash_root: ConstraintLayout = findViewById(R.id.loading_root)
            splash_root.visibility = View.VISIBLE
            val const_loadsplash: ConstraintLayout = findViewById(R.id.constloademail)
            const_loadsplash.visibility = View.VISIBLE
            // A no-argument Handler uses the calling thread's Looper, here the main thread, so the
            // delayed block runs on the UI thread. It still runs if the activity is left during
            // the delay.
            Handler().postDelayed(object : Runnable {
                override fun run() {
                    if (!sharedPref!!.isFirstTimeLaunchTutorial()) {
                        val dashBoardIntent =
                            Intent(applicationContext, SetPasswordActivity::class.java)
                        dashBoardIntent.putExtra("source", "FirstTime")
                        startActivity(dashBoardIntent)
                        isNextActivityLoaded = true
                    } else {
                        val dashBoardIntent =
                            Intent(applicationContext, DashboardActivity::class.java)
                        startActivity(dashBoardIntent)

                    }

                    // Runs after startActivity, so the ad is requested once the next screen has
                    // already been launched.
                    adss!!.fb_adShowCloseOnly(this@TutorialActivity)
                    if (UtilsDiary.getAdShowed_fb()) {
                        adss!!.adMobShowCloseOnly(this@TutorialActivity)
                    }

                }
            }, sharedPref!!.progChecklist)

        } else {
            if (!sharedPref!!.isFirstTimeLaunchTutorial()) {
                val dashBoardIntent =
                    Intent(applicationContext, SetPasswordActivity::class.java)
                dashBoardIntent.putExtra("source", "FirstTime")
                startActivity(dashBoardIntent)
                isNextActivityLoaded = true
            } else {
                val dashBoardIntent =
                    Intent(applicationContext, DashboardActivity::class.java)
                startActivity(dashBoardIntent)
            }
        }
    }


    /**
     * Mediated path for the ("true","true") flags. It works like mediationFunFb but tries AdMob
     * first, and tries Facebook only when UtilsDiary.getAdShowed() returns true. It uses the same
     * progChecklist delay.
     */
    private fun mediationFun() {
        if (adss != null) {
            val splash_root: ConstraintLayout = findViewById(R.id.loading_root)
            splash_root.visibility = View.VISIBLE
            val const_loadsplash: ConstraintLayout = findViewById(R.id.constloademail)
            const_loadsplash.visibility = View.VISIBLE
            Handler().postDelayed(object : Runnable {
                override fun run() {
                    if (!sharedPref!!.isFirstTimeLaunchTutorial()) {
                        val dashBoardIntent =
                            Intent(applicationContext, SetPasswordActivity::class.java)
                        dashBoardIntent.putExtra("source", "FirstTime")
                        startActivity(dashBoardIntent)
                        isNextActivityLoaded = true
                    } else {
                        val dashBoardIntent =
                            Intent(applicationContext, DashboardActivity::class.java)
                        startActivity(dashBoardIntent)

                    }

                    adss!!.adMobShowCloseOnly(this@TutorialActivity)
                    if (UtilsDiary.getAdShowed()) {
                        adss!!.fb_adShowCloseOnly(this@TutorialActivity)
                    }

                }
            }, sharedPref!!.progChecklist)

        } else {
            if (!sharedPref!!.isFirstTimeLaunchTutorial()) {
                val dashBoardIntent =
                    Intent(applicationContext, SetPasswordActivity::class.java)
                dashBoardIntent.putExtra("source", "FirstTime")
                startActivity(dashBoardIntent)
                isNextActivityLoaded = true
            } else {
                val dashBoardIntent =
                    Intent(applicationContext, DashboardActivity::class.java)
                startActivity(dashBoardIntent)
            }
        }
    }


    /**
     * Shows a loaded Facebook native ad in the fb_ad container. It unregisters the ad's previous
     * view and removes the old inflated layout, so repeated calls do not stack layouts. It then
     * inflates a fresh layout, fills its text and registers the clickable views.
     */
    private fun inflateAd(nativeAd: NativeAd) {
        nativeAd.unregisterView()
        nativeAdLayout = findViewById(R.id.fb_ad)
        // The first time, adView is null and nothing is removed.
        adView?.let { nativeAdLayout!!.removeView(it) }
        val inflater = LayoutInflater.from(this)
        adView = inflater.inflate(
            R.layout.loading_fb_native,
            nativeAdLayout, false
        ) as ConstraintLayout
        nativeAdLayout!!.addView(adView)
        // Looked up on the whole activity, not on adView. The AdChoices container is emptied first
        // so only one options view is ever inside it.
        val adChoicesContainer: LinearLayout = findViewById(R.id.ad_choices_container)
        val adOptionsView = AdOptionsView(this, nativeAd, nativeAdLayout)
        adChoicesContainer.removeAllViews()
        adChoicesContainer.addView(adOptionsView, 0)
        val nativeAdTitle: TextView = adView!!.findViewById(R.id.native_ad_title)
        val nativeAdMedia: MediaView = adView!!.findViewById(R.id.native_ad_media)
        val nativeAdSocialContext: TextView = adView!!.findViewById(R.id.native_ad_social_context)
        val nativeAdBody: TextView = adView!!.findViewById(R.id.native_ad_body)
        val sponsoredLabel: TextView = adView!!.findViewById(R.id.native_ad_sponsored_label)
        val nativeAdIcon: MediaView = adView!!.findViewById(R.id.native_ad_icon)
        val nativeAdCallToAction: Button = adView!!.findViewById(R.id.native_ad_call_to_action)
        nativeAdTitle.text = nativeAd.advertiserName
        nativeAdBody.text = nativeAd.adBodyText
        nativeAdSocialContext.text = nativeAd.adSocialContext
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // an ad has no call to action.
        nativeAdCallToAction.visibility =
            if (nativeAd.hasCallToAction()) View.VISIBLE else View.INVISIBLE
        nativeAdCallToAction.text = nativeAd.adCallToAction
        sponsoredLabel.text = nativeAd.sponsoredTranslation


        // Views that respond to clicks on the ad.
        val clickableViews: MutableList<View?> = ArrayList()
        clickableViews.add(nativeAdTitle)
        clickableViews.add(nativeAdCallToAction)
        clickableViews.add(nativeAdIcon)
        clickableViews.add(nativeAdMedia)
        // Media and icon are passed as the asset views. Only the four listed views react to taps;
        // body, social context and sponsored label do not.
        nativeAd.registerViewForInteraction(
            adView,
            nativeAdMedia,
            nativeAdIcon,
            clickableViews
        )
    }

    /**
     * Ends the loading state when no native ad will be shown. The container is made INVISIBLE, not
     * GONE, so its space in the layout stays reserved.
     */
    fun hideNativeAnim() {
        val ad_loading_txt: TextView = findViewById(R.id.tv_ad_loading)
        ad_loading_txt.visibility = View.GONE
        val progessbar_load_ad: ProgressBar = findViewById(R.id.pb_ad_loading)
        progessbar_load_ad.visibility = View.GONE
        val ad_container: ConstraintLayout = findViewById(R.id.ad_container)
        ad_container.visibility = View.INVISIBLE
    }

    /**
     * Picks the native network from the two native-ad flags for users whose isBillPayed is false:
     * ("true","false") gives Facebook and ("false","true") gives AdMob. Any other pair, or a paid
     * user, hides the loading state and sets selectedNative to "no". Within a network, the shared
     * selectedAd value picks slot 1 or 2. If it is neither "ad1" nor "ad2", nothing is shown, but
     * selectedNative is still set.
     */
    fun showNativeAd() {
        if (!sharedPref!!.isBillPayed) {
            if (sharedPref!!.getTutorialActivityNativeAdStatusFB() == "true" && sharedPref!!.getTutorialActivityNativeAdStatusAD() == "false") {
                if (FacebookNativeAd.selectedAd == "ad1") {
                    showFacebookNative1()
                } else if (FacebookNativeAd.selectedAd == "ad2") {
                    showFacebookNative2()
                }
                selectedNative = "fb"
            } else if (sharedPref!!.getTutorialActivityNativeAdStatusFB() == "false" && sharedPref!!.getTutorialActivityNativeAdStatusAD() == "true") {
                if (AdmobNativeAd.selectedAd == "ad1") {
                    showAdmobNativeAd1()
                } else if (AdmobNativeAd.selectedAd == "ad2") {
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
     * Loads slot 2 first, before checking slot 1. If slot 1 is cached, it is shown and addStatus
     * is set. If slot 1 failed, the loading state is hidden and slot 2 is requested. Otherwise the
     * method just logs and waits for an AdLoadStatus event.
     */
    fun showAdmobNativeAd1() {
        AdmobNativeAd.loadAdId2(this)
        if (AdmobNativeAd.nativeAd1 != null) {
            addStatus = true
            unifiedNativeAd = AdmobNativeAd.nativeAd1
            val adView: UnifiedNativeAdView
            adView = layoutInflater
                .inflate(R.layout.layout_screen_admob_native, null) as UnifiedNativeAdView
            populateUnifiedNativeAdView(unifiedNativeAd, adView)
            findViewById<FrameLayout>(R.id.admob_ad).removeAllViews()
            findViewById<FrameLayout>(R.id.admob_ad).addView(adView)
            val ad_loading_txt: TextView = findViewById(R.id.tv_ad_loading)
            ad_loading_txt.visibility = View.GONE
            val progessbar_load_ad: ProgressBar = findViewById(R.id.pb_ad_loading)
            progessbar_load_ad.visibility = View.GONE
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

    /**
     * Mirror of showAdmobNativeAd1 for slot 2. Here slot 1 is requested only after slot 2 turns
     * out to be cached, or in the failed branch, not before the check.
     */
    fun showAdmobNativeAd2() {
        if (AdmobNativeAd.nativeAd2 != null) {
            addStatus = true
            AdmobNativeAd.loadAdId1(this)
            unifiedNativeAd = AdmobNativeAd.nativeAd2
            val adView: UnifiedNativeAdView
            adView = layoutInflater
                .inflate(R.layout.layout_screen_admob_native, null) as UnifiedNativeAdView
            populateUnifiedNativeAdView(unifiedNativeAd, adView)
            findViewById<FrameLayout>(R.id.admob_ad).removeAllViews()
            findViewById<FrameLayout>(R.id.admob_ad).addView(adView)
            val ad_loading_txt: TextView = findViewById(R.id.tv_ad_loading)
            ad_loading_txt.visibility = View.GONE
            val progessbar_load_ad: ProgressBar = findViewById(R.id.pb_ad_loading)
            progessbar_load_ad.visibility = View.GONE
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
     * Shows the cached Facebook slot 1 and preloads slot 2, so the slots take turns. If slot 1
     * failed, the loading state is hidden and slot 2 is requested, but addStatus stays unchanged,
     * so a later successful load event can still show an ad.
     */
    private fun showFacebookNative1() {
        if (FacebookNativeAd.nativeAd1 != null) {
            addStatus = true
            FacebookNativeAd.loadNativeFacebookAd2(this)
            nativeAd = FacebookNativeAd.nativeAd1
            inflateAd(nativeAd!!)

            val ad_loading_txt: TextView = findViewById(R.id.tv_ad_loading)
            // INVISIBLE keeps the loading text's space in the layout, unlike hideNativeAnim, which
            // uses GONE.
            ad_loading_txt.visibility = View.INVISIBLE
            val progessbar_load_ad: ProgressBar? = findViewById(R.id.pb_ad_loading)
            progessbar_load_ad!!.visibility = View.INVISIBLE
            val need_metaMedia: MediaView? = findViewById(R.id.native_ad_media)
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

    /**
     * Mirror of showFacebookNative1 for slot 2, preloading slot 1 on success and on failure.
     */
    private fun showFacebookNative2() {
        if (FacebookNativeAd.nativeAd2 != null) {
            addStatus = true
            FacebookNativeAd.loadNativeFacebookAd1(this)
            nativeAd = FacebookNativeAd.nativeAd2
            inflateAd(nativeAd!!)

            val ad_loading_txt: TextView = findViewById(R.id.tv_ad_loading)
            ad_loading_txt.visibility = View.INVISIBLE
            val progessbar_load_ad: ProgressBar? = findViewById(R.id.pb_ad_loading)
            progessbar_load_ad!!.visibility = View.INVISIBLE
            val need_metaMedia: MediaView? = findViewById(R.id.native_ad_media)

        } else {
            if (FacebookNativeAd.adStatus2 == "failed") {
                FacebookNativeAd.loadNativeFacebookAd1(this)
                hideNativeAnim()
            } else {
                Log.d("ddd", "dd")
            }
        }
    }


    /**
     * Receives load results posted through EventBus and runs on the main thread, so it can touch
     * views directly. It is delivered only while registered, between onStart and onStop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(adloadStatus: AdLoadStatus) {

        // A success shows a native ad only if none is shown yet. A failure hides the loading state
        // only if nothing was shown. Then it sets addStatus and requests the other slot of the
        // network that failed. For example, an "fb"/"id1" failure loads Facebook slot 2.
        if (adloadStatus.isLoaded()!!) {
            if (!addStatus!!) {
                showNativeAd()
            }
        } else {
            if (!addStatus!!) {
                hideNativeAnim()
            }
            addStatus = true
            loadNewNativeAd(adloadStatus.getIdType(), adloadStatus.getIdNumber())
        }
    }

    /**
     * Any idNumber other than "id1" reloads slot 1. A type other than "fb" or "ad" does nothing.
     * The application context is used, so the request does not hold this activity.
     */
    fun loadNewNativeAd(
        type: String,
        idNumber: String
    ) {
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
     * Registering in onStart and unregistering in onStop keeps the calls paired. EventBus throws
     * if the same subscriber is registered twice.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)

    }


    /**
     * The stored background colour is applied to the root and the status bar every time the screen
     * returns. Then the buttons and overlay are restored, and native ads are re-evaluated.
     */
    override fun onResume() {
        super.onResume()
        val color: Int?
        color = sharedPref?.bgColor
        val splash_rv: ConstraintLayout? = findViewById(R.id.tutorial_root)
        // Applied only if the root view is found, but the colour itself must not be null, or the
        // assertion throws.
        if (splash_rv != null) {
            splash_rv!!.setBackgroundColor(color!!)
        }

        window.statusBarColor = sharedPref!!.bgColor
        clickables()

        showNativeAd()
    }

    /**
     * Disables taps on the AdMob ad views, found by id in the whole activity. An AdMob layout
     * containing these ids must already be attached, or the non-null lookups throw.
     */
    fun makeNonClickAbleAD() {
        val adMediaView: com.google.android.gms.ads.formats.MediaView =
            findViewById(R.id.ad_media_admob)
        adMediaView.isClickable = false
        val adTitleView: TextView = findViewById(R.id.ad_headline_admob)
        adTitleView.isClickable = false
        val body: TextView = findViewById(R.id.ad_body_admob)
        body.isClickable = false
        val icon: ImageView = findViewById(R.id.ad_icon_admob)
        icon.isClickable = false
    }

    /**
     * Facebook counterpart of makeNonClickAbleAD. It needs the layout from inflateAd to be
     * attached for the same reason.
     */
    fun makeNonClickAbleFB() {
        val adMediaView: MediaView =
            findViewById(R.id.native_ad_media)
        adMediaView.isClickable = false
        val adTitleView: TextView = findViewById(R.id.native_ad_social_context)
        adTitleView.isClickable = false
        val body: TextView = findViewById(R.id.native_ad_body)
        body.isClickable = false
        val icon: MediaView = findViewById(R.id.native_ad_icon)
        icon.isClickable = false
    }

    /**
     * Registers the asset views (ad_media1, ad_headline1, btn_install1, ad_icon, ad_body) with the
     * AdMob ad view, then writes text and images into the _admob views. Show and hide use the
     * registered bodyView and iconView. A missing body leaves an INVISIBLE gap, a missing icon is
     * GONE, and a missing call to action hides btn_install1_admob.
     */
    private fun populateUnifiedNativeAdView(
        nativeAd: UnifiedNativeAd?,
        adView: UnifiedNativeAdView
    ) {
        val mediaView: com.google.android.gms.ads.formats.MediaView = adView.findViewById(R.id.ad_media1)
        // FIT_XY stretches the media to fill the view and ignores its aspect ratio.
        mediaView.setImageScaleType(ImageView.ScaleType.FIT_XY)
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline1))
        adView.setMediaView(mediaView)
        adView.setCallToActionView(adView.findViewById(R.id.btn_install1))
        adView.setIconView(adView.findViewById(R.id.ad_icon))
        adView.setBodyView(adView.findViewById(R.id.ad_body))

        if (nativeAd != null) {
            val headlineView: TextView = adView.findViewById(R.id.ad_headline_admob)
            headlineView.setText(nativeAd.headline)
        }

        if (nativeAd != null) {
            if (nativeAd!!.body == null) {
                adView.bodyView.visibility = View.INVISIBLE
            } else {
                val bodyView: TextView = adView.findViewById(R.id.ad_body_admob)
                bodyView.setText(nativeAd!!!!.body)
                adView.bodyView.visibility = View.VISIBLE
            }
        }

        if (nativeAd != null) {
            if (nativeAd!!!!.icon == null) {
                adView.iconView.visibility = View.GONE
            } else {
                val imageView: ImageView = adView.findViewById(R.id.ad_icon_admob)
                imageView.setImageDrawable(nativeAd!!!!.icon.drawable)
                adView.iconView.visibility = View.VISIBLE
            }
        }

        if (nativeAd != null) {
            if (nativeAd.callToAction == null) {
                val ctaButton: Button =
                    adView.findViewById(R.id.btn_install1_admob)
                ctaButton.visibility = View.GONE
            } else {
                val ctaButton: Button =
                    adView.findViewById(R.id.btn_install1_admob)
                ctaButton.setText(nativeAd.callToAction)
            }
        }

        // Called last, after every asset view is set, because the ad view binds the ad to the
        // views registered at that moment.
        adView.setNativeAd(nativeAd)
    }





    /**
     * Back depends on the stored tutorial status string. "true" leaves the tutorial exactly as Get
     * Started does, ads included. "false" closes every activity in the task below and including
     * this one. Any other value marks the tutorial in UtilsDiary, then returns to the previous
     * screen.
     */
    override fun onBackPressed() {

        if (sharedPref!!.getTutorialStatus().equals("true")) {
            goToNextActivity2()
        } else {
            if (sharedPref!!.getTutorialStatus().equals("false")) {
                finishAffinity()
            } else {
                UtilsDiary.setTutorial(true)
                super.onBackPressed()
            }
        }

    }


    /**
     * Facebook-only interstitial path. It shows the overlay and, after progChecklist milliseconds,
     * starts the next screen and then asks the helper to show the Facebook ad.
     */
    fun showInterstitialFb() {
        if (adss != null) {
            val splash_root: ConstraintLayout = findViewById(R.id.loading_root)
            splash_root.visibility = View.VISIBLE
            val const_loadsplash: ConstraintLayout = findViewById(R.id.constloademail)
            const_loadsplash.visibility = View.VISIBLE
            Handler().postDelayed(object : Runnable {
                override fun run() {
                    if (!sharedPref!!.isFirstTimeLaunchTutorial()) {

                        val dashBoardIntent =
                            Intent(applicationContext, SetPasswordActivity::class.java)
                        dashBoardIntent.putExtra("source", "FirstTime")
                        startActivity(dashBoardIntent)
                        isNextActivityLoaded = true
                    } else {
                        val dashBoardIntent =
                            Intent(applicationContext, DashboardActivity::class.java)
                        startActivity(dashBoardIntent)

                    }
                    adss!!.fb_adShowCloseOnly(this@TutorialActivity)

                }
            }, sharedPref!!.progChecklist)
        } else {
            if (!sharedPref!!.isFirstTimeLaunchTutorial()) {
                val dashBoardIntent =
                    Intent(applicationContext, SetPasswordActivity::class.java)
                dashBoardIntent.putExtra("source", "FirstTime")
                startActivity(dashBoardIntent)
                isNextActivityLoaded = true
            } else {
                val dashBoardIntent =
                    Intent(applicationContext, DashboardActivity::class.java)
                startActivity(dashBoardIntent)
            }

        }
    }


    /**
     * AdMob-only interstitial path. It works like showInterstitialFb, but its delay comes from
     * getProgTutorial instead of progChecklist, so the two paths can wait for different times.
     */
    fun showInterstitialAdmob() {
        if (adss != null) {
            val splash_root: ConstraintLayout = findViewById(R.id.loading_root)
            splash_root.visibility = View.VISIBLE
            val const_loadsplash: ConstraintLayout = findViewById(R.id.constloademail)
            const_loadsplash.visibility = View.VISIBLE
            Handler().postDelayed(object : Runnable {
                override fun run() {
                    if (!sharedPref!!.isFirstTimeLaunchTutorial()) {
                        val dashBoardIntent =
                            Intent(applicationContext, SetPasswordActivity::class.java)
                        dashBoardIntent.putExtra("source", "FirstTime")
                        startActivity(dashBoardIntent)
                        isNextActivityLoaded = true
                    } else {
                        val dashBoardIntent =
                            Intent(applicationContext, DashboardActivity::class.java)
                        startActivity(dashBoardIntent)

                    }

                    adss?.adMobShowCloseOnly(this@TutorialActivity)

                }
            }, sharedPref!!.getProgTutorial())
        } else {
            if (!sharedPref!!.isFirstTimeLaunchTutorial()) {
                val dashBoardIntent =
                    Intent(applicationContext, SetPasswordActivity::class.java)
                dashBoardIntent.putExtra("source", "FirstTime")
                startActivity(dashBoardIntent)
                isNextActivityLoaded = true
            } else {
                val dashBoardIntent =
                    Intent(applicationContext, DashboardActivity::class.java)
                startActivity(dashBoardIntent)
            }

        }
    }
}
