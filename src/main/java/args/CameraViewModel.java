/*
 * Rebuilds the image-to-text screen's two string arguments from a navigation Bundle and keeps them
 * in final fields. fromBundle checks each key in turn and fails fast with
 * IllegalArgumentException, so an instance it returns always holds two non-null values. The public
 * constructor makes no such checks.
 */
package args;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * Arguments of the image-to-text screen (ImageToTextTranslationFragmentArgs): the recognized text
 * and the image, put under "text" and "uriString" by the camera screen's action.
 */
public final class CameraViewModel implements NavArgs {
    private final String text;

    private final String imageUri;

    public CameraViewModel(String text, String imageUri) {
        this.text = text;
        this.imageUri = imageUri;
    }

    public static CameraViewModel fromBundle(Bundle bundle) {
        bundle.setClassLoader(CameraViewModel.class.getClassLoader());
        // A key that is present can still hold null, so presence and value are checked separately.
        if (!bundle.containsKey("text")) {
            throw new IllegalArgumentException("Required argument \"text\" is missing and does not have an android:defaultValue");
        }
        String text = bundle.getString("text");
        if (text == null) {
            throw new IllegalArgumentException("Argument \"text\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("uriString")) {
            throw new IllegalArgumentException("Required argument \"uriString\" is missing and does not have an android:defaultValue");
        }
        // The value is stored as imageUri, although its bundle key is uriString.
        String imageUri = bundle.getString("uriString");
        if (imageUri == null) {
            throw new IllegalArgumentException("Argument \"uriString\" is marked as non-null but was passed a null value.");
        }
        return new CameraViewModel(text, imageUri);
    }

    public final String getText() {
        return this.text;
    }

    public final String getImageUri() {
        return this.imageUri;
    }
}
