// Stand-in for the old Google Mobile Ads SDK class com.google.android.gms.ads.formats.NativeAd,
// the base of UnifiedNativeAd; it holds the Image type that UnifiedNativeAd.getIcon returns.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {

    public abstract static class Image {

        public abstract Drawable getDrawable();
    }
}
