// Stand-in for com.google.android.gms.ads.nativead.NativeAdOptions (Google Mobile Ads SDK, not served
// here): the options of a native ad request.
package com.google.android.gms.ads.nativead;

/**
 * Stores the chosen media aspect ratio and AdChoices placement, but unlike the SDK offers no
 * getters to read them back.
 */
public final class NativeAdOptions {
    public static final int NATIVE_MEDIA_ASPECT_RATIO_ANY = 1;
    public static final int NATIVE_MEDIA_ASPECT_RATIO_LANDSCAPE = 2;
    public static final int NATIVE_MEDIA_ASPECT_RATIO_SQUARE = 4;
    public static final int ADCHOICES_TOP_RIGHT = 1;

    private final int mediaAspectRatio;
    private final int adChoicesPlacement;

    private NativeAdOptions(Builder builder) {
        this.mediaAspectRatio = builder.mediaAspectRatio;
        this.adChoicesPlacement = builder.adChoicesPlacement;
    }

    public static final class Builder {
        private int mediaAspectRatio = NATIVE_MEDIA_ASPECT_RATIO_ANY;
        private int adChoicesPlacement = ADCHOICES_TOP_RIGHT;

        public Builder setMediaAspectRatio(int mediaAspectRatio) {
            this.mediaAspectRatio = mediaAspectRatio;
            return this;
        }

        public Builder setAdChoicesPlacement(int adChoicesPlacement) {
            this.adChoicesPlacement = adChoicesPlacement;
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions(this);
        }
    }
}
