package app.resources;

import com.example.inovativetranslator.R;

// The app's R.layout values under the names the code uses, one field per resource.
public abstract class LayoutIds {
    public static int fragmentContainer = R.layout.fragment_container;
    public static int homeScreen = R.layout.home_screen;
    public static int notificationPrompt = R.layout.notification_prompt;
    public static int profileDetails = R.layout.profile_details;
    public static int ratingDialog = R.layout.rating_dialog;
    public static int resultDialog = R.layout.result_dialog;
    public static int permissionDialog = R.layout.permission_dialog;
}
