/*
 * Exposes the app's color resource ids as static int fields. Each holds an R.color id, not a
 * color, so a Context's resources must resolve it before use.
 */
package resources;

import com.example.inovativetranslator.R;

// The app's R.color values under the names the code uses, one field per resource.
public abstract class ColorIds {
    public static int customTabToolbar = R.color.customTabToolbar;
    public static int notificationTextDark = R.color.notificationTextDark;
    public static int notificationTextLight = R.color.notificationTextLight;
    /**
     * Selected and unselected states use separate color resources for stroke, background and plain
     * color.
     */
    public static int strokeSelected = R.color.strokeSelected;
    public static int backgroundSelected = R.color.backgroundSelected;
    public static int colorUnselected = R.color.colorUnselected;
    public static int statusBarColor = R.color.statusBarColor;
    public static int navigationBarColor = R.color.navigationBarColor;
    public static int primaryColor = R.color.primaryColor;
    public static int tintColor = R.color.tintColor;
}
