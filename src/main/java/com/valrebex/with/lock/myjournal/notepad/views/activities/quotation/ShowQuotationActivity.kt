/*
 * Shows a quotation from the launching intent over a choice of picture frames, and shares the
 * framed result as a PNG. A horizontal RecyclerView reports frame taps through onFrameClick. The
 * share button merges a snapshot of the quote view onto the chosen frame, saves the result and
 * sends it with ACTION_SEND. Leaving goes through backPressFun, which for unpaid users picks an
 * interstitial path from two SharedPref flags, shows a loading overlay and finishes after a delay;
 * onResume clears the overlay.
 */
package com.valrebex.with.lock.myjournal.notepad.views.activities.quotation

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valrebex.with.lock.myjournal.notepad.R
import com.valrebex.with.lock.myjournal.notepad.adapters.QuotationFrameAdapter
import com.valrebex.with.lock.myjournal.notepad.interfaces.FrameClickListener
import com.valrebex.with.lock.myjournal.notepad.utils.InterstitalAdsSplash_New
import com.valrebex.with.lock.myjournal.notepad.utils.SharedPref
import com.valrebex.with.lock.myjournal.notepad.utils.UtilsDiary
import com.nabinbhandari.android.permissions.PermissionHandler
import com.nabinbhandari.android.permissions.Permissions

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

/**
 * Receives frame taps from QuotationFrameAdapter through FrameClickListener, passed as this when
 * the adapter is built.
 */
class ShowQuotationActivity : AppCompatActivity(),FrameClickListener {
    var frameAdapter:QuotationFrameAdapter?=null
    var frameArraylist = ArrayList<Int>()

    /**
     * Index into frameArraylist of the chosen frame; null until onFrameClick runs, which onCreate
     * does before any click can reach applyFrame.
     */
    var selectedFrampos:Int?=null
    /**
     * Last merged frame-plus-text bitmap, built by applyFrameOnTextbmp and read with !! on the
     * share path.
     */
    var combined: Bitmap? = null

     var quoteText:String?=null
     var author:String?=null

