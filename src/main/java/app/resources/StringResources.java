package app.resources;

import com.example.inovativetranslator.R;

// The app's R.string values under the names the code uses, one field per resource.
public abstract class StringResources {
    public static int text_copied = R.string.text_copied;
    public static int unavailableMessage = R.string.unavailableMessage;
    public static int ttsInitError = R.string.ttsInitError;
    public static int emptyTextMessage = R.string.emptyTextMessage;
    public static int noInternet = R.string.noInternet;
}
