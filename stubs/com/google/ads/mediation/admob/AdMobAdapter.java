// Stand-in for the Google Mobile Ads SDK class com.google.ads.mediation.admob.AdMobAdapter.
// The app names it only as the key of its network extras (AdRequest.Builder.addNetworkExtrasBundle).
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
