package app.resources;

import com.example.inovativetranslator.R;

// The app's R.drawable values under the names the code uses, one field per resource.
public abstract class DrawableRes {
    public static int cursorDrawable = R.drawable.cursor_drawable;
}