     var sharedPref: SharedPref? = null
     private var adss: InterstitalAdsSplash_New? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_show_quotation)
        sharedPref = SharedPref(applicationContext)
        adss = InterstitalAdsSplash_New()
        // Either extra may be absent, leaving the field null; a null quoteText gives the TextView
        // empty text.
        quoteText = intent.getStringExtra("quoteText")
        author = intent.getStringExtra("author")
        AddFrames()
        findViewById<TextView>(R.id.activity_title).text = getString(R.string.share_quotes)
        findViewById<TextView>(R.id.activity_title).setTextColor(getColor(R.color.colorPrimary))
            findViewById<RecyclerView>(R.id.quotation_frame_recycler).layoutManager = LinearLayoutManager(applicationContext, LinearLayoutManager.HORIZONTAL, false)
        frameAdapter = QuotationFrameAdapter(applicationContext,frameArraylist, this)
        findViewById<RecyclerView>(R.id.quotation_frame_recycler)?.adapter = frameAdapter
        val quoteTextView = findViewById<TextView>(R.id.tv_quote_text)
        quoteTextView.text = quoteText

        // Handle button click to apply frame
        findViewById<Button>(R.id.btn_share).setOnClickListener {
            applyFrame()
        }
        findViewById<ImageView>(R.id.back_arrow).setOnClickListener {
            backPressFun()
        }
        findViewById<ImageView>(R.id.qr_icon).setOnClickListener {
            try {
                UtilsDiary.openQrReference(this)
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
        // Preselect the third frame
        onFrameClick(2)
    }

    override fun onBackPressed() {
        // The overlay is visible only while an ad path is pending, so a second back press is
        // ignored then.
        if (findViewById<ConstraintLayout>(R.id.loading_root).visibility == View.VISIBLE) return
        backPressFun()
    }
    /**
     * Flag pairs (Fb, admob): false/true shows AdMob, true/false shows FB, true/true runs
     * mediationFun, pfb/pfb runs mediationFunFb. Every other pair closes normally, and so does the
     * screen when isBillPayed is true.
     */
    private fun backPressFun() {
        if (!sharedPref!!.isBillPayed){
            if (sharedPref!!.showQuotationActivityInterAdFb=="false"&& sharedPref!!.showQuotationActivityInterAdadmob=="true"){
                notcliakables()
                //AdMob Show In
                showInterstitialAdmob()
            }else if (sharedPref!!.showQuotationActivityInterAdFb=="true"&& sharedPref!!.showQuotationActivityInterAdadmob=="false"){
                notcliakables()
                //FB Show In
                showInterstitialFb()
            }else if (sharedPref!!.showQuotationActivityInterAdFb=="true"&& sharedPref!!.showQuotationActivityInterAdadmob=="true"){
                notcliakables()
                //Mediation load
                mediationFun()
            }else if (sharedPref!!.showQuotationActivityInterAdFb=="pfb"&& sharedPref!!.showQuotationActivityInterAdadmob=="pfb"){
                notcliakables()
                //Mediation load
                mediationFunFb()
            }else if (sharedPref!!.showQuotationActivityInterAdFb=="false"&& sharedPref!!.showQuotationActivityInterAdadmob=="false"){
                super.onBackPressed()
            }else{
                super.onBackPressed()
            }
        }else{
            super.onBackPressed()
        }


    }
    /**
     * Shows both overlay layouts and turns off clicks on the share, back and QR controls, so
     * nothing new starts while the delayed ad callback is pending.
     */
    private fun notcliakables() {
        findViewById<ConstraintLayout>(R.id.loading_root).visibility= View.VISIBLE
        findViewById<ConstraintLayout>(R.id.constloademail_show).visibility= View.VISIBLE
        findViewById<Button>(R.id.btn_share).setClickable(false)
        findViewById<ImageView>(R.id.back_arrow).setClickable(false)
        findViewById<ImageView>(R.id.qr_icon).setClickable(false)
    }

    private fun cliakables() {
        findViewById<ConstraintLayout>(R.id.loading_root).visibility= View.GONE
        findViewById<ConstraintLayout>(R.id.constloademail_show).visibility= View.GONE
        findViewById<Button>(R.id.btn_share).setClickable(true)
        findViewById<ImageView>(R.id.back_arrow).setClickable(true)
        findViewById<ImageView>(R.id.qr_icon).setClickable(true)
    }

    /**
     * Runs on first show and on return from the share sheet or an ad, so the overlay and clickable
     * state set by notcliakables are reset.
     */
    override fun onResume() {
        super.onResume()
        cliakables()
    }

    /**
     * After the delay it finishes, calls the FB interstitial, and if UtilsDiary.adShowed_fb is
     * true also calls the AdMob one; mediationFun does the same with the two networks swapped.
     */
    private fun mediationFunFb() {
        if (adss != null) {
            findViewById<ConstraintLayout>(R.id.loading_root).visibility=View.VISIBLE
            findViewById<ConstraintLayout>(R.id.constloademail_show).visibility=View.VISIBLE
            // Handler() binds to this thread's looper, the main thread here; the delay in
            // milliseconds is progChecklist converted to Long.
            Handler().postDelayed({
                finish()
                adss!!.fb_adShowCloseOnly(this@ShowQuotationActivity)
                if (UtilsDiary.adShowed_fb){
                    adss!!.adMobShowCloseOnly(this@ShowQuotationActivity)
                }
            }, sharedPref!!.progChecklist.toLong())
        } else {
            super.onBackPressed()
        }
    }

    private fun mediationFun() {
        if (adss != null) {
            findViewById<ConstraintLayout>(R.id.loading_root).visibility=View.VISIBLE
            findViewById<ConstraintLayout>(R.id.constloademail_show).visibility=View.VISIBLE
            findViewById<Button>(R.id.btn_share).visibility=View.INVISIBLE
            Handler().postDelayed({
                finish()
                adss!!.adMobShowCloseOnly(this@ShowQuotationActivity)
                if (UtilsDiary.adShowed){
                    adss!!.fb_adShowCloseOnly(this@ShowQuotationActivity)
                }
            }, sharedPref!!.progChecklist.toLong())
        } else {
            super.onBackPressed()
        }
    }

    fun showInterstitialFb() {
        if (adss != null) {
            findViewById<ConstraintLayout>(R.id.loading_root).visibility=View.VISIBLE
            findViewById<ConstraintLayout>(R.id.constloademail_show).visibility=View.VISIBLE
            findViewById<Button>(R.id.btn_share).visibility=View.INVISIBLE
            Handler().postDelayed({
                finish()
                adss!!.fb_adShowCloseOnly(this@ShowQuotationActivity)
            }, sharedPref!!.progChecklist.toLong())
        } else {
            super.onBackPressed()
        }
    }

    fun showInterstitialAdmob() {
        if (adss != null) {
            findViewById<ConstraintLayout>(R.id.loading_root).visibility=View.VISIBLE
            findViewById<ConstraintLayout>(R.id.constloademail_show).visibility=View.VISIBLE
            findViewById<Button>(R.id.btn_share).visibility=View.INVISIBLE
            Handler().postDelayed({
                finish()
                adss?.adMobShowCloseOnly(this@ShowQuotationActivity)

            }, sharedPref!!.progChecklist.toLong())
        } else {
            super.onBackPressed()
        }
    }
    /**
     * The order sets the positions: 0 frame, 1 frame_a, 2 frame_b, 3 frame_c, 4 frame_d.
     */
    fun AddFrames(){
        frameArraylist.add(R.drawable.frame)
        frameArraylist.add(R.drawable.frame_a)
        frameArraylist.add(R.drawable.frame_b)
        frameArraylist.add(R.drawable.frame_c)
        frameArraylist.add(R.drawable.frame_d)
    }
    /**
     * Stores the tap position and previews that frame alone; a position outside 0..4 throws
     * IndexOutOfBoundsException.
     */
    override fun onFrameClick(position: Int) {
        selectedFrampos=position;
        findViewById<ImageView>(R.id.iv_full_frame).setImageDrawable(getDrawable(frameArraylist[position]))
    }
    /**
     * Snapshots tv_quootation through its drawing cache, decodes the chosen frame and passes both
     * to applyFrameOnTextbmp. A null cache or a failed decode throws inside the try and is only
     * logged, so nothing is shared.
     */
    fun applyFrame() {
        try {
            val tvmergeText = findViewById<TextView>(R.id.tv_quootation)
            tvmergeText.setDrawingCacheEnabled(true)
            tvmergeText.buildDrawingCache()
            val bm1 = Bitmap.createBitmap(tvmergeText.getDrawingCache())
            val selectedframe = BitmapFactory.decodeResource(resources,frameArraylist.get(selectedFrampos!!))!!


            applyFrameOnTextbmp(bm1, selectedframe)
            tvmergeText.setDrawingCacheEnabled(false)
        }catch (ex: Exception){
            ex.printStackTrace()
        }
    }
    fun applyFrameOnTextbmp(tv_bmp: Bitmap?, frame: Bitmap){
        if (tv_bmp != null){
            try {
                // The canvas takes the frame's size and config, so the output matches the frame
                // image, not the view.
                combined= Bitmap.createBitmap(frame.width, frame.height, frame.getConfig())

                val canvas: Canvas = Canvas(combined!!)
                val canvasWidth: Int = canvas.width
                val canvasHeight: Int = canvas.height

                canvas.drawBitmap(frame, Matrix(), null)
                // Centres the text: a 1000x800 frame with 600x200 text puts the text's top-left at
                // (200, 300). Text larger than the frame gets negative offsets and is cropped.
                canvas.drawBitmap(
                    tv_bmp,
                    ((canvasWidth - tv_bmp.width) / 2).toFloat(),
                    ((canvasHeight - tv_bmp.height) / 2).toFloat(),
                    null
                )
                // The preview now shows the merged image; a later frame tap replaces it with the
                // bare frame.
                findViewById<ImageView>(R.id.iv_full_frame).setImageBitmap(combined)

                shareQuotation()
            }catch (ex: Exception){
                ex.printStackTrace()
            }
        }

    }
    fun shareQuotation() {
        checkStoragePermissionAndShare()
    }
    /**
     * Writes to the app's external Pictures directory under one fixed name, so each share
     * overwrites the previous file. getUriForFile throws IllegalArgumentException unless a
     * FileProvider with authority packageName.provider covers this path; callers catch that.
     */
    private fun saveImageExternal(image: Bitmap) {
        try {
            val path = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            val file = File(path,"to-share.png")
            val stream: OutputStream = FileOutputStream(file)
            image.compress(Bitmap.CompressFormat.PNG, 100, stream)
            stream.close()
            val uri = FileProvider.getUriForFile(this, "$packageName.provider", file)
            shareImageUri(uri)

        } catch (e: IOException) {
            Log.d("TAG", "IOException while trying to write file for sharing: " + e.message)
        }
    }
    fun shareImageUri(uri: Uri) {
        try {

            // Sent without a chooser; if no app handles image/png sends, the exception is caught
            // and only logged.
            val intent = Intent(Intent.ACTION_SEND)
            intent.putExtra(Intent.EXTRA_STREAM,uri)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.type = "image/png"
            startActivity(intent)
        }catch (ex: Exception){
            ex.printStackTrace()
        }

    }

    /**
     * From API 19 the app-specific directory used by saveImageExternal needs no storage
     * permission, so the image is written right away. Older versions first request both storage
     * permissions and save only in onGranted.
     */
    fun checkStoragePermissionAndShare(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                saveImageExternal(combined!!)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            return
        }
        val permissions = arrayOf<String>(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE)

        Permissions.check(this, permissions, null, null, object :
            PermissionHandler() {
            override fun onGranted() {
                try {
                    saveImageExternal(combined!!)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }

            override fun onDenied(context: Context?, deniedPermissions: ArrayList<String>?) {
                super.onDenied(context, deniedPermissions)

                // On denial nothing is saved or shared; the toast is the only feedback.
                Toast.makeText(applicationContext, "Permission is required", Toast.LENGTH_SHORT).show()
            }
        })

    }
    fun setSetting(){
        findViewById<TextView>(R.id.activity_title).text = "Show Quotation Activity"
    }

}
