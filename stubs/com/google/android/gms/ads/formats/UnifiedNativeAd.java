// Stand-in for the old Google Mobile Ads SDK class com.google.android.gms.ads.formats.UnifiedNativeAd.
// Ads never fill, so no instance is ever made; only the getters the app reads are declared.
package com.google.android.gms.ads.formats;

public abstract class UnifiedNativeAd extends NativeAd {

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract NativeAd.Image getIcon();

    public abstract void destroy();

    public interface OnUnifiedNativeAdLoadedListener {

        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }
}
