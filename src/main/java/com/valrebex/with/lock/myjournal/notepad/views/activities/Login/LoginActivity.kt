/*
 * Guards entry to the dashboard behind either the stored password or a fingerprint scan. onCreate
 * loads SharedPref before setSetting and setClickListener run, because both read it through
 * non-null assertions. A matching password or a successful fingerprint callback closes this screen
 * and opens DashboardActivity. Otherwise an error is shown on the password field and the scroll
 * view moves down.
 */
package com.valrebex.with.lock.myjournal.notepad.views.activities.Login

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher

import com.valrebex.with.lock.myjournal.notepad.R
import com.valrebex.with.lock.myjournal.notepad.utils.SharedPref
import com.valrebex.with.lock.myjournal.notepad.views.activities.BaseActivity.BaseActivity
import com.valrebex.with.lock.myjournal.notepad.views.activities.Dashboard.DashboardActivity
import com.valrebex.with.lock.myjournal.notepad.views.activities.SecurityQuestion.SecurityQuestionActivity

import kotlinx.android.synthetic.main.activity_login.*

import me.aflak.libraries.callback.FingerprintDialogCallback
import me.aflak.libraries.dialog.FingerprintDialog

@Suppress("NAME_SHADOWING")
class LoginActivity : BaseActivity() , FingerprintDialogCallback ,TextWatcher{

    var sharedPref: SharedPref? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        sharedPref = SharedPref(applicationContext)
        setSetting()
        setClickListener()

    }

    fun setClickListener() {

        // Offer fingerprint login when the device supports it
        animation_view.setOnClickListener {
            try {
                // The dialog appears only where fingerprint checks are available, so elsewhere the
                // tap does nothing; an IllegalStateException from the library is printed and
                // swallowed.
                if (FingerprintDialog.isAvailable(this)) {
                    FingerprintDialog.initialize(this)
                        .title(getString(R.string.finger_print_scan))
                        .message(getString(R.string.please_scan_your))
                        .callback(this)
                        .show()
                }
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }

        }

        enter_pasd.hint = "******"

        enter_pasd.setOnClickListener {
            sv.scrollTo(0, sv.bottom)
        }

        // The placeholder hint is cleared while the field has focus and restored when focus
        // leaves, and gaining focus scrolls to the bottom so the field stays in view.
        enter_pasd.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                enter_pasd.hint = ""
                sv.scrollTo(0, sv.bottom)
            } else {
                enter_pasd.hint = "******"
            }
        }


        enter_pasd.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Clears the error on the surrounding input layout as soon as any text is typed.
                if (enter_pasd.text.toString().isNotEmpty()) {
                    enter_paswd.error = null
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        login_btn.setOnClickListener {
            val type_password= enter_pasd.text.toString()
            // Input of two characters or fewer is rejected without reading the stored password, so
            // "ab" shows the error while "abc" is compared.
            if(type_password.length>2){
                val pass_word = sharedPref!!.password
                if(pass_word == type_password){
                    // Finishing first takes this screen off the back stack, so going back from the
                    // dashboard does not return here.
                    finish()

                    startActivity(Intent(this, DashboardActivity::class.java))
                }else{
                    enter_paswd.error = getString(R.string.invalid_password)
                    sv.scrollTo(0, sv.bottom)
                }
            }else{
                sv.scrollTo(0, sv.bottom)
                enter_paswd.error = getString(R.string.invalid_password)
            }
        }

        forget_password.setOnClickListener {
            intent = Intent(this, SecurityQuestionActivity::class.java)
            intent.putExtra("source", "LoginActivity")
            startActivity(intent)
        }
    }

    override fun afterTextChanged(s: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    fun setSetting() {
        login_root?.setBackgroundColor(sharedPref?.bgColor!!)
        window.statusBarColor = sharedPref!!.bgColor
    }

    override fun onAuthenticationSucceeded() {
        finish()
        startActivity(Intent(this, DashboardActivity::class.java))
    }

    override fun onAuthenticationCancel() {
        // Cancelling the fingerprint dialog focuses the password field, which through the focus
        // listener also clears its hint and scrolls down.
        enter_pasd.requestFocus()
    }


}
