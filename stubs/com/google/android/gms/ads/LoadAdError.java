// Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.LoadAdError.
// The only load error here is "no fill" (code 3).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
