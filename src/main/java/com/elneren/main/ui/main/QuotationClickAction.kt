/*
 * Logs "dash_quotation_click" and opens QuotationActivity, asking it to show an interstitial when
 * the remote ad settings turn quotations_inter on.
 */
package com.elneren.main.ui.main

import android.content.Intent
import com.elneren.firebase.config.RemoteDataConfig

internal class QuotationClickAction(private val activity: DashboardActivity) : () -> Unit {
    override fun invoke() {
        activity.logEvent("dash_quotation_click")
        val intent = Intent(activity.applicationContext, QuotationActivity::class.java)
        // Only the exact value "on" adds the extra; otherwise showInter is absent.
        if (RemoteDataConfig.remoteAdSettings.quotations_inter.value == "on")
            intent.putExtra("showInter", true)
        activity.startActivity(intent)
    }

}
