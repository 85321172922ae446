// Stand-in for com.google.android.gms.ads.MediaContent (Google Mobile Ads SDK, not served here): the
// media (image or video) of a native ad. The stand-in ads carry none; the app only null-checks it.
package com.google.android.gms.ads;

public interface MediaContent {
}
