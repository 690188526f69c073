/*
 * Wraps the Activity Result photo picker for one FragmentActivity and copies picked images into an
 * images folder in the cache. Construction registers a single-image launcher and a five-image
 * launcher, so it must happen before the activity is started. A caller then sets an
 * ImagePickResult listener, launches a pick, receives URIs through that listener and can pass them
 * to saveImagesToCache. getPath resolves the names that method returns back to files in the same
 * folder.
 */
package com.elneren.main.data.utils

import android.content.Context
import android.net.Uri
import android.util.Log

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity

import com.elneren.main.data.interfaces.ImagePickResult

import java.io.File
import java.io.FileOutputStream

class PhotoPicker(val activity: FragmentActivity) {

    private lateinit var onImagePickResult: ImagePickResult
    private lateinit var pickMultipleMedia: ActivityResultLauncher<PickVisualMediaRequest>
    private lateinit var pickSingleMedia: ActivityResultLauncher<PickVisualMediaRequest>

    init {
        this.init()
    }

    companion object {
        private val IMAGE_FOLDER_NAME = "images"

        @JvmStatic
        var photoPicker: PhotoPicker? = null
        /**
         * Creates the images folder under the cache directory on demand and returns the file for
         * imageName without checking that it exists.
         */
        fun getPath(context: Context, imageName: String): File {
            val folder = File(context.cacheDir, "images")
            if (!folder.exists()) {
                folder.mkdir()
            }
            return File(folder, imageName)
        }
    }

    /**
     * If registration throws, the exception is only logged and the launchers stay uninitialized,
     * so later pick calls throw. A result that arrives before setOnImagePickResult is called is
     * logged and dropped.
     */
    fun init() {
        try {
            pickMultipleMedia =
                activity.registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(5)) { uris ->
                    try {
                        onImagePickResult.onMultipleImageResult(uris)
                    } catch (e: UninitializedPropertyAccessException) {
                        Log.e("e", e.toString())
                    }
                }

            pickSingleMedia =
                activity.registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
                    try {
                        onImagePickResult.onSingleImageResult(uri)
                    } catch (e: UninitializedPropertyAccessException) {
                        Log.e("e", e.toString())
                    }
                }
        } catch (e: Exception) {
            Log.e("exception", "init: $e")
        }
    }

    fun setOnImagePickResult(listener: ImagePickResult) {
        onImagePickResult = listener
    }

    fun pickSingleImage() {
        pickSingleMedia.launch(PickVisualMediaRequest.Builder()
            .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly).build())
    }

    fun pickMultipleImages() {
        pickMultipleMedia.launch(PickVisualMediaRequest.Builder()
            .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly).build())
    }

    /**
     * Copies each URI's bytes in 1 KB chunks into the images folder as image_<millis>_<index>.jpg.
     * It returns only the names copied without an exception, so the list can be shorter than the
     * input. Example: three URIs where the second is null give two names, with indices 0 and 2. A
     * null stream from the resolver still produces an empty file whose name is returned.
     */
    fun saveImagesToCache(listUris: List<Uri?>): List<String> {
        val imageNames: ArrayList<String> = arrayListOf()
        for ((index, uri) in listUris.withIndex()) {
            val folder = File(activity.cacheDir, IMAGE_FOLDER_NAME)
            if (!folder.exists()) {
                folder.mkdir()
            }
            // The index keeps names unique when several images are saved within the same millisecond
            var imageName = "image_" + System.currentTimeMillis() + "_" + index + ".jpg"
            val outputFile = File(folder, imageName)
            try {
                val inputStream = activity.contentResolver?.openInputStream(uri!!)
                inputStream.use {
                    FileOutputStream(outputFile).use { outputStream ->
                        val buffer = ByteArray(1024)
                        var length: Int
                        while ((inputStream?.read(buffer) ?: -1).also { length = it } != -1) {
                            outputStream.write(buffer, 0, length)
                        }
                        outputStream.flush()
                    }
                }
                imageNames.add(imageName)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return imageNames
    }
}
