/*
 * Lets the user set a 4-digit PIN or a pattern of at least four nodes as the lock, entering each
 * twice to confirm it. If a lock is already stored, the user must first enter the current one.
 * Digits collect in arraylist. passNumbers redraws the masked box, and on the fourth digit it
 * either checks the stored password (reset mode) or passes to savePasscode, which uses counter and
 * the two try strings to run the confirm step. The pattern path keeps its own local counter. On a
 * match, the lock type and the list's string form go to SharedPref, and the screen moves on based
 * on the "source" extra.
 */
package com.elneren.main.ui.main

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import com.itsxtt.patternlock.PatternLockView
import com.elneren.lib.extension.beGone
import com.elneren.lib.extension.beInVisible
import com.elneren.lib.extension.beVisible
import com.elneren.main.R
import com.elneren.main.data.enums.LockType
import com.elneren.main.data.utils.SharedPref
import com.elneren.main.data.utils.showSnackBar
import com.elneren.main.databinding.ActivitySetPasswordNewBinding
import com.elneren.main.ui.base.BaseActivity

class SetPasswordNewActivity : BaseActivity<ActivitySetPasswordNewBinding>() {

    /**
     * Counts completed PIN entries in the confirm flow: 0 before the first, 1 after it, and 2
     * after the second. Only savePasscode raises it. The PIN and pattern tab buttons refuse to
     * switch while it is nonzero.
     */
    var counter = 0
    /**
     * True while an existing lock must be verified before a new one can be set. It is cleared once
     * the current PIN or pattern matches the stored value.
     */
    var isReset = false
    /**
     * Digits typed so far, in order; the key listeners cap it at four. Its toString, for example
     * "[1, 2, 3, 4]" for keys 1,2,3,4, is the form that is compared and stored.
     */
    private val arraylist = ArrayList<String>()
    /**
     * passwordFirstTry and passwordSecondTry hold the toString of the first and second full
     * entries; an empty string means that entry has not been made yet.
     */
    private var passwordFirstTry = ""
    private var passwordSecondTry = ""
    private var finalPassword = ""
    /**
     * True while the box shows asterisks and false while the real digits are shown; hideAndShow
     * flips it.
     */
    var enable = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the stored type is neither PATTERN nor PIN, isReset stays false and the normal setup
        // screen appears.
        if (SharedPref(this).isPasswordSetup) {
            val passType = SharedPref(this).passwordType
            if (passType == LockType.PATTERN.toString()) {
                binding.setPatternText.text = getString(R.string.enter_current_pattern)
                binding.simpleTabLayout.beInVisible()
                binding.pinLayout.beGone()
                binding.patternLockView.beVisible()
                binding.patternViewBottom.beVisible()
                binding.pinViewBottom.beGone()
                isReset = true
            } else if (passType == LockType.PIN.toString()) {
                binding.setPatternText.text = getString(R.string.enter_current_pinn)
                binding.simpleTabLayout.beInVisible()
                binding.pinLayout.beVisible()
                binding.patternLockView.beGone()
                binding.patternViewBottom.beGone()
                binding.pinViewBottom.beVisible()
                isReset = true
            }
        }

        // These locals are captured by the pattern listener and live as long as it does. They are
        // separate from counter, so the tab buttons never see how far the pattern flow has got.
        var counterPattern = 0
        var pass1 = ""
        var pass2 = ""

        binding.toolbar.backArrow.setOnClickListener {
            onBackPressed()
        }
        binding.appCompatButton1.setOnClickListener {
            // A key press appends only while fewer than four digits are present. The fourth press
            // reaches the size-4 case in passNumbers, which checks or saves and then clears the
            // list.
            if (arraylist.size < 4) {
                arraylist.add("1")
                passNumbers(arraylist)
            }
        }
        binding.appCompatButton2.setOnClickListener {
            if (arraylist.size < 4) {
                arraylist.add("2")
                passNumbers(arraylist)
            }
        }
        binding.appCompatButton3.setOnClickListener {
            if (arraylist.size < 4) {
                arraylist.add("3")
                passNumbers(arraylist)
            }
        }

