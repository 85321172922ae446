package app.resources;

import com.example.inovativetranslator.R;

// The app's R.string values under the names the code uses, one field per resource.
public abstract class StringResources {
    public static int ad_not_available = R.string.ad_not_available;
    public static int text_copied = R.string.text_copied;
    public static int unavailableMessage = R.string.unavailableMessage;
    public static int ttsInitError = R.string.ttsInitError;
    public static int emptyTextMessage = R.string.emptyTextMessage;
    public static int noInternet = R.string.noInternet;
    public static int rating_title_low = R.string.rating_title_low;
    public static int rating_title_mid = R.string.rating_title_mid;
    public static int rating_title_high = R.string.rating_title_high;
    public static int rating_subtitle_none = R.string.rating_subtitle_none;
    public static int rating_subtitle_low = R.string.rating_subtitle_low;
    public static int rating_subtitle_high = R.string.rating_subtitle_high;
    public static int camera_permission_title = R.string.camera_permission_title;
    public static int camera_permission_message = R.string.camera_permission_message;
    public static int microphone_permission_title = R.string.microphone_permission_title;
    public static int microphone_permission_message = R.string.microphone_permission_message;
    public static int yearlySaveLabel = R.string.premium_discount_title;
    public static int yearlyDiscountSaving = R.string.premium_discount_title;
    public static int productsUnavailable = R.string.billing_products_error;
    public static int skuDetailsError = R.string.billing_products_error;
}
