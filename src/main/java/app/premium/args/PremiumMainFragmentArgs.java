/*
 * Wraps a single navigation argument, the source type string, as an immutable value and rebuilds
 * it from a Bundle. The static fromBundle forwards to the companion. The companion reads
 * "sourceType", falls back to "SPLASH" when the key is absent, and throws when it is present but
 * null. The constructor then checks non-null a second time, and equals and hashCode depend on that
 * one string only.
 */
package app.premium.args;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import androidx.navigation.NavArgs;

public final class PremiumMainFragmentArgs implements NavArgs {
    public static final Companion companion = new Companion(null);

    private final String sourceType;

    public PremiumMainFragmentArgs(String sourceType) {
        Intrinsics.checkNotNullParameter(sourceType, "sourceType");
        this.sourceType = sourceType;
    }

    public static final PremiumMainFragmentArgs fromBundle(Bundle bundle) {
        return companion.fromBundle(bundle);
    }

    public final String getSourceType() {
        return this.sourceType;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PremiumMainFragmentArgs)) {
            return false;
        }
        PremiumMainFragmentArgs premiumMainFragmentArgs = (PremiumMainFragmentArgs) other;
        if (!Intrinsics.areEqual(this.sourceType, premiumMainFragmentArgs.sourceType)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hash of the lone field, so equal source types give equal hashes, as equals requires.
        return this.sourceType.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("PremiumMainFragmentArgs(sourceType=").append(this.sourceType).append(")").toString();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final PremiumMainFragmentArgs fromBundle(Bundle bundle) {
            String sourceType;
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // Set before the read so that the bundle unparcels with this class's loader.
            bundle.setClassLoader(PremiumMainFragmentArgs.class.getClassLoader());
            // A present key mapped to null is an error, but an absent key is not: it yields
            // "SPLASH", so fromBundle(new Bundle()) returns an instance whose sourceType is
            // "SPLASH".
            if (bundle.containsKey("sourceType")) {
                sourceType = bundle.getString("sourceType");
                if (sourceType == null) {
                    throw new IllegalArgumentException("Argument \"sourceType\" is marked as non-null but was passed a null value.");
                }
            } else {
                sourceType = "SPLASH";
            }
            return new PremiumMainFragmentArgs(sourceType);
        }

        private Companion() {
        }
    }
}
