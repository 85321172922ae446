package resources;

import com.example.inovativetranslator.R;

// The app's R.drawable values under the names the code uses, one field per resource.
public abstract class DrawableIds {
    public static int favoriteIconOn = R.drawable.favorite_icon_on;
    public static int favoriteIconOff = R.drawable.favorite_icon_off;
    public static int favoriteFilled = R.drawable.favorite_filled;
    public static int favoriteOutline = R.drawable.favorite_outline;
}
