// Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.AdRequest.
// One class serves both the current API and the old one (InterstitialAd, UnifiedNativeAd).
// A request carries nothing: every load made with it answers "no fill".
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {

    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static class Builder {

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
