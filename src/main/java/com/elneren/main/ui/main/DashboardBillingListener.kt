/*
 * Reacts to billing client connection events for the dashboard. On a successful setup it asks the
 * activity to query product details and then existing purchases. Any other response code goes to
 * the activity's error handler, and a disconnect is only logged.
 */
package com.elneren.main.ui.main

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import timber.log.Timber

// Named lambda implementing BillingClientStateListener for DashboardActivity
internal class DashboardBillingListener(
    private val activity: DashboardActivity
) : BillingClientStateListener {

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // The BillingClient is ready. You can query purchases here.
            activity.queryProductDetails()
            activity.queryPurchases()
        } else {
            activity.handleError()
        }
    }

    override fun onBillingServiceDisconnected() {
        // Only logs; this listener does not attempt to reconnect the billing client.
        Timber.tag("PremiumActivity").d("onBillingServiceDisconnected")
    }
}
