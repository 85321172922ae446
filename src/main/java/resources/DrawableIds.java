package resources;

import com.example.inovativetranslator.R;

// The app's R.drawable values under the names the code uses, one field per resource.
public abstract class DrawableIds {
    public static int flagPlaceholder = R.drawable.flag_placeholder;
}
