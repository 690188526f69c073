// Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.VideoOptions.
package com.google.android.gms.ads;

public final class VideoOptions {

    private VideoOptions() {
    }

    public static final class Builder {

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
