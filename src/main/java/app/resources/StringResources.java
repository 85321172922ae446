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
    public static int yearlySaveLabel = R.string.premium_discount_title;
    public static int yearlyDiscountSaving = R.string.premium_discount_title;
    public static int productsUnavailable = R.string.billing_products_error;
    public static int skuDetailsError = R.string.billing_products_error;
    public static int copiedMessage = R.string.phrase_copied;
    public static int countLabel = R.string.phrase_count_label;
    public static int languageNotAvailable = R.string.phrase_language_not_available;
    public static int noConnection = R.string.phrase_no_connection;
    public static int ttsInitFailed = R.string.ttsInitFailed;
}
