/*
 * Lets the user place a quote from the launching intent inside one of a fixed set of decorative
 * frames and share the result as an image. onCreate fills the frame list, wires a horizontal
 * picker whose clicks come back through onFrameClick, and preselects a frame. Sharing renders the
 * frame_const layout into a bitmap, writes it to the cache as a PNG, and sends it through a
 * FileProvider URI in a chooser. booleanImageShared blocks a second share until onActivityResult
 * for request code 1 clears it.
 */
package com.elneren.main.ui.main

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.elneren.main.R
import com.elneren.main.data.adapter.QuotationFrameAdapter
import com.elneren.main.data.interfaces.FrameClickListener
import com.elneren.main.data.utils.SharedPref
import com.elneren.main.databinding.ActivityShowQuotationBinding
import com.elneren.main.ui.base.BaseActivity
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class ShowQuotationActivity : BaseActivity<ActivityShowQuotationBinding>() , FrameClickListener {
    var quoteText: String? = null
    var author: String? = null
    var sharedPref: SharedPref? = null
    var combined: Bitmap? = null
    var frameAdapter: QuotationFrameAdapter? = null
    var frameArraylist: java.util.ArrayList<Int> = java.util.ArrayList()
    /**
     * Set when a share starts and cleared only in onActivityResult for request 1; while it is
     * true, further share taps do nothing.
     */
    var booleanImageShared = false
    var checkValue:Boolean=false
    /**
     * Index into frameArraylist of the last frame picked through onFrameClick.
     */
    var selectedFrampos:Int?=null


    override fun setBinding(layoutInflater: LayoutInflater): ActivityShowQuotationBinding {
        return ActivityShowQuotationBinding.inflate(layoutInflater)
    }

    /**
     * Order matters: initFun fills frameArraylist and binds the views that onFrameClick uses, so
     * the default selection has to come last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("MyCheck", "onCreate: ")
        initFun()
        setSettings()
        clickListeners()
        checkValue=true
        // Preselects position 2, the third frame added (golden_ic), so the preview shows the quote
        // before any tap.
        onFrameClick(2)

    }
    private fun setSettings(){
        binding.toolbar.root.setBackgroundColor(SharedPref(this).bgColor)
        binding.toolbar.activityTitle.text=getString(R.string.share_quotes)
        // The status bar uses the same saved background color as the toolbar.
        window.statusBarColor = SharedPref(this).bgColor
    }
    private fun clickListeners(){
        binding.apply {
            // The apply and share buttons take the same path: both render the current preview and
            // open the share chooser.
            btnApplyS.setOnClickListener {
                applyFrame()
            }
            toolbar.backArrow.setOnClickListener {
                logEvent("quote_detail_back_click")
                backPressFun()
            }
            btnShare.setOnClickListener {
                logEvent("quote_detail_share_click")
                applyFrame()
            }
        }
    }
    /**
     * Reads the quote and author extras, which are null if the launching intent left them out.
     * AddFrames has to run before the adapter is built so that the picker receives the filled
     * list.
     */
    private fun initFun(){
        sharedPref = SharedPref(applicationContext)
        quoteText = intent.getStringExtra("quoteText")
        author = intent.getStringExtra("author")

        AddFrames()
        binding.toolbar.activityTitle.text=getString(R.string.share_quotes)
        binding.quotationFrameRecycler.layoutManager =
            LinearLayoutManager(applicationContext, LinearLayoutManager.HORIZONTAL, false)
        frameAdapter = QuotationFrameAdapter(applicationContext, frameArraylist, this)
        binding.quotationFrameRecycler.adapter = frameAdapter
    }




    override fun onBackPressed() {
        backPressFun()
    }
    private fun backPressFun(){
        super.onBackPressed()
    }
    override fun onResume() {
        Log.d("MyCheck", "onResume: ")
        super.onResume()
        // Reapplied on every resume, so a color changed elsewhere shows up when the user returns.
        binding.btnShare.setBackgroundColor(SharedPref(this).bgColor)
    }


    /**
     * Adds 23 frame drawables. Their order defines the positions used by the picker and by
     * onFrameClick, and a second call would append duplicates.
     */
    fun AddFrames() {
        frameArraylist.add(R.drawable.frame9_ic)
        frameArraylist.add(R.drawable.frame10_ic)
        frameArraylist.add(R.drawable.golden_ic)
        frameArraylist.add(R.drawable.goldframe_ic)
        frameArraylist.add(R.drawable.frame)
        frameArraylist.add(R.drawable.frame_a)
        frameArraylist.add(R.drawable.frame_b)
        frameArraylist.add(R.drawable.frame_c)
        frameArraylist.add(R.drawable.frame_d)
        frameArraylist.add(R.drawable.frame_10)
        frameArraylist.add(R.drawable.frame_11)
        frameArraylist.add(R.drawable.frame_12)
        frameArraylist.add(R.drawable.frame_13)
        frameArraylist.add(R.drawable.frame_14)
        frameArraylist.add(R.drawable.frame_15)
        frameArraylist.add(R.drawable.frame_16)
        frameArraylist.add(R.drawable.frame_17)
        frameArraylist.add(R.drawable.frame_18)
        frameArraylist.add(R.drawable.frame_19)
        frameArraylist.add(R.drawable.frame_20)
        frameArraylist.add(R.drawable.frame_21)
        frameArraylist.add(R.drawable.frame_22)
        frameArraylist.add(R.drawable.frame_23)

    }

    /**
     * position indexes frameArraylist, so it must be between 0 and 22; only an empty list is
     * guarded against. The quote text is set again on every click along with the frame image.
     */
    override fun onFrameClick(position: Int) {
        selectedFrampos = position
        if (frameArraylist.isEmpty()) {
            return
        }
        binding.tvQuotestext.text = quoteText
        binding.ivFullFrame.setImageDrawable(getDrawable(frameArraylist[position]))
    }



    /**
     * Draws the frame_const layout at its current size onto a new ARGB bitmap, so the shared image
     * matches what is on screen. Before layout, the width or height is 0 and createBitmap throws;
     * the catch only prints the stack trace.
     */
    private fun applyFrame() {

        logEvent("quote_detail_frame_click")
        try {
            val rootView: ConstraintLayout = findViewById(R.id.frame_const)
            val bitmap =
                Bitmap.createBitmap(rootView.width, rootView.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            rootView.draw(canvas)
            shareQuotation(bitmap)
        } catch (e: Exception) {
            e.printStackTrace()

        }

    }

    private fun shareQuotation(finalBitmap: Bitmap) {
        // Guards against opening a second chooser while a share is still pending.
        if (!booleanImageShared) {
            booleanImageShared = true
            try {
                Log.d("MyCheck", "shareQuotation: ")
                val cachePath = File(cacheDir, "images")
                cachePath.mkdirs() // don't forget to make the directory
                val stream =
                    FileOutputStream(cachePath.toString() + "/image.png") // overwrites this image every time
                // Quality 100 has no effect on PNG output, because PNG is lossless.
                finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                stream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            // Rebuilds the path written above; if the write failed, this points to an image left
            // from an earlier share or to no file at all.
            val imagePath = File(cacheDir, "images")
            val newFile = File(imagePath, "image.png")
            // The authority string has to match a provider declared in the manifest, or
            // getUriForFile throws.
            val contentUri = FileProvider.getUriForFile(
                this,
                "com.valrebex.with.lock.myjournal.notepad.provider",
                newFile
            )
            if (contentUri != null) {
                val shareIntent = Intent()
                shareIntent.action = Intent.ACTION_SEND
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION) // temp permission for receiving app to read this file
                shareIntent.setDataAndType(contentUri, contentResolver.getType(contentUri))
                shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri)
                // Request code 1 is the value onActivityResult checks before resetting
                // booleanImageShared.
                startActivityForResult(Intent.createChooser(shareIntent, "Choose an app"), 1)
            }
        }
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both result branches clear the flag, so cancelling the chooser re-enables sharing just
        // as a completed share does.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                booleanImageShared = false
            } else {
                booleanImageShared = false
            }
        }


    }


}
