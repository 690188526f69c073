/*
 * Wraps one SharedPreferences file named "password" as typed getters and setters for app settings:
 * first-launch flags, typeface, font, text size, language, background colour, password and
 * answers, toggles, acceptance flags and a counter. Each setter opens an editor, writes its key
 * (setAnswers writes two) and calls apply(), so the value is visible in memory at once and reaches
 * disk asynchronously. Each getter passes a default, so an unset key yields that default rather
 * than null. Settings are not cached in the object, so several instances over the same context
 * read the same data. It also keeps the last toast so showAToast can replace it.
 */
package com.elneren.main.data.utils

import android.content.Context
import android.content.SharedPreferences
import android.view.Gravity
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.elneren.main.R
import com.elneren.main.data.enums.TextTypeFace

class SharedPref(private val context: Context) {
    /**
     * The file name that holds every key here; BaseActivity builds a fresh instance on each
     * language read and finds the stored value through this name.
     */
    private val PREF_NAME = "password"
    /**
     * 0 is the value of Context.MODE_PRIVATE, so the file is private to this app.
     */
    private var PRIVATE_MODE = 0
    val sharedPref: SharedPreferences =
        context.getSharedPreferences(PREF_NAME, PRIVATE_MODE)
    /**
     * The last toast shown by showAToast, kept so the next call can cancel it.
     */
    var mToast: Toast? = null
    var mContext: Context? = context

    /**
     * Defaults to true when never written, so a fresh install reads as a first launch until
     * something stores false.
     */
    var userFirstTime: Boolean
        get() = sharedPref.getBoolean("UserFirstTime", true)
        set(userFirstTime) {
            val editor = sharedPref.edit()
            editor.putBoolean("UserFirstTime", userFirstTime)
            editor.apply()
        }

    fun setSelectedIcon(typeface: String) {
        val editor = sharedPref.edit()
        editor.putString("SelectedIcon", typeface)
        editor.apply()
    }

    fun getSelectedIcon(): String? {
        // Returns the text "0" when no icon has been chosen, since the value is kept as a string.
        return sharedPref.getString("SelectedIcon", "0")
    }

    fun setTypeFace(typeface: String) {
        val editor = sharedPref.edit()
        editor.putString("TypeFace", typeface)
        editor.apply()
    }

    val typeFace: String
        get() = sharedPref.getString("TypeFace", TextTypeFace.ROBOTO_REGULAR.toString())!!

    fun setPassword(password: String) {
        val editor = sharedPref.edit()
        editor.putString("userPassword", password)
        editor.apply()
    }

    fun getPassword(): String {
        // When unset this returns the four-character text "null", not a Kotlin null, so a check
        // for a missing password has to compare against that string.
        return sharedPref.getString("userPassword", "null")!!
    }

    var passwordType: String
        get() = sharedPref.getString("PasswordType", "null")!!
        set(password) {
            val editor = sharedPref.edit()
            editor.putString("PasswordType", password)
            editor.apply()
        }

    /**
     * Both answers go through one editor and one apply(), so they are written together.
     */
    fun setAnswers(ans1: String, ans2: String) {
        val editor = sharedPref.edit()
        editor.putString("Answer1", ans1)
        editor.putString("Answer2", ans2)
        editor.apply()
    }

    fun getAnswer1(): String {
        return sharedPref.getString("Answer1", "null")!!
    }

    fun getAnswer2(): String {
        return sharedPref.getString("Answer2", "null")!!
    }

    var bgColor: Int
    set(c) {
        val editor = sharedPref.edit()
        editor.putInt("bgColor", c)
        editor.apply()
    }

    get() {
        // The default colour is looked up from resources on each read and is never itself stored.
        return sharedPref.getInt(
            "bgColor",
            ContextCompat.getColor(context, R.color.default_white)
        )
    }


    fun setTextSize(s: Float) {
        val editor = sharedPref.edit()
        editor.putFloat("textSize", s)
        editor.apply()
    }

