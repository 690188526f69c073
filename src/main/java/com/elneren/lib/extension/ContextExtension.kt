/*
 * Two Context checks, network reachability and the app's installer, each answering with a Boolean
 * that falls back to false whenever the platform gives no data.
 */
package com.elneren.lib.extension

import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

fun Context.isNetworkAvailable(): Boolean {
    val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // When the capabilities lookup yields null, the elvis returns false before any capability is
    // tested.
    val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
    return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
}

/**
 * True only when the app was installed by the Play Store; ads are requested only then.
 */
fun verifyInstallerId(context: Context): Boolean {
    val installer = try {
        // Android 11 (API 30) and later read the installer from getInstallSourceInfo; older
        // releases only have the deprecated call below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            context.packageManager.getInstallSourceInfo(context.packageName).installingPackageName
        } else {
            @Suppress("DEPRECATION")
            context.packageManager.getInstallerPackageName(context.packageName)
        }
    } catch (e: PackageManager.NameNotFoundException) {
        // An unknown package name counts as no installer, so the result is false.
        null
    }
    return installer == "com.android.vending"
}
