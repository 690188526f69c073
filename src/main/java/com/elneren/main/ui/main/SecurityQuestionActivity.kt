/*
 * Runs a two-answer security question screen in one of two modes, chosen by the "source" extra.
 * Coming from SetPasswordActivity, it stores the answers, marks password use and setup as done,
 * clears the task stack and opens the dashboard. From any other source, it checks the answers
 * against the stored ones and, on a match, opens SetPasswordNewActivity so a new password can be
 * set. Colours are reapplied on each resume from the stored background colour.
 */
package com.elneren.main.ui.main

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import com.elneren.main.R
import com.elneren.main.data.utils.SharedPref
import com.elneren.main.data.utils.showSnackBar
import com.elneren.main.databinding.ActivitySecurityQuestionBinding
import com.elneren.main.ui.base.BaseActivity

class SecurityQuestionActivity : BaseActivity<ActivitySecurityQuestionBinding>(),
    View.OnFocusChangeListener {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val activity = this@SecurityQuestionActivity
        binding.ans1.onFocusChangeListener = activity
        binding.ans2.onFocusChangeListener = activity

        // The same value later decides whether the Next button stores the answers or checks them,
        // so the heading and the action always match.
        val src = intent.getStringExtra("source")!!
        if (src == "SetPasswordActivity") {
            binding.tvDescription.text = getString(R.string.set_security_question)
        } else {
            binding.tvDescription.text = getString(R.string.answer_security_question)
        }

        binding.next.setOnClickListener {
            val ans1 = binding.ans1.text.toString()
            val ans2 = binding.ans2.text.toString()

            // Each answer needs at least three characters, so "ab" (length 2) is rejected. Only
            // the first failing field gets an error, because each branch returns early.
            if (ans1.length <= 2) {
                binding.ans1.error = "Please enter the correct answer"
                return@setOnClickListener
            } else if (ans2.length <= 2) {
                binding.ans2.error = "Please enter the correct answer."
                return@setOnClickListener
            } else {
                if (src == "SetPasswordActivity") {
                    SharedPref(activity).setUsePassword(true)
                    SharedPref(activity).setAnswers(ans1, ans2)
                    SharedPref(activity).setPasswordSetupStatus(true)
                    // finishAffinity clears the back stack before the dashboard starts, so Back
                    // cannot return to the password screens.
                    finishAffinity()
                    startActivity(Intent(activity, DashboardActivity::class.java))

                } else {
                    // Both answers must match exactly, including case; if either one differs, only
                    // a snackbar is shown and the screen stays open.
                    if (ans1 == SharedPref(activity).getAnswer1() && ans2 == SharedPref(activity).getAnswer2()) {

                        SharedPref(activity).setPasswordSetupStatus(false)
                        // The source extra tells the next screen that it was reached through a
                        // verified answer.
                        intent = Intent(activity, SetPasswordNewActivity::class.java)
                        intent.putExtra("source", "SecurityQuestionActivity")
                        startActivity(intent)
                        finish()
                    } else {
                        showSnackBar(binding.next, "Invalid Answers")
                    }
                }
            }
        }
    }

    override fun setBinding(layoutInflater: LayoutInflater): ActivitySecurityQuestionBinding {
        return ActivitySecurityQuestionBinding.inflate(layoutInflater)
    }

    override fun onResume() {
        super.onResume()

        // This is read in onResume rather than onCreate, so a colour changed on another screen
        // shows when the user comes back.
        val retrievedColor: Int = SharedPref(this@SecurityQuestionActivity).bgColor

        binding.root.setBackgroundColor(retrievedColor)

        window.statusBarColor = retrievedColor

    }


    override fun onFocusChange(v: View?, hasFocus: Boolean) {

    }


}