        binding.appCompatButton4.setOnClickListener {
            if (arraylist.size < 4) {
                arraylist.add("4")
                passNumbers(arraylist)
            }
        }
        binding.appCompatButton5.setOnClickListener {
            if (arraylist.size < 4) {
                arraylist.add("5")
                passNumbers(arraylist)
            }
        }
        binding.appCompatButton6.setOnClickListener {
            if (arraylist.size < 4) {
                arraylist.add("6")
                passNumbers(arraylist)
            }
        }
        binding.appCompatButton7.setOnClickListener {
            if (arraylist.size < 4) {
                arraylist.add("7")
                passNumbers(arraylist)
            }
        }
        binding.appCompatButton8.setOnClickListener {
            if (arraylist.size < 4) {
                arraylist.add("8")
                passNumbers(arraylist)
            }
        }
        binding.appCompatButton9.setOnClickListener {
            if (arraylist.size < 4) {
                arraylist.add("9")
                passNumbers(arraylist)
            }
        }
        binding.appCompatButton11.setOnClickListener {
            if (arraylist.size < 4) {
                arraylist.add("0")
                passNumbers(arraylist)
            }
        }
        // Starts the current entry over: the list is cleared, and passNumbers with an empty list
        // blanks the box. In reset mode the heading is left unchanged, so it still asks for the
        // current PIN.
        binding.appCompatButton12.setOnClickListener {
            if (isReset) {
                arraylist.clear()
                passNumbers(arraylist)
                counter = 0
                passwordFirstTry = ""
                passwordSecondTry = ""
                binding.hideAndShow.beGone()
            } else {
                binding.setPatternText.text = getString(R.string.set_pin)
                arraylist.clear()
                passNumbers(arraylist)
                counter = 0
                passwordFirstTry = ""
                passwordSecondTry = ""
                binding.hideAndShow.beGone()
            }
        }
        binding.hideAndShow.setOnClickListener {

            // Reveals the digits joined with spaces, such as "1 2 3". Hiding them again rebuilds
            // the asterisks from the list size.
            if (enable) {
                enable = false
                binding.pincodeBox.setText(arraylist.joinToString(" "))
                binding.hideAndShow.setImageResource(R.drawable.eye_icon_show)
            } else {
                enable = true
                binding.hideAndShow.setImageResource(R.drawable.eye_icon_hide)
                when (arraylist.size) {
                    1 -> {
                        binding.pincodeBox.setText("*")
                    }
                    2 -> {
                        binding.pincodeBox.setText("* *")
                    }
                    3 -> {
                        binding.pincodeBox.setText("* * *")
                    }
                    4 -> {
                        binding.pincodeBox.setText("* * * *")
                    }
                    else -> {
                        binding.pincodeBox.setText("")
                    }
                }
            }
        }