    val textSize: Float
        get() = sharedPref.getFloat("textSize", 18f)

    fun setLanguage(lang: String) {
        val editor = sharedPref.edit()
        editor.putString("Language", lang)
        editor.apply()
    }

    val language: String
        get() = sharedPref.getString("Language", "f")!!

    fun setFont(font: String) {
        val editor = sharedPref.edit()
        editor.putString("font", font)
        editor.apply()
    }

    val font: String
        get() = sharedPref.getString("font", "fonts/roboto_regular.ttf")!!

    fun setUsePassword(status: Boolean) {
        val editor = sharedPref.edit()
        editor.putBoolean("isUsePassword", status)
        editor.apply()
    }

    val isUsePassword: Boolean
        get() = sharedPref.getBoolean("isUsePassword", false)

    val isPasswordSetup: Boolean
        get() = sharedPref.getBoolean("isPasswordSetup", false)

    fun setPasswordSetupStatus(status: Boolean) {
        val editor = sharedPref.edit()
        editor.putBoolean("isPasswordSetup", status)
        editor.apply()
    }


    fun setToggleFinger(value: String) {
        val editor = sharedPref.edit()
        editor.putString("togglestatefinger", value)
        editor.apply()
    }

    /**
     * Kept as a string, not a boolean; the default is the text "false".
     */
    val toggleFinger: String
        get() = sharedPref.getString("togglestatefinger", "false")!!


    /**
     * Writes through the passed context rather than the held one, to the same "password" file,
     * under the companion key "first_time", which is separate from the "UserFirstTime" key behind
     * userFirstTime.
     */
    fun setFirstTime(context: Context, isFirstTime: Boolean) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit()
            .putBoolean(FIRST_TIME_KEY, isFirstTime).apply()
    }

    fun setFirstTimeLaunchPrem(launch_status: Boolean) {
        val editor = sharedPref.edit()
        editor.putBoolean("FirstTimePrem", launch_status)
        editor.apply()
    }

    fun setMaxNumber(id: Int) {
        val editor = sharedPref.edit()
        editor.putInt("max_num", id)
        editor.apply()
    }

    /**
     * Reads 0 when never set.
     */
    val maxNumber: Int
        get() = sharedPref.getInt("max_num", 0)

    /**
     * Cancelling the previous toast first means quick repeated calls replace the message on screen
     * instead of queuing behind it; each toast is centred.
     */
    fun showAToast(message: String?, context: Context) {
        if (mToast != null) mToast!!.cancel()
        mToast = Toast.makeText(context, message, Toast.LENGTH_SHORT).apply {
            setGravity(Gravity.CENTER, 0, 0)
            show()
        }
    }


    fun isPrivacyPolicyAccepted(): Boolean {
        return sharedPref.getBoolean("privacyStatusDiary", false)
    }

    fun setPolicyAccepted(status: Boolean) {
        val editor = sharedPref.edit()
        editor.putBoolean("privacyStatusDiary", true)
        editor.apply()
    }

    fun isLanguageAccepted(): Boolean {
        return sharedPref.getBoolean("languageStatusDiary", false)
    }

    fun setLanguageAccepted(status: Boolean) {
        val editor = sharedPref.edit()
        editor.putBoolean("languageStatusDiary", true)
        editor.apply()
    }

    fun isLockAccepted(): Boolean {
        return sharedPref.getBoolean("LockStatusDiary", false)
    }

    fun setLockAccepted(status: Boolean) {
        val editor = sharedPref.edit()
        editor.putBoolean("LockStatusDiary", true)
        editor.apply()
    }


    fun setLastSplashNative(value: String) {
        sharedPref.edit().putString("LastSplashNative", value).apply()
    }

    fun checkLastSplashNative(): String? {
        // Returns "top" when nothing has been saved.
        return sharedPref.getString("LastSplashNative", "top")
    }

    companion object {
        private const val FIRST_TIME_KEY = "first_time"
    }
}
