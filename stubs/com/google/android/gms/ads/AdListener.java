// Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.AdListener.
// One class serves both the current API (onAdFailedToLoad(LoadAdError)) and the old one
// (onAdFailedToLoad(int)): a failure reported with a LoadAdError reaches the int form too,
// unless a subclass overrides the LoadAdError form without calling super.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
        onAdFailedToLoad(adError.getCode());
    }

    @Deprecated
    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
