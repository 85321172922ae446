package app.resources;

import com.example.inovativetranslator.R;

// The app's R.layout values under the names the code uses, one field per resource.
public abstract class LayoutIds {
    public static int buttonPanel = R.layout.button_panel;
    public static int listItem = R.layout.list_item;
    public static int compactItem = R.layout.compact_item;
    public static int nativeAd = R.layout.native_ad;
    public static int nativeAd2 = R.layout.native_ad2;
    public static int nativeAdMedia = R.layout.native_ad_media;
    public static int emptyView = R.layout.empty_view;
    public static int cardProgress = R.layout.card_progress;
    public static int animatedItem = R.layout.animated_item;
    public static int fragmentContainer = R.layout.fragment_container;
    public static int contentScreen = R.layout.content_screen;
    public static int item_chat_right = R.layout.item_chat_right;
    public static int item_chat_left = R.layout.item_chat_left;
    public static int item_chat_shimmer = R.layout.item_chat_shimmer;
    public static int divider = R.layout.divider;
    public static int homeScreen = R.layout.home_screen;
    public static int notificationPrompt = R.layout.notification_prompt;
    public static int profileDetails = R.layout.profile_details;
    public static int ratingDialog = R.layout.rating_dialog;
    public static int resultDialog = R.layout.result_dialog;
    public static int permissionDialog = R.layout.permission_dialog;
    public static int headerCard = R.layout.header_card;
    public static int optionRows = R.layout.option_rows;
    public static int optionRowsAlt = R.layout.option_rows_alt;
    public static int recyclerToolbar = R.layout.recycler_toolbar;
    public static int cardItemAlt = R.layout.card_item_alt;
    public static int detailScreen = R.layout.detail_screen;
    public static int scrollDetail = R.layout.scroll_detail;
    public static int profileHeader = R.layout.profile_header;
    public static int cameraCapture = R.layout.camera_capture;
    public static int cropEditor = R.layout.crop_editor;
    public static int updateDialog = R.layout.update_dialog;
    public static int notificationLayout = R.layout.notification_layout;
    public static int framedList = R.layout.framed_list;
    public static int cardItem = R.layout.card_item;
    public static int inputList = R.layout.input_list;
    public static int pager = R.layout.pager;
    public static int twoButtons = R.layout.two_buttons;
    public static int threeImages = R.layout.three_images;
    public static int imageRow = R.layout.image_row;
    public static int thumbnailTexts = R.layout.thumbnail_texts;
    public static int statsCard = R.layout.stats_card;
}
