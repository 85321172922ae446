package app.resources;

import com.example.inovativetranslator.R;

// The app's R.layout values under the names the code uses, one field per resource.
public abstract class LayoutIds {
    public static int fragmentContainer = R.layout.fragment_container;
    public static int recyclerToolbar = R.layout.recycler_toolbar;
    public static int cardItemAlt = R.layout.card_item_alt;
    public static int detailScreen = R.layout.detail_screen;
    public static int scrollDetail = R.layout.scroll_detail;
    public static int profileHeader = R.layout.profile_header;
}
