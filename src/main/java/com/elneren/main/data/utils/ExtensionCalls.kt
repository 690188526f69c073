/*
 * Each wrapper forwards its arguments unchanged and returns what the extension returns, the
 * expression body taking its type from it.
 */
package com.elneren.main.data.utils

import android.app.Activity
import android.content.Context
import android.view.View
import com.elneren.ads.loading.AdmobLoadingDialog

// The extensions of Extension.kt in the form most screens call them: the receiver passed as the
// first argument.
fun showAdLoadingDialog(dialog: AdmobLoadingDialog) = dialog.showAdLoadingDialog()

fun dismissAdLoadingDialog(dialog: AdmobLoadingDialog) = dialog.dismissAdLoadingDialog()

fun isNetworkAvailable(context: Context) = context.isNetworkAvailable()

fun checkIfUserIsPro(activity: Activity) = activity.checkIfUserIsPro()

fun saveIsProInSharedPreferences(activity: Activity, isUserPro: Boolean) =
    activity.saveIsProInSharedPreferences(isUserPro)

fun setMyTheme(activity: Activity, font: String) = activity.setMyTheme(font)

fun showSnackBar(view: View, msg: String) = view.showSnackBar(msg)

fun moveToPremiumActivity(activity: Activity) = activity.moveToPremiumActivity()

/**
 * Here the receiver is the colour, not the activity, so the Int comes first and the activity
 * second, unlike the other wrappers.
 */
fun setStatusBarColor(color: Int, activity: Activity) = color.setStatusBarColor(activity)

/**
 * playStoreUrl is passed through as given; no check is made here.
 */
fun launchMarketForPlayStoreUrl(activity: Activity, playStoreUrl: String) =
    activity.launchMarketForPlayStoreUrl(playStoreUrl)
