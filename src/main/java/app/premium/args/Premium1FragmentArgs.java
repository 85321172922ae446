/*
 * Holds one screen's four navigation arguments as an immutable value and rebuilds them from an
 * Android Bundle. Callers use the static fromBundle, which forwards to the companion instance. The
 * companion reads each key and uses a default when the key is absent. It rejects a key that is
 * present but holds null, then calls the constructor, which checks non-null again. equals,
 * hashCode and toString all cover the same four fields, so instances built from matching bundles
 * compare equal.
 */
package app.premium.args;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import androidx.navigation.NavArgs;

public final class Premium1FragmentArgs implements NavArgs {
    /**
     * Companion instance that the static fromBundle forwards every call to; it holds no state of
     * its own.
     */
    public static final Companion companion = new Companion(null);
    private final boolean isFromSplash;

    private final String navFrom;

    private final String extractedText;

    private final String text;

    /**
     * Each string is checked before any field is assigned, so a null argument throws without
     * leaving a partly built object.
     */
    public Premium1FragmentArgs(boolean isFromSplash, String navFrom, String extractedText, String text) {
        Intrinsics.checkNotNullParameter(navFrom, "navFrom");
        Intrinsics.checkNotNullParameter(extractedText, "extractedText");
        Intrinsics.checkNotNullParameter(text, "text");
        this.isFromSplash = isFromSplash;
        this.navFrom = navFrom;
        this.extractedText = extractedText;
        this.text = text;
    }

    public static final Premium1FragmentArgs fromBundle(Bundle bundle) {
        return companion.fromBundle(bundle);
    }

    public final String getExtractedText() {
        return this.extractedText;
    }

    public final String getNavFrom() {
        return this.navFrom;
    }

    public final String getText() {
        return this.text;
    }

    public final boolean isFromSplash() {
        return this.isFromSplash;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Premium1FragmentArgs)) {
            return false;
        }
        Premium1FragmentArgs premium1FragmentArgs = (Premium1FragmentArgs) other;
        if (this.isFromSplash != premium1FragmentArgs.isFromSplash) {
            return false;
        }
        if (!Intrinsics.areEqual(this.navFrom, premium1FragmentArgs.navFrom)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.extractedText, premium1FragmentArgs.extractedText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, premium1FragmentArgs.text)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields in declaration order with multiplier 31, wrapping on int overflow;
        // with isFromSplash false (Boolean hash 1237) and three empty strings (hash 0) the result
        // is 1237 × 31 × 31 × 31 = 36851467.
        return ((Boolean.hashCode(this.isFromSplash) * 31 + this.navFrom.hashCode()) * 31 + this.extractedText.hashCode()) * 31 + this.text.hashCode();
    }

    @Override
    public String toString() {
        boolean fromSplash = this.isFromSplash;
        String navFrom = this.navFrom;
        String extractedText = this.extractedText;
        String text = this.text;
        StringBuilder sb = new StringBuilder("Premium1FragmentArgs(isFromSplash=");
        sb.append(fromSplash);
        sb.append(", navFrom=");
        sb.append(navFrom);
        sb.append(", extractedText=");
        sb.append(extractedText);
        sb.append(", text=");
        sb.append(text);
        sb.append(")");
        return sb.toString();
    }

    public static final class Companion {
        /**
         * The marker argument is unused; this constructor only forwards to the private no-argument
         * one.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final Premium1FragmentArgs fromBundle(Bundle bundle) {
            String navFrom;
            String extractedText;
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // Set before any read so that values in the bundle are unparcelled with this class's
            // loader.
            bundle.setClassLoader(Premium1FragmentArgs.class.getClassLoader());
            // A missing key yields false rather than an error.
            boolean isFromSplash = bundle.containsKey("isFromSplash") ? bundle.getBoolean("isFromSplash") : false;
            // An absent key and a null value are handled differently: absent falls back to "home",
            // while present-but-null throws.
            if (bundle.containsKey("navFrom")) {
                navFrom = bundle.getString("navFrom");
                if (navFrom == null) {
                    throw new IllegalArgumentException("Argument \"navFrom\" is marked as non-null but was passed a null value.");
                }
            } else {
                navFrom = "home";
            }
            if (bundle.containsKey("extractedText")) {
                extractedText = bundle.getString("extractedText");
                if (extractedText == null) {
                    throw new IllegalArgumentException("Argument \"extractedText\" is marked as non-null but was passed a null value.");
                }
            } else {
                extractedText = "extractedText";
            }
            // Here the default "" and the read value share the single null check below, so only a
            // present key mapped to null reaches the throw; a bundle holding only navFrom="x"
            // gives (false, "x", "extractedText", "").
            String text = bundle.containsKey("text") ? bundle.getString("text") : "";
            if (text != null) {
                return new Premium1FragmentArgs(isFromSplash, navFrom, extractedText, text);
            }
            throw new IllegalArgumentException("Argument \"text\" is marked as non-null but was passed a null value.");
        }

        private Companion() {
        }
    }
}
