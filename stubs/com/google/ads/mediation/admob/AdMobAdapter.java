// Stand-in for com.google.ads.mediation.admob.AdMobAdapter (Google Mobile Ads SDK, not served here): the
// AdMob network adapter. The app only names its class to key the extras bundle of an ad request.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
