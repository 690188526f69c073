/*
 * Applies a font-based style as the activity theme before the superclass creates the window, so
 * subclasses get that font; the font name comes from SharedPref.
 */
package com.valrebex.with.lock.myjournal.notepad.views.activities.ThemeBaseActivity

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.valrebex.with.lock.myjournal.notepad.R
import com.valrebex.with.lock.myjournal.notepad.utils.SharedPref

open class ThemeBaseActivity : AppCompatActivity() {
    var sp: SharedPref? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        sp = SharedPref(applicationContext)
        // The theme goes first, so the window and the layout are made with it.
        setMyTheme(sp!!.getFont())
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_theme_base)
    }


    fun setMyTheme(font: String) {
        // A font name not listed here leaves the theme already in effect, since this when has no
        // else branch.
        when (font) {
            "kaushan" -> setTheme(R.style.Kaushan_theme)

            "aguafina_script" -> setTheme(R.style.Aguafina_theme)

            "great_vibes" -> setTheme(R.style.Great_Vibes_theme)

            "abhayalibre_regular" -> setTheme(R.style.Abhaya_theme)

            "roboto_theme" -> setTheme(R.style.Roboto_theme)

        }
    }


}
