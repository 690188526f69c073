/*
 * Holds three store listing URLs as read-only properties of a singleton, so they are defined in
 * one place.
 */
package com.elneren.main.data.utils

object Constants {

    val playAppOneLink = "https://play.google.com/store/apps/details?id=com.example.appone&pcampaignid=web_share"
    val playAppTwoLink = "https://play.google.com/store/apps/details?id=com.example.apptwo"
    val playAppThreeLink = "https://play.google.com/store/apps/details?id=com.example.appthree&pcampaignid=web_share"

}
