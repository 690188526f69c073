/*
 * Hosts the customization tabs in a ViewPager and keeps the screen tinted with the saved
 * background colour. onCreate publishes a recolouring callback through the shared companion field
 * and keeps its own copy. onDestroy uses that copy to clear the shared field only when it still
 * holds this instance's callback. Tabs are titled by position and show the selected tab's text in
 * the saved colour, and onResume repeats the recolouring each time the screen returns to the
 * foreground.
 */
package com.elneren.main.ui.main.theme

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater

import com.google.android.material.tabs.TabLayoutMediator
import com.elneren.main.data.adapter.ViewPagerAdapter
import com.elneren.main.data.utils.SharedPref
import com.elneren.main.data.utils.setStatusBarColor
import com.elneren.main.databinding.ActivityColorStyleBinding
import com.elneren.main.ui.base.BaseActivity

class ColorStyleActivity : BaseActivity<ActivityColorStyleBinding>() {
    companion object {
        // Callback that reapplies the saved background colour to this screen
        var updateColorListener: (() -> Unit)? = null
    }

    /**
     * This instance's callback, compared by identity in onDestroy.
     */
    private var ownColorListener: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the colour afresh on each call, so a colour saved after onCreate is applied
        // whenever the callback runs.
        updateColorListener = {
            val bgColor = SharedPref(this@ColorStyleActivity).bgColor
            binding.root.setBackgroundColor(bgColor)
            setStatusBarColor(bgColor, this@ColorStyleActivity)
            window.statusBarColor = bgColor
        }
        ownColorListener = updateColorListener
        binding.apply {
            toolbar.backArrow.setOnClickListener { onBackPressed() }
            toolbar.activityTitle.text = "Customize"
            viewPager.adapter =
                ViewPagerAdapter(supportFragmentManager, lifecycle)
            // Positions 0 and 1 get their own titles, and every later position is titled "App
            // Icon". Each branch sets the same colours: grey for unselected tabs and the saved
            // background colour for the selected one.
            TabLayoutMediator(
                tabLayout, viewPager
            )
            { tab, position ->
                when (position) {
                    0 -> {
                        tab.text = "Choose Color"
                        binding.tabLayout.setTabTextColors(
                            Color.parseColor("#989898"),
                            SharedPref(this@ColorStyleActivity).bgColor
                        )
                    }

                    1 -> {
                        tab.text = "Text"
                        binding.tabLayout.setTabTextColors(
                            Color.parseColor("#989898"),
                            SharedPref(this@ColorStyleActivity).bgColor
                        )
                    }

                    else -> {
                        tab.text = "App Icon"
                        binding.tabLayout.setTabTextColors(
                            Color.parseColor("#989898"),
                            SharedPref(this@ColorStyleActivity).bgColor
                        )
                    }
                }
            }.attach()
        }

    }

    override fun onDestroy() {
        // If another instance's onCreate has since replaced the shared callback, it is left in
        // place; for example, with A created and then B, destroying A keeps B's callback.
        if (updateColorListener === ownColorListener) updateColorListener = null
        ownColorListener = null
        super.onDestroy()
    }

    override fun setBinding(layoutInflater: LayoutInflater) =
        ActivityColorStyleBinding.inflate(layoutInflater)

    override fun onResume() {
        super.onResume()
        val bgColor = SharedPref(this@ColorStyleActivity).bgColor
        binding.root.setBackgroundColor(bgColor)
        setStatusBarColor(bgColor, this@ColorStyleActivity)
        window.statusBarColor = bgColor
    }
}
