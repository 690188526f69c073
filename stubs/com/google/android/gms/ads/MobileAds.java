// Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.MobileAds.
// There is no ad service here: initialising does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context) {
    }
}
