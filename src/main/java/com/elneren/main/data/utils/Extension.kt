/*
 * Gathers app-wide helpers for click debouncing, theme and locale switching, the ad loading
 * dialog, network and purchase-state checks, snackbars, status bar colour, delayed main-thread
 * work and opening store links. Most are extension functions, so callers use them as members of
 * Activity, Context, View or the dialog. singleClick and the snackbar helpers keep top-level
 * mutable state that lasts for the whole process, and singleClick relies on afterDelay to reopen
 * itself.
 */
package com.elneren.main.data.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle

import com.google.android.material.snackbar.Snackbar
import com.elneren.ads.admob.AdmobInters
import com.elneren.ads.loading.AdmobLoadingDialog
import com.elneren.main.R
import com.elneren.main.ui.main.PremiumActivity

import java.util.Locale

/**
 * Shared by every singleClick caller, so a tap on one control also holds off taps on any other
 * control for the delay.
 */
var mLastClickTime: Long = 0
var isProcessingClick = false
/**
 * Runs listener only when no earlier call is still inside its 500 ms window. Example: a call at
 * 1000 ms runs and sets the busy flag, a call at 1200 ms returns at once, and the flag clears at
 * about 1500 ms. The flag is cleared even when the time check skipped the listener.
 */
fun singleClick(listener: () -> Unit) {
    val minClickDelay = 500
//    elapsedRealtime is the time since boot in milliseconds.
    val elapsedRealtime = SystemClock.elapsedRealtime()
    if (isProcessingClick) {
        return
    }
    isProcessingClick = true
    if (elapsedRealtime - mLastClickTime >= minClickDelay) {
        mLastClickTime = elapsedRealtime
        listener()
    }
    afterDelay(minClickDelay.toLong()) { isProcessingClick = false }
}

//for custom font
fun Activity.setMyTheme(font: String) {
    Log.e("selectedFont", "setMyTheme: font/" + font + ".ttf")

    // An unknown name matches no branch, so neither the theme nor the stored font changes.
    // setTheme affects only views inflated after this call, and each branch also stores a font
    // asset path through SharedPref.
    when (font) {
        "roboto_bold" -> {
            setTheme(R.style.Roboto_bold)
            SharedPref(this).apply {
                setFont("fonts/roboto_medium.ttf")
            }
        }
        "Aref_theme" -> {
            setTheme(R.style.Aref_theme)
            SharedPref(this).apply {
                setFont("fonts/aref_ruqaa.ttf")
            }
        }
        "kaushan" -> {
            setTheme(R.style.Kaushan_theme)
            SharedPref(this).apply {
                setFont("fonts/$font.otf")
            }
        }
        "aguafina_script" -> {
            setTheme(R.style.Aguafina_theme)
            SharedPref(this).apply {
                setFont("fonts/$font.ttf")
            }
        }
        "great_vibes" -> {
            setTheme(R.style.Great_Vibes_theme)
            SharedPref(this).apply {
                setFont("fonts/$font.otf")
            }
        }
        "roboto_regular" -> {
            setTheme(R.style.Roboto_regular)
            SharedPref(this).apply {
                setFont("fonts/$font.ttf")
            }
        }
        "abhayalibre_regular" -> {
            setTheme(R.style.Abhaya_theme)
            SharedPref(this).apply {
                setFont("fonts/$font.ttf")
            }
        }
        else -> {
        }
    }

}

/**
 * A non-null code such as "fr" switches both the JVM default locale and the configuration of
 * activity.resources. Only resources looked up afterwards use the new locale.
 */
fun setLocale(activity: Context, languageCode: String?) {
    val locale: Locale?
    if (languageCode != null) {
        locale = Locale(languageCode)
    } else {
        locale = null
    }
    if (locale != null) {
        Locale.setDefault(locale)
    }
    val resources: android.content.res.Resources = activity.resources
    val config = resources.configuration
    config.setLocale(locale)
    resources.updateConfiguration(config, resources.displayMetrics)

}

/**
 * Shows the dialog only when it is not already visible and has a window, and only then raises
 * AdmobInters.isInterShowing. dismissAdLoadingDialog does not lower that flag.
 */
fun AdmobLoadingDialog.showAdLoadingDialog() {
    if (!isShowing && window != null) {
        show()
        AdmobInters.isInterShowing = true
    }
}

fun AdmobLoadingDialog.dismissAdLoadingDialog() {

    if (isShowing && window != null)
        dismiss()

}

