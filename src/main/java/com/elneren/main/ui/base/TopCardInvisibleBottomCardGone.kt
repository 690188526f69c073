/*
 * Calls beInVisible on the splash activity's top native card and beGone on its bottom card.
 */
package com.elneren.main.ui.base

import com.elneren.lib.extension.beGone
import com.elneren.lib.extension.beInVisible

fun topCardInvisibleBottomCardGone(activity: SplashActivity) {
    activity.binding.apply {
        nativeCardTop.beInVisible()
        nativeCardBottom.beGone()
    }
}
