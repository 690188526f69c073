/*
 * Applies the language saved in SharedPref to the resources of an activity that extends this class
 * when it is created, and recreates the activity on restart if the saved language no longer
 * matches the locale last applied. mCurrentLocale1 holds that last applied locale, and sp must be
 * set in onCreate before locale is read.
 */
package com.valrebex.with.lock.myjournal.notepad.views.activities.BaseActivity

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.valrebex.with.lock.myjournal.notepad.utils.SharedPref
import java.util.Locale

open class BaseActivity : AppCompatActivity() {
    private var mCurrentLocale1: Locale? = null
    var sp: SharedPref? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        sp = SharedPref(applicationContext)
        setLocale1(sp?.language!!)

    }

    override fun onRestart() {
        super.onRestart()
        val locale: Locale = this.locale
        // Recreate so a language changed elsewhere is applied
        if (locale != mCurrentLocale1) {
            mCurrentLocale1 = locale
            recreate()
        }
    }


    /**
     * Builds a new Locale from the saved language code on every read, so the comparison with
     * mCurrentLocale1 compares codes: for example, Locale("fr") differs from Locale("en") and
     * triggers a recreate.
     */
    val locale: Locale
        get() {
            val language: String = sp!!.language
            return Locale(language)
        }

    fun setLocale1(lang: String) {
        Log.d("checklanguageInbase", lang.toString())
        val myLocale = Locale(lang)
        val res: Resources = resources
        val dm: DisplayMetrics = res.displayMetrics
        val conf: Configuration = res.configuration
        conf.locale = myLocale
        res.updateConfiguration(conf, dm)
        mCurrentLocale1 = Locale(lang)


    }
}
