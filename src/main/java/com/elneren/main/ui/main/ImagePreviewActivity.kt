/*
 * Shows one image, loaded by Glide from the "imagePath" extra, on a screen tinted with the
 * SharedPref background colour. The delete button hands the "position" extra to
 * WriteNote.removeImageListener and closes the screen. The share button sends the path as a stream
 * with ACTION_SEND_MULTIPLE. Setting "removeBtns" hides both buttons, leaving only the preview and
 * the back arrow.
 */
package com.elneren.main.ui.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.elneren.lib.extension.beGone
import com.elneren.main.R
import com.elneren.main.data.utils.SharedPref
import com.elneren.main.databinding.ActivityImagePreviewBinding
import com.elneren.main.ui.main.WriteNote.WriteNote

class ImagePreviewActivity : AppCompatActivity() {
    lateinit var binding: ActivityImagePreviewBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImagePreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Missing extras give a null path, a position of -1 and removeBtns false.
        val path = intent.getStringExtra("imagePath")
        val position = intent.getIntExtra("position", -1)
        val removeBtns = intent.getBooleanExtra("removeBtns", false)

        binding.toolbar.backArrow.setOnClickListener {
            finish()
        }
        binding.toolbar.activityTitle.text = getString(R.string.image_preview)
        // A new SharedPref is built for each of these four colour reads.
        binding.root.setBackgroundColor(SharedPref(this).bgColor)
        binding.deleteText.setTextColor(SharedPref(this).bgColor)
        binding.replaceText.setTextColor(SharedPref(this).bgColor)
        binding.toolbar.simpleToolbar.setBackgroundColor(SharedPref(this).bgColor)

        Glide.with(this).load(path).into(binding.previewImage)
        if (removeBtns) {
            binding.deleteCard.beGone()
            binding.shareCard.beGone()
        }

        // Delete Card
        binding.deleteCard.setOnClickListener {
            // -1 is the default when no position was passed, so delete then does nothing and the
            // screen stays open.
            if (position != -1) {
                // The listener is called only if it is set, but finish runs either way.
                WriteNote.removeImageListener?.let { it(position) }
                finish()
            }
        }

        // Share Card
        binding.shareCard.setOnClickListener {
            // Without a path, sharing does nothing.
            if (path != null) {
                val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
                intent.type = "image/*"
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_GRANT_READ_URI_PERMISSION
                intent.putExtra(Intent.EXTRA_SUBJECT, "")

                intent.putExtra(Intent.EXTRA_TEXT, "Sharing file from the Diary with Lock")

                val fileUris: ArrayList<Uri> = ArrayList()
                // The single path is wrapped in a one-element list because ACTION_SEND_MULTIPLE
                // expects an ArrayList of Uris in EXTRA_STREAM.
                fileUris.add(Uri.parse(path))
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, fileUris)

                startActivity(intent)
            }

        }

    }
}
