package resources;

import com.example.inovativetranslator.R;

// The app's R.drawable values under the names the code uses, one field per resource.
public abstract class DrawableIds {
    public static int flagPlaceholder = R.drawable.flag_placeholder;
    public static int notificationSmallIcon = R.drawable.notification_small_icon;
    public static int iconChecked = R.drawable.icon_checked;
    public static int iconUnchecked = R.drawable.icon_unchecked;
}
