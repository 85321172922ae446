/*
 * Carries the one navigation argument of the phrase language list: an int that fromBundle reads
 * back from the destination's Bundle and getLanguageIndex exposes.
 */
package app.navigation;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * Arguments of the phrase language list: languageIndex 1 picks the input language, 2 the output.
 */
public final class PhraseSupportLanguageFragmentArgs implements NavArgs {
    private final int languageIndex;

    public PhraseSupportLanguageFragmentArgs(int languageIndex) {
        this.languageIndex = languageIndex;
    }

    public static PhraseSupportLanguageFragmentArgs fromBundle(Bundle bundle) {
        // The class loader is set before any read, so unparcelling the bundle can resolve the
        // app's classes.
        bundle.setClassLoader(PhraseSupportLanguageFragmentArgs.class.getClassLoader());
        // A missing key throws rather than falling back to getInt's default of 0, which would
        // match neither 1 nor 2.
        if (!bundle.containsKey("languageIndex")) {
            throw new IllegalArgumentException("Required argument \"languageIndex\" is missing and does not have an android:defaultValue");
        }
        return new PhraseSupportLanguageFragmentArgs(bundle.getInt("languageIndex"));
    }

    public final int getLanguageIndex() {
        return this.languageIndex;
    }
}
