// Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.AdSize.
// The adaptive banner size keeps the width asked for and the standard banner height (50 dp).
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, 50);
    }
}
