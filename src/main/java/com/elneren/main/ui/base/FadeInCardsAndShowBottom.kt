/*
 * Starts 800 ms fade-in animations on the splash content and the bottom native card, then calls
 * beGone on the top card and beVisible on the bottom card.
 */
package com.elneren.main.ui.base

import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.elneren.lib.extension.beGone
import com.elneren.lib.extension.beVisible
import com.elneren.main.databinding.ActivitySplashBinding

fun fadeInCardsAndShowBottom(binding: ActivitySplashBinding, activity: SplashActivity) {
    // With repeat(0), each animation plays once and does not repeat.
    YoYo.with(Techniques.FadeInUp).duration(800).repeat(0).playOn(binding.content)
    YoYo.with(Techniques.FadeInDown).duration(800).repeat(0).playOn(binding.nativeCardBottom)

    // These visibility calls run right after the animations start and do not wait for them to
    // finish.
    activity.binding.nativeCardTop.beGone()
    activity.binding.nativeCardBottom.beVisible()
}
