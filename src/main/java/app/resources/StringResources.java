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
    public static int aiResponseFailed = R.string.aiResponseFailed;
    public static int coinDialogFirstButton = R.string.coinDialogFirstButton;
    public static int coinDialogMessage = R.string.coinDialogMessage;
    public static int coinDialogSecondButton = R.string.coinDialogSecondButton;
    public static int coinDialogTitle = R.string.coinDialogTitle;
    public static int coinLimitReached = R.string.coinLimitReached;
    public static int emptyChatHighlight = R.string.emptyChatHighlight;
    public static int emptyChatText = R.string.emptyChatText;
    public static int emptyInputMessage = R.string.emptyInputMessage;
    public static int inputTooLong = R.string.inputTooLong;
    public static int microphonePermissionDenied = R.string.microphonePermissionDenied;
    public static int noInternetConnection = R.string.noInternetConnection;
    public static int speechRecognitionUnavailable = R.string.speechRecognitionUnavailable;
    public static int ttsInitFailed = R.string.ttsInitFailed;
    public static int ttsLanguageNotSupported = R.string.ttsLanguageNotSupported;
    public static int zeroCoinDialogSecondButton = R.string.zeroCoinDialogSecondButton;
    public static int delete_chat_title = R.string.delete_chat_title;
    public static int delete_chat_message = R.string.delete_chat_message;
    public static int delete_chat_confirm = R.string.delete_chat_confirm;
    public static int delete_chat_cancel = R.string.delete_chat_cancel;
    public static int microphonePermissionTitle = R.string.microphonePermissionTitle;
    public static int microphonePermissionMessage = R.string.microphonePermissionMessage;
    public static int microphonePermissionAllow = R.string.microphonePermissionAllow;
    public static int yearlySaveLabel = R.string.premium_discount_title;
    public static int yearlyDiscountSaving = R.string.premium_discount_title;
    public static int productsUnavailable = R.string.billing_products_error;
    public static int skuDetailsError = R.string.billing_products_error;
}
