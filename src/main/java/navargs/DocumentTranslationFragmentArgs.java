/*
 * Holds the document translation screen's required Intent argument. fromBundle throws
 * IllegalArgumentException when the "intent" key is absent or maps to null. An instance built that
 * way therefore always returns a non-null Intent from getIntent.
 */
package navargs;

import android.content.Intent;
import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * Arguments of the document translation screen: the result Intent of the document picker, whose
 * data is the document's Uri.
 */
public final class DocumentTranslationFragmentArgs implements NavArgs {
    private final Intent intent;

    public DocumentTranslationFragmentArgs(Intent intent) {
        this.intent = intent;
    }

    public static DocumentTranslationFragmentArgs fromBundle(Bundle bundle) {
        // The class loader is set first so the Intent is unparcelled with this app's classes.
        bundle.setClassLoader(DocumentTranslationFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("intent")) {
            throw new IllegalArgumentException("Required argument \"intent\" is missing and does not have an android:defaultValue");
        }
        Intent intent = bundle.getParcelable("intent");
        if (intent == null) {
            throw new IllegalArgumentException("Argument \"intent\" is marked as non-null but was passed a null value.");
        }
        return new DocumentTranslationFragmentArgs(intent);
    }

    public final Intent getIntent() {
        return this.intent;
    }
}
