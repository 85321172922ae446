package navargs;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * Arguments of the text translation screen. The actions that open it put the opening mode (EDITOR,
 * PASTE, VOICE, DOCUMENT, FAVORITE, onboarding) under "text" and its payload (the source screen, a
 * file path or a text) under "extractedText"; both default to "".
 */
public final class NewTranslationFragmentArgs implements NavArgs {
    private final String type;

    private final String data;

    public NewTranslationFragmentArgs(String type, String data) {
        this.type = type;
        this.data = data;
    }

    public static NewTranslationFragmentArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(NewTranslationFragmentArgs.class.getClassLoader());
        String type = bundle.containsKey("text") ? bundle.getString("text") : "";
        if (type == null) {
            throw new IllegalArgumentException("Argument \"text\" is marked as non-null but was passed a null value.");
        }
        String data = bundle.containsKey("extractedText") ? bundle.getString("extractedText") : "";
        if (data == null) {
            throw new IllegalArgumentException("Argument \"extractedText\" is marked as non-null but was passed a null value.");
        }
        return new NewTranslationFragmentArgs(type, data);
    }

    public final String getType() {
        return this.type;
    }

    public final String getData() {
        return this.data;
    }

    /**
     * The screen that opened this one, for the onboarding tour: it passes "onboarding" as the mode.
     */
    public final String getPreviousScreen() {
        return this.type;
    }
}
