/*
 * Holds one remote string that Gson maps from the JSON field value, empty by default.
 */
package com.elneren.firebase.config

import com.google.gson.annotations.SerializedName

data class RemoteAdDetails(
    @SerializedName("value")
    val value: String = ""
)