/**
 * On API 29+ it reads the active network's capabilities and returns true only for cellular, Wi-Fi
 * or Ethernet transport. No active network, or any other transport, gives false. It checks the
 * link type, not that the internet is reachable. Older versions fall back to
 * NetworkInfo.isConnected.
 */
fun Context.isNetworkAvailable(): Boolean {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        val connection = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        if (connection != null) {
            connection.apply {
                if (hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) return true
                if (hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) return true
                if (hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) return true
            }
        }
    } else {
        val nwInfo = connectivityManager.activeNetworkInfo ?: return false
        return nwInfo.isConnected
    }
    return false
}

/**
 * Writes asynchronously with apply. checkIfUserIsPro reads the same file and key, and returns
 * false until a value has been saved.
 */
fun Activity.saveIsProInSharedPreferences(isUserPro: Boolean) {
    val sharedPref = getSharedPreferences(
        "MyAppPrefs",
        Context.MODE_PRIVATE
    )
    sharedPref.edit()
        .putBoolean("isUserPro", isUserPro)
        .apply()
}

fun Activity.checkIfUserIsPro(): Boolean {
    val sharedPref = getSharedPreferences(
        "MyAppPrefs",
        Context.MODE_PRIVATE
    )
    return sharedPref.getBoolean("isUserPro", false)
}

// Function to get the name of the installing app
fun Context.getInstallerPackageName(): String? {
    // Any throwable, such as a failed package lookup, yields null. Null also comes back when the
    // platform records no installer.
    return try {
        val packageManager = packageManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // For Android 11 and above
            val sourceInfo = packageManager.getInstallSourceInfo(packageName)
            sourceInfo.installingPackageName
        } else {
            // For Android versions before 11
            packageManager.getInstallerPackageName(packageName)
        }
    } catch (allIgnored: Throwable) {
        null
    }
}

fun AppCompatActivity.isScreenActive(): Boolean {
    return lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)
}

var snackbar: Snackbar? = null
/**
 * Replaces the global snackbar reference, so dismissSnackBar closes only the latest one. The cast
 * to FrameLayout.LayoutParams throws if the snackbar view's parent uses another params type. The
 * 1500 ms duration overrides LENGTH_LONG.
 */
fun View.showSnackBar(msg: String) {
    val snackbar = Snackbar.make(this, msg, Snackbar.LENGTH_LONG)
    com.elneren.main.data.utils.snackbar = snackbar
    val snackBarView: View = snackbar.view
    val params = snackBarView.layoutParams as FrameLayout.LayoutParams
    params.gravity = Gravity.BOTTOM
    params.topMargin = 20
    snackBarView.layoutParams = params
    snackbar.duration = 1500
    val rootView = rootView

// Adjust the bottom margin in response to keyboard visibility
    val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val r = Rect()
        rootView.getWindowVisibleDisplayFrame(r)
        val screenHeight = rootView.height
        val keypadHeight = screenHeight - r.bottom

        if (keypadHeight > screenHeight * 0.15) { // if more than 15% of the screen is used for the keyboard
            params.bottomMargin = keypadHeight
        } else {
            params.bottomMargin = 0
        }

        snackBarView.layoutParams = params
    }
    rootView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    snackbar.addCallback(object : Snackbar.Callback() {
        override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
            rootView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        }
    })

    snackbar.show()
}

fun dismissSnackBar(){
    snackbar?.dismiss()
}

fun Activity.moveToPremiumActivity() {
    // Move to the premium activity
    val intent = Intent(this, PremiumActivity::class.java)
    startActivity(intent)
}




fun Int.setStatusBarColor(context: Activity) {
    val window = context.window
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window.statusBarColor = this
}

/**
 * Always runs listener on the main thread, whatever thread calls it. No handle is returned, so the
 * call cannot be cancelled.
 */
fun afterDelay(delayInTime: Long, listener: () -> Unit) {
    val handle = Handler(Looper.getMainLooper())
    handle.postDelayed({
        listener()
    }, delayInTime)
}

fun Context.debugToast(message: CharSequence, duration: Int = Toast.LENGTH_SHORT) {
}

fun Activity.launchMarketForPlayStoreUrl(playStoreUrl: String) {
    val uri: Uri = Uri.parse(playStoreUrl)
    val intent = Intent(Intent.ACTION_VIEW, uri)
    // Only ActivityNotFoundException, thrown when no app can open the URI, is caught and shown as
    // a toast. Other exceptions reach the caller.
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(this,"No Internet", Toast.LENGTH_SHORT).show()
    }
}
