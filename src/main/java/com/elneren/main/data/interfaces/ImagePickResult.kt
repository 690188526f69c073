/*
 * Image-pick callbacks; empty default bodies let implementers override only the single or the
 * multiple case.
 */
package com.elneren.main.data.interfaces

import android.net.Uri

interface ImagePickResult {

    fun onSingleImageResult(uri: Uri?) {}
    fun onMultipleImageResult(uris: List<Uri>) {}

}
