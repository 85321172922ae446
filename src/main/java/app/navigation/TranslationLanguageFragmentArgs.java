/*
 * Holds the single int argument of the translation language list, rebuilt from a navigation Bundle
 * by fromBundle. The value passes through unchecked, so any int other than 1 or 2 reaches the
 * screen as it is.
 */
package app.navigation;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * Arguments of the translation language list: type 1 picks the source language, 2 the target.
 */
public final class TranslationLanguageFragmentArgs implements NavArgs {
    private final int type;

    public TranslationLanguageFragmentArgs(int type) {
        this.type = type;
    }

    public static TranslationLanguageFragmentArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(TranslationLanguageFragmentArgs.class.getClassLoader());
        // A missing key is an error rather than getInt's default of 0.
        if (!bundle.containsKey("type")) {
            throw new IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue");
        }
        return new TranslationLanguageFragmentArgs(bundle.getInt("type"));
    }

    public final int getType() {
        return this.type;
    }
}
