/*
 * Shows a scrollable list of quotes parsed from the bundled quotes.json asset, with copy, share
 * and open actions for each row, and may show an interstitial ad when the screen opens. For users
 * who are not pro, onCreate first handles the ad. It then loads SharedPref, colors the screen,
 * fills quotationArrayList from the asset and only then builds the adapter over that list. The ad
 * helper's isAdmobReady flag is shared with onResume, which shows the cached ad again whenever the
 * flag reads "ready". Row taps come back through the QuotationListeners callbacks, which either
 * copy to the clipboard or start ShowQuotationActivity.
 */
package com.elneren.main.ui.main

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.valrebex.with.lock.myjournal.notepad.models.QuoteModel
import com.google.gson.Gson
import com.elneren.ads.loading.AdmobLoadingDialog
import com.elneren.ads.utils.Constants.INTER_DELAY
import com.elneren.firebase.config.RemoteDataConfig
import com.elneren.main.R
import com.elneren.main.data.adapter.QuotationAdapter
import com.elneren.main.data.interfaces.QuotationListeners
import com.elneren.main.data.utils.afterDelay
import com.elneren.main.data.utils.checkIfUserIsPro
import com.elneren.main.data.utils.dismissAdLoadingDialog
import com.elneren.main.data.utils.moveToPremiumActivity
import com.elneren.main.data.utils.showAdLoadingDialog
import com.elneren.main.data.utils.SharedPref
import com.elneren.main.databinding.ActivityQuotationBinding
import com.elneren.main.ui.base.BaseActivity
import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset
import org.json.JSONObject

class QuotationActivity : BaseActivity<ActivityQuotationBinding>(),QuotationListeners {
    /**
     * Filled once by getJsonDataFromAsset and then handed to the adapter; nothing in this class
     * changes it afterwards.
     */
    var quotationArrayList = ArrayList<QuoteModel>()
    var sharedPref: SharedPref? = null
    /**
     * Holds the stream opened by loadJSONFromAsset, which closes it after reading.
     */
    var inputStram: InputStream? = null
    /**
     * Created at the very start of onCreate, so every ad callback, including those started from
     * onResume, can dismiss it.
     */
    lateinit var adLoadingDialog: AdmobLoadingDialog

