/*
 * An unsupported-operation error whose message is Missing followed by the feature's string form,
 * built on each getMessage call, so a null feature reads Missing null.
 */
package app.gms.tasks;

import com.google.android.gms.common.Feature;

/** Exception thrown when a {@link Feature} is missing. */
public final class MissingFeatureException extends UnsupportedOperationException {
    private final Feature feature;

    public MissingFeatureException(Feature feature) {
        this.feature = feature;
    }

    @Override
    public String getMessage() {
        return "Missing ".concat(String.valueOf(feature));
    }
}
