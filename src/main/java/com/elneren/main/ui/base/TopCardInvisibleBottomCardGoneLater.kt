/*
 * Calls beInVisible on the top native card and beGone on the bottom card right away, with no
 * delay.
 */
package com.elneren.main.ui.base

import com.elneren.lib.extension.beGone
import com.elneren.lib.extension.beInVisible

fun topCardInvisibleBottomCardGoneLater(activity: SplashActivity) {
    activity.binding.apply {
        nativeCardTop.beInVisible()
        nativeCardBottom.beGone()
    }
}
