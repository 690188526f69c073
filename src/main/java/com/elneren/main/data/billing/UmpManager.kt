/*
 * Refreshes consent information first, then lets the platform decide whether to show a form, and
 * passes canRequestAds to the listener either way; a null listener drops the result.
 */
package com.elneren.main.data.billing

import android.app.Activity
import com.elneren.main.ui.base.SplashActivity
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

/**
 * Asks for ad consent through Google's User Messaging Platform and reports the outcome to the
 * splash through SplashActivity.umpListener.
 */
class UmpManager(private val activity: Activity) {
    private val consentInformation: ConsentInformation =
        UserMessagingPlatform.getConsentInformation(activity)

    /**
     * Reads the stored consent state without a network request, so it can be asked before
     * initializeUmpForm finishes.
     */
    fun checkConsentOrNot(): Boolean = consentInformation.canRequestAds()

    fun initializeUmpForm() {
        val params = ConsentRequestParameters.Builder().build()
        consentInformation.requestConsentInfoUpdate(activity, params, {
            // The form appears only when consent is required; the callback then reports the state
            // after it is dismissed or skipped, ignoring its error argument.
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) {
                SplashActivity.umpListener?.invoke(consentInformation.canRequestAds())
            }
        }, {
            // A failed info update reports false, so the listener hears that ads may not be
            // requested.
            SplashActivity.umpListener?.invoke(false)
        })
    }
}
