package resources;

import com.example.inovativetranslator.R;

// The app's R.color values under the names the code uses, one field per resource.
public abstract class ColorIds {
    public static int customTabToolbar = R.color.customTabToolbar;
    public static int notificationTextDark = R.color.notificationTextDark;
    public static int notificationTextLight = R.color.notificationTextLight;
}
