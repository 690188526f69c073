/*
 * Pairs two mutable integer ids, imageId and crossId, for one image.
 */
package com.valrebex.with.lock.myjournal.notepad.models

data class ImageModel(var imageId:Int,var crossId : Int)
