/*
 * Maps the names used across the screens to the app's R.color ids, each one a plain static int
 * field.
 */
package app.resources;

import com.example.inovativetranslator.R;

// The app's R.color values under the names the code uses, one field per resource.
public abstract class ColorResources {
    public static int statusBar = R.color.premium_status_bar;
    public static int navigationBar = R.color.premium_navigation_bar;
    public static int selectedText = R.color.premium_selected_text;
    public static int unselectedText = R.color.premium_unselected_text;
    /**
     * selected and unselected point at the same resources as selectedText and unselectedText, so
     * changing either color changes both pairs.
     */
    public static int selected = R.color.premium_selected_text;
    public static int unselected = R.color.premium_unselected_text;
    public static int selectedTint = R.color.premium_selected_tint;
    /**
     * default_color and active_color are the idle and active colors of the talk speaker.
     */
    public static int default_color = R.color.talk_speaker_idle;
    public static int active_color = R.color.talk_speaker_active;
    public static int bars_color = R.color.bars_color;
    public static int SECONDARY_BUTTON = R.color.pdfSecondaryButton;
    public static int SYSTEM_BARS = R.color.systemBarColor;
    public static int emptyChatHighlightColor = R.color.ai_chat_highlight;
    public static int statusBarColor = R.color.ai_chat_status_bar;
    public static int navigationBarColor = R.color.ai_chat_navigation_bar;
}
