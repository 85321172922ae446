/*
 * Exposes the app's drawable resource ids as static int fields. Each holds an R.drawable id, so
 * code can pass it where a drawable resource is expected, as DialectViewHolder does with
 * setImageResource.
 */
package resources;

import com.example.inovativetranslator.R;

// The app's R.drawable values under the names the code uses, one field per resource.
public abstract class DrawableIds {
    public static int flagPlaceholder = R.drawable.flag_placeholder;
    public static int notificationSmallIcon = R.drawable.notification_small_icon;
    /**
     * DialectViewHolder shows iconChecked on the dialect stored for its side and iconUnchecked on
     * the others.
     */
    public static int iconChecked = R.drawable.icon_checked;
    public static int iconUnchecked = R.drawable.icon_unchecked;
    public static int collapseIcon = R.drawable.phrase_collapse;
    public static int expandIcon = R.drawable.phrase_expand;
    public static int speakerActive = R.drawable.speaker_active;
    /**
     * Four backgrounds named for a row's place in a group: single, first, last and middle.
     */
    public static int bgRecentSingle = R.drawable.bg_recent_single;
    public static int bgRecentFirst = R.drawable.bg_recent_first;
    public static int bgRecentLast = R.drawable.bg_recent_last;
    public static int bgRecentMiddle = R.drawable.bg_recent_middle;
    public static int favoriteIconOn = R.drawable.favorite_icon_on;
    public static int favoriteIconOff = R.drawable.favorite_icon_off;
    public static int favoriteFilled = R.drawable.favorite_filled;
    public static int favoriteOutline = R.drawable.favorite_outline;
}
