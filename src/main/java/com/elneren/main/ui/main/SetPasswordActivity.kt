/*
 * Drives a password screen that works as a small state machine, using the heading text in enterNew
 * as its state. onCreate reads the "source" extra first, and setSetting then picks the starting
 * heading from it and from the stored setup flag. That heading is one of: confirm the current
 * password, enter a new one, or set one for the first time. nextPasswordFun checks the two fields
 * and then branches on the heading. It either moves from confirming the old password to entering a
 * new one, or stores the password and sends the user to the dashboard or to the security
 * questions. The skip button turns password use off and goes to the dashboard.
 */
package com.elneren.main.ui.main

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.elneren.lib.extension.beGone
import com.elneren.lib.extension.beVisible
import com.elneren.main.R
import com.elneren.main.data.enums.LockType
import com.elneren.main.data.utils.SharedPref
import com.elneren.main.databinding.ActivitySetPasswordBinding
import com.elneren.main.ui.base.BaseActivity

class SetPasswordActivity : BaseActivity<ActivitySetPasswordBinding>(), TextWatcher {
    var source: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This must run before setSetting, because setSetting reads source.
        initFun()

        setSetting()

        setClicks(binding)

        // A stored colour of 0 leaves the button's default text colour in place.
        if (SharedPref(this@SetPasswordActivity).bgColor!=0){

            binding.nextPassword.setTextColor(SharedPref(this@SetPasswordActivity).bgColor)
        }

    }

    override fun setBinding(layoutInflater: LayoutInflater): ActivitySetPasswordBinding {
        return ActivitySetPasswordBinding.inflate(layoutInflater)
    }


    var alertDialog: AlertDialog? = null

    /**
     * Walks the view tree depth first and sets every view in it, including the root, to not
     * clickable.
     */
    private fun setClickable(v: View?) {
        v?.isClickable = false
        if (v is ViewGroup) {
            val group = v as ViewGroup
            var i = 0
            val c: Int = group.getChildCount()
            while (i < c) {
                setClickable(group.getChildAt(i))
                i++
            }
        }
    }

    private fun initFun() {
        try {
            // If the extra is missing, the !! throws a NullPointerException, which is a
            // RuntimeException. It is caught here, so source keeps its initial value.
            source = intent.getStringExtra("source")!!
        } catch (e: java.lang.RuntimeException) {
            e.printStackTrace()
        }
    }

    private fun setClicks(binding: ActivitySetPasswordBinding) {
        binding.nextPassword.setOnClickListener {

            nextPasswordFun(binding)

        }

        binding.btnSkip.setOnClickListener {

            skipFun()
        }

        binding.toolbar.backArrow.setOnClickListener {
            onBackPressed()
        }

    }


    private fun skipFun() {

        val activity = this@SetPasswordActivity
        if (SharedPref(activity).isUsePassword) {
            SharedPref(activity).setUsePassword(false)
            startActivity(Intent(activity, DashboardActivity::class.java))

        } else {
            SharedPref(activity).setUsePassword(false)
            startActivity(Intent(activity, DashboardActivity::class.java))
        }

    }

    private fun nextPasswordFun(binding: ActivitySetPasswordBinding) {
        val activity = this@SetPasswordActivity
        val password = binding.Password.text.toString()
        val confirmPass = binding.ConfirmPasd.text.toString()

        // Passwords need at least three characters, and both fields must match before the heading
        // is checked.
        if (password.length <= 2) {
            binding.loPasd.error = getString(R.string.cannot_be_blank)
            return
        }
        if (password != confirmPass) {
            binding.loConfirm.error = getString(R.string.both_should_same)
            return
        } else {
            // In confirm mode nothing is saved. A correct entry switches the heading to "Enter New
            // Password", clears both fields and hides Skip, so the next press takes the save path
            // below.
            if (binding.enterNew.text.toString() == getString(R.string.enter_current_pin)) {
                if (password == SharedPref(activity).getPassword()) {
                    binding.enterNew.text = "Enter New Password"
                    binding.Password.setText("")
                    binding.ConfirmPasd.setText("")
                    binding.btnSkip.beGone()
                } else {
                    Toast.makeText(activity, "Invalid password", Toast.LENGTH_SHORT).show()
                }
            } else {
                // The lock type is recorded on every save path before the password itself is
                // stored.
                SharedPref(activity).passwordType = LockType.PASSWORD.toString()

                if (binding.enterNew.text.toString() == "Enter New Password") {
                    SharedPref(activity).setPassword(password)
                    // From the security question flow the answers already exist, so the stack is
                    // cleared and the dashboard opens straight away.
                    if (source == "SecurityQuestionActivity") {
                        finishAffinity()
                        startActivity(Intent(activity, DashboardActivity::class.java))

                    } else if (SharedPref(this).isPasswordSetup) {
                        finishAffinity()
                        startActivity(Intent(activity, DashboardActivity::class.java))
                    } else {
                        // This is a first-time setup, so the security questions come next. The
                        // source value there makes that screen store the answers instead of
                        // checking them.
                        intent = Intent(this, SecurityQuestionActivity::class.java)
                        intent.putExtra("source", "SetPasswordActivity")
                        startActivity(intent)
                    }


                } else if (binding.enterNew.text.toString() == "Set password") {
                    SharedPref(activity).setPassword(password)
                    intent = Intent(this, SecurityQuestionActivity::class.java)
                    intent.putExtra("source", "SetPasswordActivity")
                    startActivity(intent)
                } else {
                    SharedPref(activity).setPassword(password)
                    intent = Intent(this, SecurityQuestionActivity::class.java)
                    intent.putExtra("source", "SetPasswordActivity")
                    startActivity(intent)
                }


            }

        }
    }

    fun setSetting() {
        binding.btnSkip.beVisible()
        // Example: with source "SecurityQuestionActivity", the heading becomes "Enter New
        // Password" and Skip is hidden. With the setup flag true, the user must confirm the
        // current password first. Otherwise the screen is in first-time "Set Password" mode with
        // Skip visible.
        if (source == "SecurityQuestionActivity") {
            binding.enterNew.text = "Enter New Password"
            binding.btnSkip.beGone()
        } else {
            if (SharedPref(this).isPasswordSetup) {
                binding.enterNew.text = getString(R.string.enter_current_pin)
                binding.btnSkip.beGone()
            } else {
                binding.enterNew.text = "Set Password"
            }

        }

        binding.toolbar.backArrow.beGone()

    }

    override fun onResume() {
        super.onResume()

        val retrievedColor: Int = SharedPref(this).bgColor

        binding.root.setBackgroundColor(retrievedColor)

        window.statusBarColor = retrievedColor
    }


    override fun onBackPressed() {
        super.onBackPressed()

    }

    private fun backPressFun() {
        // When UtilsDiary.isSplash is true, the dashboard is opened instead of the default back
        // handling.
        if (UtilsDiary.isSplash) {
            startActivity(Intent(this, DashboardActivity::class.java))

        } else {
            super.onBackPressed()
        }

    }
    /**
     * Shows the progress_anim layout in a full-width dialog with a transparent background that
     * cannot be cancelled. It is kept in alertDialog, so only code holding that field can dismiss
     * it.
     */
    private fun customDialog() {
        val builder = AlertDialog.Builder(this)

        val view: View = layoutInflater.inflate(R.layout.progress_anim, null)

        builder.setView(view)

        alertDialog = builder.create()
        alertDialog!!.setCanceledOnTouchOutside(false)
        alertDialog!!.setCancelable(false)
        alertDialog!!.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        alertDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        alertDialog!!.show()
    }

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }



}
