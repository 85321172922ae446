/*
 * Gives the ad slot heights, the recent-word row spacing and the AI input padding their dimension
 * resource ids. The values are ids, not sizes, so callers resolve them through Resources to get
 * pixels.
 */
package app.resources;

import com.example.inovativetranslator.R;

// The app's R.dimen values under the names the code uses, one field per resource.
public abstract class Dimens {
    public static int adSmallHeight = R.dimen.adSmallHeight;
    public static int adWideHeight = R.dimen.adWideHeight;
    public static int adMediumHeight = R.dimen.adMediumHeight;
    public static int adCompactHeight = R.dimen.adCompactHeight;
    public static int bannerPlaceholderHeight = R.dimen.bannerPlaceholderHeight;
    public static int recentWordDividerEndMargin = R.dimen.recentWordDividerEndMargin;
    public static int recentWordPadding = R.dimen.recentWordPadding;
    public static int recentWordTextSize = R.dimen.recentWordTextSize;
    /**
     * This is the only field whose name differs from its resource's name.
     */
    public static int inputEndPadding = R.dimen.ai_input_end_padding;
}
