/*
 * Describes a set of named ad placements as one object that Gson can map, where each JSON key
 * given in a SerializedName annotation fills the property of the same name with a RemoteAdDetails.
 * Callers read a placement through its property, and the object cannot be changed once it is
 * built.
 */
package com.elneren.firebase.config

import com.google.gson.annotations.SerializedName

data class RemoteAdSettings @JvmOverloads constructor(
    @SerializedName("app_native_id")
    val app_native_id: RemoteAdDetails = RemoteAdDetails(),

    @SerializedName("language_after_splash")
    val language_after_splash: RemoteAdDetails = RemoteAdDetails(),

    @SerializedName("language_native")
    val language_native: RemoteAdDetails = RemoteAdDetails(),

    @SerializedName("exit_native")
    val exit_native: RemoteAdDetails = RemoteAdDetails(),

    @SerializedName("theme_after_splash")
    val theme_after_splash: RemoteAdDetails = RemoteAdDetails(),

    @SerializedName("theme_native")
    val theme_native: RemoteAdDetails = RemoteAdDetails(),

    @SerializedName("checklist_inter")
    val checklist_inter: RemoteAdDetails = RemoteAdDetails(),

    @SerializedName("checklist_native")
    val checklist_native: RemoteAdDetails = RemoteAdDetails(),

    @SerializedName("dashboard_native")
    val dashboard_native: RemoteAdDetails = RemoteAdDetails(),

    @SerializedName("inter_one_id")
    val inter_one_id: RemoteAdDetails = RemoteAdDetails(),

    @SerializedName("inter_two_id")
    val inter_two_id: RemoteAdDetails = RemoteAdDetails(),

    @SerializedName("save_checklist_inter")
    val save_checklist_inter: RemoteAdDetails = RemoteAdDetails(),

    @SerializedName("quotations_inter")
    val quotations_inter: RemoteAdDetails = RemoteAdDetails(),

    @SerializedName("quotations_native")
    val quotations_native: RemoteAdDetails = RemoteAdDetails(),

    @SerializedName("restore_trash_inter")
    val restore_trash_inter: RemoteAdDetails = RemoteAdDetails(),

    @SerializedName("saved_notes_inter")
    val saved_notes_inter: RemoteAdDetails = RemoteAdDetails(),

    @SerializedName("splash_inter")
    val splash_inter: RemoteAdDetails = RemoteAdDetails(),

    @SerializedName("splash_native_id")
    val splash_native_id: RemoteAdDetails = RemoteAdDetails(),

    @SerializedName("splash_native")
    val splash_native: RemoteAdDetails = RemoteAdDetails(),

    @SerializedName("write_diary_inter")
    val write_diary_inter: RemoteAdDetails = RemoteAdDetails(),

    @SerializedName("splashResponseTime")
    val splashResponseTime: RemoteAdDetails = RemoteAdDetails(),

    @SerializedName("collapsible_banner_id")
    val collapsible_banner_id: RemoteAdDetails = RemoteAdDetails(),

    @SerializedName("collapsible_banner")
    val collapsible_banner: RemoteAdDetails = RemoteAdDetails(),

    @SerializedName("app_open_id")
    val app_open_id: RemoteAdDetails = RemoteAdDetails(),

    @SerializedName("app_open")
    val app_open: RemoteAdDetails = RemoteAdDetails(),

    @SerializedName("premium_screen")
    val premium_screen: RemoteAdDetails = RemoteAdDetails(),

    @SerializedName("inner_premium")
    val inner_premium: RemoteAdDetails = RemoteAdDetails(),

    @SerializedName("lock_settings_inter")
    val lock_settings_inter: RemoteAdDetails = RemoteAdDetails(),

    @SerializedName("theme_inter")
    val theme_inter: RemoteAdDetails = RemoteAdDetails(),

    @SerializedName("trash_inter")
    val trash_inter: RemoteAdDetails = RemoteAdDetails()
) {
    // Replaces the generated data-class toString, so printing this object shows only the
    // premium_screen and splash_native entries, each formatted by RemoteAdDetails.toString, joined
    // by a comma and followed by a trailing space; the other placements are left out of the text,
    // while the generated equals and hashCode still cover all of them.
    override fun toString(): String {
        return "$premium_screen, $splash_native "
    }
}
