package app.resources;

import com.example.inovativetranslator.R;

// The app's R.color values under the names the code uses, one field per resource.
public abstract class ColorRes {
    public static int background = R.color.phrase_language_background;
}
