package app.resources;

import com.example.inovativetranslator.R;

// The app's R.color values under the names the code uses, one field per resource.
public abstract class ColorResources {
    public static int bars_color = R.color.bars_color;
}