    override fun setBinding(layoutInflater: LayoutInflater): ActivityQuotationBinding =
        ActivityQuotationBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adLoadingDialog = AdmobLoadingDialog(this@QuotationActivity)
        if (!checkIfUserIsPro(this@QuotationActivity)) {
            // getBoolean yields false when the key is absent, and the safe call yields null when
            // there are no extras, so the ad path runs only when "showInter" is explicitly true.
            intent.extras?.getBoolean("showInter")?.takeIf { it }?.let {
                showAdLoadingDialog(adLoadingDialog)
                // If an ad is already cached, it waits INTER_DELAY and shows it; otherwise it
                // loads one first.
                if (admobInters.isAdLoaded2){
                    afterDelay(INTER_DELAY){
                        // Marking the flag ready also lets onResume show the ad again later.
                        admobInters.isAdmobReady = "ready"
                        admobInters.admobInterstitialAd2?.let { activity->
                            admobInters.showAdmobInterAfterCache(this,2,activity,
                                isActivityRunning = isActivityRunning(),impressionListener = {
                                    dismissAdLoadingDialog(adLoadingDialog)

                                }, failedListener = {

                                }, dismissedListener = {
                                    dismissAdLoadingDialog(adLoadingDialog)
                                    moveToPremiumActivity(this)
                                })
                        }
                    }
                }else {
                    // If loading fails, the dialog is dismissed and the user goes straight to the
                    // premium screen, the same end point as closing a shown ad.
                    admobInters.loadInterstitialAd2(
                        this, RemoteDataConfig.admobInterDashId, loadListener = {
                            admobInters.isAdmobReady = "ready"
                            admobInters.admobInterstitialAd2?.let { activity ->
                                admobInters.showAdmobInterAfterCache(this,
                                    2,
                                    activity,
                                    isActivityRunning = isActivityRunning(),
                                    impressionListener = {
                                        dismissAdLoadingDialog(adLoadingDialog)

                                    },
                                    failedListener = {

                                    },
                                    dismissedListener = {
                                        dismissAdLoadingDialog(adLoadingDialog)
                                        moveToPremiumActivity(this)
                                    })
                            }
                        }, failedListener = {
                            dismissAdLoadingDialog(adLoadingDialog)
                            moveToPremiumActivity(this)
                        }
                    )
                }
            }
        }
        // Must run before setSetting, which dereferences sharedPref with !!.
        sharedPref = SharedPref(this)
        setSetting()
        // Runs before setRecyclerFun so the adapter is created over an already filled list; no
        // notify call follows.
        getJsonDataFromAsset()
        setRecyclerFun(binding)
        binding.toolbar.backArrow.setOnClickListener {
            logEvent("quotation_back_click")
            onBackPressed()
        }
    }
    override fun onBackPressed() {
        logEvent("quotation_backpress")
        super.onBackPressed()
    }
    override fun onResume() {
        super.onResume()
        // Compares against the string set in onCreate's ad callbacks; when it matches, the cached
        // ad is shown after INTER_DELAY, and dismissing it leads to the premium screen.
        if (admobInters.isAdmobReady=="ready"){
            afterDelay(INTER_DELAY){
                admobInters.admobInterstitialAd2?.let { activity->
                    admobInters.showAdmobInterAfterCache(this,2,activity, impressionListener = {
                        dismissAdLoadingDialog(adLoadingDialog)
                    }, isActivityRunning = isActivityRunning(), failedListener = {

                    }, dismissedListener = {
                        dismissAdLoadingDialog(adLoadingDialog)
                        moveToPremiumActivity(this)
                    })
                }
            }
        }
    }
    /**
     * Stays null until setRecyclerFun runs in onCreate.
     */
    var adapter: QuotationAdapter? = null
    private fun setRecyclerFun(quotationBinding: ActivityQuotationBinding) {
        adapter = QuotationAdapter(quotationArrayList,this)
        DividerItemDecoration(applicationContext, DividerItemDecoration.VERTICAL)
        quotationBinding.quotationRecyclerView.layoutManager = LinearLayoutManager(applicationContext)
        quotationBinding.quotationRecyclerView.adapter = adapter
    }

    /**
     * Expects a top-level object whose "list" member maps author names to quote objects. Each
     * value is parsed by Gson into a QuoteModel, and its auther field is set from the key, so
     * {"list":{"X":{...}}} gives one model with auther "X". Entries are added in key iteration
     * order. A parse error is printed and stops the loop, but the entries already added are kept.
     */
    private fun getJsonDataFromAsset() {
        val jsonString: String = applicationContext.assets.open("quotes.json").bufferedReader().use { it.readText() }
        try {
            val topLevelJsonObject = JSONObject(jsonString)
            val singleValueJsonObject: JSONObject = topLevelJsonObject.getJSONObject("list")
            val iterator = singleValueJsonObject.keys()
            while (iterator.hasNext()) {
                val key = iterator.next()
                val value = singleValueJsonObject[key]
                val singleValueJsonObjectString = value.toString()
                val singleValueJsonDataModel = Gson().fromJson(singleValueJsonObjectString,
                    QuoteModel::class.java)
                singleValueJsonDataModel.auther = key
                quotationArrayList.add(singleValueJsonDataModel)
                Log.d("", singleValueJsonDataModel.toString())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reads the whole asset into a buffer sized by available() and decodes it as UTF-8; it returns
     * null when an IOException is thrown.
     */
    fun Context.loadJSONFromAsset(jsonPosition: Int?): String? {
        var json: String? = null
        try {
            inputStram = assets.open("quotes.json")
            val size: Int = inputStram!!.available()
            val buffer = ByteArray(size)
            inputStram?.read(buffer)
            inputStram?.close()
            val charset = Charset.forName("UTF-8")
            json = String(buffer, charset)
        } catch (ex: IOException) {
            ex.printStackTrace()
        }
        return json
    }
    fun setSetting(){
        val view = binding.root
        // The background and the status bar both take the saved bgColor, so the screen shows as
        // one color.
        view.setBackgroundColor(sharedPref!!.bgColor)
        binding.toolbar.activityTitle.text = getString(R.string.inspirational_quotes)
        val window = window
        window.statusBarColor = sharedPref!!.bgColor
    }

    override fun onCopyClickListener(author: String, quote: String) {
        logEvent("quotation_copy_clicked")
        val toast = Toast.makeText(
            this,
            "Copied to Clipboard",
            Toast.LENGTH_LONG
        )
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
        //copying quote to clipboard when user click on copy button
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        // The clip text is the quote, a newline, then the author, e.g. "Be kind" and "Author" give
        // "Be kind\nAuthor".
        val clip = ClipData.newPlainText("quote", quote + "\n" + author)
        clipboard.setPrimaryClip(clip)
    }

    /**
     * Passes both the quote and the author to ShowQuotationActivity.
     */
    override fun onShareClickListener(author: String, quote: String) {
        logEvent("quotation_share_clicked")
        val shareIntent = Intent(this, ShowQuotationActivity::class.java)
        shareIntent.putExtra("quoteText", quote)
        shareIntent.putExtra("author", author)
        startActivity(shareIntent)
    }

    /**
     * Unlike the share action, this passes only the quote text; no "author" extra is set.
     */
    override fun onCellClickListener(quoteText: String) {
        logEvent("quotation_card_clicked")
        val shareIntent = Intent(this, ShowQuotationActivity::class.java)
        shareIntent.putExtra("quoteText", quoteText)
        startActivity(shareIntent)
    }
}
