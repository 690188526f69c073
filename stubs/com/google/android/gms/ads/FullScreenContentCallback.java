// Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.FullScreenContentCallback.
// No full-screen ad is ever loaded here, so nothing calls these.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