        // Switching to the pattern view is allowed only while counter is 0, meaning no first PIN
        // entry has been recorded.
        binding.pattern.setOnClickListener {
            if (counter == 0) {
                binding.setPatternText.text = getString(R.string.set_pattern)
                binding.patternViewBottom.beVisible()
                binding.pinViewBottom.beGone()
                binding.patternLockView.beVisible()
                binding.pinLayout.beGone()
            } else {
                binding.pattern.showSnackBar("Confirm Pattern")
            }
        }
        binding.pin.setOnClickListener {
            if (counter == 0) {
                binding.setPatternText.text = getString(R.string.set_pin)
                binding.pinViewBottom.beVisible()
                binding.patternViewBottom.beGone()
                binding.patternLockView.beGone()
                binding.pinLayout.beVisible()
            } else {
                binding.pin.showSnackBar("Confirm Pattern")
            }
        }
        binding.patternLockView.setOnPatternListener(object : PatternLockView.OnPatternListener {
            // The returned boolean goes back to PatternLockView: false for a wrong current
            // pattern, too few nodes or a mismatch, and true otherwise.
            override fun onComplete(ids: ArrayList<Int>): Boolean {
                if (isReset) {
                    // The drawing is compared as its list string, such as "[0, 1, 2, 5]", against
                    // the stored password, and it must have at least four nodes.
                    if (ids.size > 3 && ids.toString() == SharedPref(this@SetPasswordNewActivity).getPassword()) {
                        isReset = false
                        binding.setPatternText.text = getString(R.string.set_pattern)
                        binding.simpleTabLayout.beVisible()
                        return true
                    } else {
                        binding.setPatternText.showSnackBar("Wrong Pattern.")
                        return false
                    }
                } else {
                    // The first valid drawing is kept in pass1 and the second in pass2. A first
                    // drawing falls through to return true at the end.
                    if (ids.size > 3) {
                        counterPattern++
                        if (counterPattern == 1) {
                            pass1 = ids.toString()
                            binding.setPatternText.text = getString(R.string.confirm_pattern)
                        }
                        if (counterPattern == 2) {
                            pass2 = ids.toString()
                        }
                        Log.e("lock", "onComplete")

                        // When the two drawings match, ids equals pass1, so the confirmed pattern
                        // is what gets saved.
                        if (counterPattern == 2 && pass1 == pass2) {

                            SharedPref(this@SetPasswordNewActivity).passwordType = (
                                LockType.PATTERN.toString()
                            )
                            SharedPref(this@SetPasswordNewActivity).setPassword(ids.toString())
                            binding.setPatternText.showSnackBar("Pattern has been set.")
                            val extras = intent.extras
                            // Coming from SecurityQuestionActivity marks setup as complete, turns
                            // the lock on and opens the dashboard. Any other source, including
                            // none, goes on to SecurityQuestionActivity tagged
                            // "SetPasswordActivity".
                            val source = extras?.getString("source")
                            if (source == "SecurityQuestionActivity") {

                                SharedPref(this@SetPasswordNewActivity).setPasswordSetupStatus(true)
                                SharedPref(this@SetPasswordNewActivity).setUsePassword(true)
                                startActivity(
                                    Intent(
                                        this@SetPasswordNewActivity,
                                        DashboardActivity::class.java
                                    )
                                )
                                finish()


                            } else {
                                val i = Intent(
                                    this@SetPasswordNewActivity,
                                    SecurityQuestionActivity::class.java
                                )
                                i.putExtra("source", "SetPasswordActivity")
                                startActivity(i)
                                finish()
                            }
                        } else if (counterPattern == 2) {
                            // On a mismatch counterPattern goes back to 0, so the next drawing is
                            // treated as a new first entry.
                            counterPattern = 0
                            binding.setPatternText.text = getString(R.string.set_pattern)
                            binding.setPatternText.showSnackBar("Pattern Doesn't match")
                            return false
                        }
                    } else {
                        // A drawing with fewer than four nodes is rejected without changing
                        // counterPattern.
                        binding.pattern.showSnackBar("Select at least 4 nodes.")
                        return false
                    }
                }
                return true
            }
        })
    }

    /**
     * Shows the eye toggle and draws one asterisk per digit. Any size other than 1 to 4, including
     * 0, blanks the box and clears the list. Callers rely on this by calling it right after
     * arraylist.clear() to wipe the display.
     */
    private fun passNumbers(arraylist: ArrayList<String>) {

        binding.hideAndShow.beVisible()
        binding.hideAndShow.setImageResource(R.drawable.eye_icon_hide)
        when (arraylist.size) {
            1 -> {
                binding.pincodeBox.setText("*")
            }
            2 -> {
                binding.pincodeBox.setText("* *")
            }
            3 -> {
                binding.pincodeBox.setText("* * *")
            }
            4 -> {
                binding.pincodeBox.setText("* * * *")
                if (isReset) {
                    // On a correct current PIN, the recursive call with the cleared list blanks
                    // the box. counter is zeroed so the following four digits start a fresh
                    // set-and-confirm flow.
                    if (arraylist.size > 3 && arraylist.toString() == SharedPref(this).getPassword()) {
                        isReset = false
                        binding.setPatternText.text = getString(R.string.set_pin)
                        binding.simpleTabLayout.beVisible()
                        arraylist.clear()
                        passNumbers(arraylist)
                        counter = 0
                        binding.pincodeBox.setText("")
                        binding.hideAndShow.beInVisible()
                    } else {
                        // On a wrong current PIN, the list is emptied so the user can type again,
                        // and reset mode stays on.
                        binding.setPatternText.showSnackBar("Wrong Pin.")
                        binding.pincodeBox.setText("")
                        binding.hideAndShow.beGone()
                        arraylist.clear()
                    }
                } else {
                    savePasscode(arraylist)
                }
            }
            else -> {
                binding.pincodeBox.setText("")
                arraylist.clear()
            }
        }
    }

    // The first complete entry is kept; the second one must match it before the pin is saved.
    private fun savePasscode(arraylist: ArrayList<String>) {
        // counter rises by one per full entry and stops at 2. First call: 0 becomes 1, and "[1, 2,
        // 3, 4]" is stored as the first try. Second call: 1 becomes 2, and the block below
        // compares the two entries.
        if (counter == 0 || counter == 1) {
            counter++
        }
        if (passwordFirstTry.isEmpty() && counter == 1) {
            passwordFirstTry = arraylist.toString()
            // Emptying the list here drops its size to 0. That keeps the size-4 check below from
            // running on the same first entry.
            arraylist.clear()
            passNumbers(arraylist)
            binding.setPatternText.text = getString(R.string.confirm_pin)
        }


        if (arraylist.size == 4 && counter == 2) {
            if (passwordSecondTry.isEmpty()) {
                if (counter == 2) {
                    passwordSecondTry = arraylist.toString()
                    // Both tries are compared as list strings; a match such as "[1, 2, 3, 4]" on
                    // both becomes the saved PIN, with type PIN.
                    if (passwordFirstTry == passwordSecondTry) {
                        finalPassword = passwordSecondTry
                        SharedPref(this).passwordType = LockType.PIN.toString()
                        SharedPref(this).setPassword(finalPassword)
                        binding.pincodeBox.setText("")
                        binding.pincodeBox.hint = ""
                        binding.setPatternText.showSnackBar("Pin has been set.")
                        val extras = intent.extras
                        val source = extras?.getString("source")
                        // The same source rule as the pattern path decides whether to finish at
                        // the dashboard or continue to the security questions.
                        if (source == "SecurityQuestionActivity") {
                            SharedPref(this).setPasswordSetupStatus(true)
                            SharedPref(this).setUsePassword(true)
                            startActivity(Intent(this, DashboardActivity::class.java))
                            finish()
                        } else {
                            val i = Intent(this, SecurityQuestionActivity::class.java)
                            i.putExtra("source", "SetPasswordActivity")
                            startActivity(i)
                            finish()
                        }
                    } else {
                        // On a mismatch every field is reset, so the next four digits count as a
                        // new first entry.
                        counter = 0
                        passwordFirstTry = ""
                        passwordSecondTry = ""
                        arraylist.clear()
                        passNumbers(arraylist)
                        binding.setPatternText.showSnackBar("Pin Doesn't match")
                        binding.setPatternText.text = getString(R.string.set_pin)
                    }
                }
            }
        }
    }

    /**
     * Inflates this screen's view binding from the given inflater.
     */
    override fun setBinding(layoutInflater: LayoutInflater): ActivitySetPasswordNewBinding {
        return ActivitySetPasswordNewBinding.inflate(layoutInflater)
    }

    override fun onResume() {
        super.onResume()
        // The background colour is read from SharedPref on every resume, so a colour changed on
        // another screen appears when the user returns.
        val color = SharedPref(this).bgColor
        binding.root.setBackgroundColor(color)
        binding.view.setBackgroundColor(color)
        window.statusBarColor = color
    }
}
