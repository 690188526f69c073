/*
 * Handles the result of a permission request and, only when every requested permission was
 * granted, launches the image source named by nextFun. That is either a camera capture or a
 * gallery picker, and its result returns to WriteNote under the matching request code.
 */
package com.elneren.main.ui.main.WriteNote

import android.content.Intent
import android.provider.MediaStore

import com.permissionx.guolindev.callback.RequestCallback

class PermissionTutorialCallback(private val nextFun: String, private val note: WriteNote) : RequestCallback {
    override fun onResult(
        allGranted: Boolean,
        grantedList: MutableList<String>,
        deniedList: MutableList<String>
    ) {
        if (allGranted) {
            // A denial, or a nextFun other than "camera" or "gallery", leaves this callback with
            // no effect.
            if (nextFun == "camera") {
                val pictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                note.startActivityForResult(pictureIntent, note.IMAGE_PICK_CAMERA)
            } else if (nextFun == "gallery") {
                val intent = Intent(Intent.ACTION_GET_CONTENT).apply { type = "image/*" }
                note.startActivityForResult(intent, note.IMAGE_PICK_GALLERY)
            }
        }
    }
}
