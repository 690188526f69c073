/*
 * Calls beGone on the splash activity's top native card and beInVisible on its bottom card.
 */
package com.elneren.main.ui.base

import com.elneren.lib.extension.beGone
import com.elneren.lib.extension.beInVisible

fun topCardGoneBottomCardInvisible(activity: SplashActivity) {
    activity.binding.apply {
        nativeCardTop.beGone()
        nativeCardBottom.beInVisible()
    }
}
