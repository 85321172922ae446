/*
 * Pulls ad-unit settings, billing switches, counters and a language list from Firebase Remote
 * Config and keeps them in static state on one shared object. fetchRemoteConfig starts a fetch
 * when a network is reported and no fetch is pending. On success, handleFetch activates the
 * values, and once activation completes, applyRemoteConfig runs the loader methods in a fixed
 * sequence. Native, banner, app-open, splash and language values are published through LiveData
 * holders with postValue. The other interstitials and the billing values are plain fields that
 * callers read through getters. The isFetching flag links the steps by blocking overlapping
 * fetches.
 */
package app.ads;

import app.core.NetworkUtils;
import app.core.TinyDB;

import app.media.ViewUtilsKt;

import app.resources.XmlResources;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.TuplesKt;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.example.inovativetranslator.models.adModels.AdItemInterstitial;
import com.example.inovativetranslator.models.adModels.AppOpenItemModel;
import com.example.inovativetranslator.models.adModels.BannerItemDataClass;
import com.example.inovativetranslator.models.adModels.NativeAdItem;

import java.util.List;
import java.util.Map;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import com.google.android.gms.tasks.Task;

/**
 * State lives in static fields rather than on the instance, so values last as long as the class
 * stays loaded and are shared across the app. Implementing KoinComponent adds getKoin and nothing
 * else in the shown code.
 */
public final class RemoteAdConfig implements org.koin.core.component.KoinComponent {

    /**
     * The single object, since the constructor is private. handleFetch is static and reaches the
     * instance loaders through this reference, calling INSTANCE.applyRemoteConfig from inside its
     * completion listener.
     */
    public static final RemoteAdConfig INSTANCE = new RemoteAdConfig();

    // Configurable values
    private static boolean showBillingAfterSplash = true;
    /**
     * Starts true, like the splash flag above it, and keeps that value until loadBillingFlags
     * copies show_billing_after_onboarding in. After an applied fetch it holds whatever Remote
     * Config returns, which is the library's static default of false if the key has no fetched or
     * default value.
     */
    private static boolean showBillingAfterOnboarding = true;
    /**
     * Read from show_billing_variant as a long and handed out unchanged by getBillingVariant.
     * Before the first applied fetch it is 1.
     */
    private static long billingVariant = 1;
    /**
     * Overwritten from yearly_discount_percent. No range check is applied, so a fetched 150 or -5
     * would be stored and returned exactly as received.
     */
    private static long yearlyDiscountPercent = 60;
    /**
     * Copied from feature_to_premium_counter and kept as a long. It is 2 until the first fetch is
     * applied.
     */
    private static long featureToPremiumCounter = 2;
    /**
     * Starts at 2. loadBillingFlags replaces it with default_coins after narrowing the fetched
     * long to int.
     */
    private static int defaultCoins = 2;
    /**
     * There is no initializer, so getGapDorbeNo returns 0 until a fetch has been applied.
     */
    private static int gapDorbeNo;
    private static String cacheVersion = "1";
    /**
     * Both onboarding flags have no initializer, so they read false until loadBillingFlags copies
     * isCheckOpenOnboard and isCheckOpenFirstLanguage from Remote Config.
     */
    private static boolean isCheckOpenOnboard;
    private static boolean isCheckOpenFirstLanguage;
    /**
     * volatile makes a write on one thread visible to the next read on another. fetchRemoteConfig
     * sets it before starting a fetch. It is cleared in the activation listener of handleFetch and
     * in handleFetchFailure.
     */
    private static volatile boolean isFetching = false;

    // LiveData containers
    private static final MutableLiveData<List<String>> languagesLiveData = new MutableLiveData<>(CollectionsKt.emptyList());
    /**
     * Native-ad holders are created without a value, so getValue returns null and observers
     * receive nothing until the matching loader posts its NativeAdItem. The languages holder just
     * above is the one that starts with a value, an empty list.
     */
    private static final MutableLiveData<NativeAdItem> translatorHomeNativeAd = new MutableLiveData<>();
    /**
     * Although it sits among the native holders, this one carries a BannerItemDataClass, posted by
     * loadTalkingTranslatorBanner from the talking_translator_banner_* keys.
     */
    private static final MutableLiveData<BannerItemDataClass> talkingTranslatorBanner = new MutableLiveData<>();
    /**
     * cameraTranslationNativeAd and translatorCameraNativeAd are separate holders. They are fed
     * from the camera_translation_native_* and translator_camera_native_* keys by two different
     * loaders.
     */
    private static final MutableLiveData<NativeAdItem> cameraTranslationNativeAd = new MutableLiveData<>();
    private static final MutableLiveData<NativeAdItem> translatorCameraNativeAd = new MutableLiveData<>();
    private static final MutableLiveData<NativeAdItem> conversationNativeAd = new MutableLiveData<>();
    private static final MutableLiveData<NativeAdItem> dictionaryNativeAd = new MutableLiveData<>();
    private static final MutableLiveData<NativeAdItem> documentUploadNativeAd = new MutableLiveData<>();
    private static final MutableLiveData<NativeAdItem> documentTranslatorNativeAd = new MutableLiveData<>();
    private static final MutableLiveData<NativeAdItem> pdfScreenNativeAd = new MutableLiveData<>();
    private static final MutableLiveData<NativeAdItem> translatorFavoritesNativeAd = new MutableLiveData<>();
    private static final MutableLiveData<NativeAdItem> wordGameNativeAd = new MutableLiveData<>();
    private static final MutableLiveData<NativeAdItem> translationHistoryNativeAd = new MutableLiveData<>();
    private static final MutableLiveData<NativeAdItem> languageNativeAd = new MutableLiveData<>();
    private static final MutableLiveData<NativeAdItem> phraseSupportLanguageNativeAd = new MutableLiveData<>();
    private static final MutableLiveData<NativeAdItem> onBoardingNativeAd = new MutableLiveData<>();
    private static final MutableLiveData<NativeAdItem> onboarding1NativeAd = new MutableLiveData<>();
    private static final MutableLiveData<NativeAdItem> spareAdSlot = new MutableLiveData<>();
    private static final MutableLiveData<NativeAdItem> extraAdSlot = new MutableLiveData<>();
    /**
     * Filled by loadDorbeNoNativeAd from the phrase_book_native_* keys, so the holder name and the
     * Remote Config keys differ.
     */
    private static final MutableLiveData<NativeAdItem> dorbeNoNativeAd = new MutableLiveData<>();
    private static final MutableLiveData<NativeAdItem> translatorSectionNativeAd = new MutableLiveData<>();
    private static final MutableLiveData<NativeAdItem> reserveAdSlot = new MutableLiveData<>();
    private static final MutableLiveData<NativeAdItem> settingsNativeAd = new MutableLiveData<>();
    private static final MutableLiveData<NativeAdItem> extendedTextNativeAd = new MutableLiveData<>();
    private static final MutableLiveData<NativeAdItem> newTranslationNativeAd = new MutableLiveData<>();
    /**
     * Banner holders receive a BannerItemDataClass built by createBannerItem from three keys per
     * placement: an id, an enabled flag and a collapsible flag.
     */
    private static final MutableLiveData<BannerItemDataClass> translatorHomeBanner = new MutableLiveData<>();
    private static final MutableLiveData<BannerItemDataClass> languageBanner = new MutableLiveData<>();
    private static final MutableLiveData<BannerItemDataClass> settingsBanner = new MutableLiveData<>();
    private static final MutableLiveData<BannerItemDataClass> conversationBanner = new MutableLiveData<>();
    private static final MutableLiveData<BannerItemDataClass> translationCameraBanner = new MutableLiveData<>();
    private static final MutableLiveData<BannerItemDataClass> dictionaryBanner = new MutableLiveData<>();
    private static final MutableLiveData<BannerItemDataClass> phraseSearchBanner = new MutableLiveData<>();
    /**
     * Receives a new AppOpenItemModel each time saveAppOpenAd runs. The post happens after the
     * same id and flag have been written to TinyDB.
     */
    private static final MutableLiveData<AppOpenItemModel> appOpenAd = new MutableLiveData<>();
    /**
     * The splash entry built in loadInterstitialAds is posted here instead of being assigned to a
     * plain field, so observers are notified when it changes.
     */
    private static final MutableLiveData<AdItemInterstitial> splashInterstitial = new MutableLiveData<>();

    // Interstitial ads
    private static AdItemInterstitial aiChatRewardedAd = new AdItemInterstitial();
    /**
     * Set from the ai_chat entry of loadInterstitialAds. aiChatRewardedAd, just above, is set
     * separately by loadAiChatRewardedAd from the ai_chat_rewarded_ad_* keys.
     */
    private static AdItemInterstitial aiChatInterstitial = new AdItemInterstitial();
    /**
     * Interstitial fields start as objects from the no-argument constructor. Each applied fetch
     * assigns a newly built AdItemInterstitial rather than changing the old one, so a reference a
     * caller kept does not pick up later values.
     */
    private static AdItemInterstitial cameraTranslationBackInterstitial = new AdItemInterstitial();
    private static AdItemInterstitial cameraHomeInterstitial = new AdItemInterstitial();
    private static AdItemInterstitial cameraBackInterstitial = new AdItemInterstitial();
    private static AdItemInterstitial gotoNewTranslationInterstitial = new AdItemInterstitial();
    private static AdItemInterstitial conversationBackInterstitial = new AdItemInterstitial();
    private static AdItemInterstitial dictionaryBackInterstitial = new AdItemInterstitial();
    /**
     * The phrase_book_back and phrase_book_item interstitial settings land in
     * dorbeNoBackInterstitial and dorbeNoItemInterstitial. The switch in loadInterstitialAds holds
     * that mapping.
     */
    private static AdItemInterstitial dorbeNoBackInterstitial = new AdItemInterstitial();
    private static AdItemInterstitial dorbeNoItemInterstitial = new AdItemInterstitial();
    private static AdItemInterstitial phraseSectionBackInterstitial = new AdItemInterstitial();
    private static AdItemInterstitial spareInterstitial = new AdItemInterstitial();
    private static AdItemInterstitial favoriteInterstitial = new AdItemInterstitial();
    private static AdItemInterstitial settingsInterstitial = new AdItemInterstitial();
    private static AdItemInterstitial settingsBackInterstitial = new AdItemInterstitial();
    private static AdItemInterstitial favoriteBackInterstitial = new AdItemInterstitial();
    private static AdItemInterstitial talkingHomeInterstitial = new AdItemInterstitial();
    private static AdItemInterstitial talkingBackInterstitial = new AdItemInterstitial();
    private static AdItemInterstitial filesHomeInterstitial = new AdItemInterstitial();
    private static AdItemInterstitial documentTranslatorBackInterstitial = new AdItemInterstitial();
    private static AdItemInterstitial languageIntroInterstitial = new AdItemInterstitial();
    private static AdItemInterstitial languageIntroBackInterstitial = new AdItemInterstitial();
    private static AdItemInterstitial languageTranslateInterstitial = new AdItemInterstitial();
    private static AdItemInterstitial languageTranslateBackInterstitial = new AdItemInterstitial();
    private static AdItemInterstitial languageIntroAppliedInterstitial = new AdItemInterstitial();
    private static AdItemInterstitial historySettingsInterstitial = new AdItemInterstitial();
    private static AdItemInterstitial historyBackInterstitial = new AdItemInterstitial();
    private static AdItemInterstitial pdfBackInterstitial = new AdItemInterstitial();
    private static AdItemInterstitial pdfTranslateInterstitial = new AdItemInterstitial();
    private static AdItemInterstitial newTranslationBackInterstitial = new AdItemInterstitial();
    private static AdItemInterstitial wordGameInterstitial = new AdItemInterstitial();
    private static AdItemInterstitial wordGameBackInterstitial = new AdItemInterstitial();

    /**
     * Key/value pairs for the settings the loaders read. Each key is a placement name plus a
     * suffix such as _interstitial_admob_id or _native_ad_type. The defaults that Remote Config
     * actually falls back to come from XmlResources.remoteConfigDefaults, which fetchRemoteConfig
     * passes to setDefaultsAsync. The loaders read values only through the remoteConfig argument.
     * The languages entry shows the JSON object shape, with a languages array, that
     * loadBillingFlags parses.
     */
    private static final Map<String, Object> configDefaults = MapsKt.mapOf(
            TuplesKt.to("languages", "{\"languages\":[\"hi\",\"af\",\"ar\",\"bn\",\"ja\",\"ko\",\"en\",\"de\",\"es\",\"it\",\"th\",\"cs\",\"zh\",\"da\",\"nl\",\"fr\",\"id\",\"ms\",\"ur\",\"fa\",\"vi\",\"tr\",\"pt\"]}"),
            TuplesKt.to("gap_phrase_book", 2),
            // Onboarding flags
            TuplesKt.to("isCheckOpenOnboard", (Object) true),
            TuplesKt.to("isCheckOpenFirstLanguage", (Object) true),
            TuplesKt.to("Onboarding_Full_Native", (Object) "1"),
            TuplesKt.to("Onboarding_Full_Native", (Object) "1"),
            // App Open Ad
            TuplesKt.to("app_open_ad_id", (Object) "YOUR_APP_OPEN_AD_UNIT_ID"),
            TuplesKt.to("app_open_is_enabled", (Object) true),
            // Rewarded Ads - AI Chat
            TuplesKt.to("ai_chat_rewarded_ad_admob_id", (Object) "ca-app-pub-3940256099942544/5224354917"),
            TuplesKt.to("ai_chat_rewarded_ad_is_enabled", (Object) true),
            TuplesKt.to("ai_chat_rewarded_ad_should_load", (Object) true),
            // Interstitial Ads - Splash
            TuplesKt.to("splash_interstitial_admob_id", (Object) "YOUR_INTERSTITIAL_AD_UNIT_ID"),
            TuplesKt.to("splash_interstitial_is_enabled", (Object) true),
            TuplesKt.to("splash_interstitial_should_load", (Object) true),
            // Interstitial Ads - AI Chat
            TuplesKt.to("ai_chat_interstitial_ad_admob_id",
                    (Object) "YOUR_INTERSTITIAL_AD_UNIT_ID"),
            TuplesKt.to("ai_chat_interstitial_ad_is_enabled", (Object) true),
            TuplesKt.to("ai_chat_interstitial_ad_should_load", (Object) true),
            // Interstitial Ads - Goto New Translation
            TuplesKt.to("goto_new_translation_interstitial_admob_id",
                    (Object) "YOUR_INTERSTITIAL_AD_UNIT_ID"),
            TuplesKt.to("goto_new_translation_interstitial_is_enabled", (Object) true),
            TuplesKt.to("goto_new_translation_interstitial_should_load", (Object) true),
            // Interstitial Ads - Conversation Back
            TuplesKt.to("conversation_back_interstitial_admob_id",
                    (Object) "YOUR_INTERSTITIAL_AD_UNIT_ID"),
            TuplesKt.to("conversation_back_interstitial_is_enabled", (Object) false),
            TuplesKt.to("conversation_back_interstitial_should_load", (Object) false),
            // Interstitial Ads - Dictionary Back
            TuplesKt.to("dictionary_back_interstitial_admob_id",
                    (Object) "YOUR_INTERSTITIAL_AD_UNIT_ID"),
            TuplesKt.to("dictionary_back_interstitial_is_enabled", (Object) false),
            TuplesKt.to("dictionary_back_interstitial_should_load", (Object) false),
            // Interstitial Ads - Settings
            TuplesKt.to("settings_interstitial_admob_id", (Object) "YOUR_INTERSTITIAL_AD_UNIT_ID"),
            TuplesKt.to("settings_interstitial_is_enabled", (Object) true),
            TuplesKt.to("settings_interstitial_should_load", (Object) true),
            TuplesKt.to("settings_back_interstitial_admob_id", (Object) "YOUR_INTERSTITIAL_AD_UNIT_ID"),
            TuplesKt.to("settings_back_interstitial_is_enabled", (Object) false),
            TuplesKt.to("settings_back_interstitial_should_load", (Object) false),
            // Interstitial Ads - Favorite
            TuplesKt.to("favorite_interstitial_admob_id", (Object) "YOUR_INTERSTITIAL_AD_UNIT_ID"),
            TuplesKt.to("favorite_interstitial_is_enabled", (Object) true),
            TuplesKt.to("favorite_interstitial_should_load", (Object) true),
            TuplesKt.to("favorite_back_interstitial_admob_id",
                    (Object) "YOUR_INTERSTITIAL_AD_UNIT_ID"),
            TuplesKt.to("favorite_back_interstitial_is_enabled", (Object) false),
            TuplesKt.to("favorite_back_interstitial_should_load", (Object) false),
            // Interstitial Ads - Talking
            TuplesKt.to("talking_home_interstitial_admob_id",
                    (Object) "YOUR_INTERSTITIAL_AD_UNIT_ID"),
            TuplesKt.to("talking_home_interstitial_is_enabled", (Object) true),
            TuplesKt.to("talking_home_interstitial_should_load", (Object) true),
            TuplesKt.to("talking_back_interstitial_admob_id",
                    (Object) "YOUR_INTERSTITIAL_AD_UNIT_ID"),
            TuplesKt.to("talking_back_interstitial_is_enabled", (Object) false),
            TuplesKt.to("talking_back_interstitial_should_load", (Object) false),
            // Interstitial Ads - Files Home
            TuplesKt.to("files_home_interstitial_admob_id",
                    (Object) "YOUR_INTERSTITIAL_AD_UNIT_ID"),
            TuplesKt.to("files_home_interstitial_is_enabled", (Object) true),
            TuplesKt.to("files_home_interstitial_should_load", (Object) true),
            // Interstitial Ads - Document Translator Back
            TuplesKt.to("document_translator_back_interstitial_admob_id",
                    (Object) "YOUR_INTERSTITIAL_AD_UNIT_ID"),
            TuplesKt.to("document_translator_back_interstitial_is_enabled", (Object) false),
            TuplesKt.to("document_translator_back_interstitial_should_load", (Object) false),
            // Interstitial Ads - Language Intro
            TuplesKt.to("language_intro_interstitial_admob_id",
                    (Object) "YOUR_INTERSTITIAL_AD_UNIT_ID"),
            TuplesKt.to("language_intro_interstitial_is_enabled", (Object) true),
            TuplesKt.to("language_intro_interstitial_should_load", (Object) true),
            TuplesKt.to("language_intro_back_interstitial_admob_id",
                    (Object) "YOUR_INTERSTITIAL_AD_UNIT_ID"),
            TuplesKt.to("language_intro_back_interstitial_is_enabled", (Object) false),
            TuplesKt.to("language_intro_back_interstitial_should_load", (Object) false),
            TuplesKt.to("language_intro_applied_interstitial_admob_id",
                    (Object) "YOUR_INTERSTITIAL_AD_UNIT_ID"),
            TuplesKt.to("language_intro_applied_interstitial_is_enabled", (Object) true),
            TuplesKt.to("language_intro_applied_interstitial_should_load", (Object) true),
            TuplesKt.to("language_translate_interstitial_admob_id",
                    (Object) "YOUR_INTERSTITIAL_AD_UNIT_ID"),
            TuplesKt.to("language_translate_interstitial_is_enabled", (Object) true),
            TuplesKt.to("language_translate_interstitial_should_load", (Object) true),
            TuplesKt.to("language_translate_back_interstitial_admob_id",
                    (Object) "YOUR_INTERSTITIAL_AD_UNIT_ID"),
            TuplesKt.to("language_translate_back_interstitial_is_enabled", (Object) false),
            TuplesKt.to("language_translate_back_interstitial_should_load", (Object) false),
            // Interstitial Ads - History
            TuplesKt.to("history_settings_interstitial_admob_id",
                    (Object) "YOUR_INTERSTITIAL_AD_UNIT_ID"),
            TuplesKt.to("history_settings_interstitial_is_enabled", (Object) true),
            TuplesKt.to("history_settings_interstitial_should_load", (Object) true),
            TuplesKt.to("history_back_interstitial_admob_id",
                    (Object) "YOUR_INTERSTITIAL_AD_UNIT_ID"),
            TuplesKt.to("history_back_interstitial_is_enabled", (Object) false),
            TuplesKt.to("history_back_interstitial_should_load", (Object) false),
            // Interstitial Ads - Camera
            TuplesKt.to("camera_home_interstitial_admob_id",
                    (Object) "YOUR_INTERSTITIAL_AD_UNIT_ID"),
            TuplesKt.to("camera_home_interstitial_is_enabled", (Object) true),
            TuplesKt.to("camera_home_interstitial_should_load", (Object) true),
            TuplesKt.to("camera_back_interstitial_admob_id",
                    (Object) "YOUR_INTERSTITIAL_AD_UNIT_ID"),
            TuplesKt.to("camera_back_interstitial_is_enabled", (Object) false),
            TuplesKt.to("camera_back_interstitial_should_load", (Object) false),
            TuplesKt.to("camera_translation_back_interstitial_admob_id",
                    (Object) "YOUR_INTERSTITIAL_AD_UNIT_ID"),
            TuplesKt.to("camera_translation_back_interstitial_is_enabled", (Object) true),
            TuplesKt.to("camera_translation_back_interstitial_should_load", (Object) true),
            // Interstitial Ads - PDF
            TuplesKt.to("pdf_translate_interstitial_admob_id",
                    (Object) "YOUR_INTERSTITIAL_AD_UNIT_ID"),
            TuplesKt.to("pdf_translate_interstitial_is_enabled", (Object) true),
            TuplesKt.to("pdf_translate_interstitial_should_load", (Object) true),
            TuplesKt.to("pdf_back_interstitial_admob_id",
                    (Object) "YOUR_INTERSTITIAL_AD_UNIT_ID"),
            TuplesKt.to("pdf_back_interstitial_is_enabled", (Object) false),
            TuplesKt.to("pdf_back_interstitial_should_load", (Object) false),
            // Interstitial Ads - New Translation
            TuplesKt.to("new_translation_back_interstitial_admob_id",
                    (Object) "YOUR_INTERSTITIAL_AD_UNIT_ID"),
            TuplesKt.to("new_translation_back_interstitial_is_enabled", (Object) true),
            TuplesKt.to("new_translation_back_interstitial_should_load", (Object) true),
            // Interstitial Ads - Phrase Book
            TuplesKt.to("phrase_book_item_interstitial_admob_id",
                    (Object) "YOUR_INTERSTITIAL_AD_UNIT_ID"),
            TuplesKt.to("phrase_book_item_interstitial_is_enabled", (Object) true),
            TuplesKt.to("phrase_book_item_interstitial_should_load", (Object) true),
            TuplesKt.to("phrase_book_back_interstitial_admob_id",
                    (Object) "YOUR_INTERSTITIAL_AD_UNIT_ID"),
            TuplesKt.to("phrase_book_back_interstitial_is_enabled", (Object) false),
            TuplesKt.to("phrase_book_back_interstitial_should_load", (Object) false),
            TuplesKt.to("phrase_section_back_interstitial_admob_id",
                    (Object) "YOUR_INTERSTITIAL_AD_UNIT_ID"),
            TuplesKt.to("phrase_section_back_interstitial_is_enabled", (Object) false),
            TuplesKt.to("phrase_section_back_interstitial_should_load", (Object) false),
            // Interstitial Ads - Word Game
            TuplesKt.to("word_game_interstitial_admob_id",
                    (Object) "YOUR_INTERSTITIAL_AD_UNIT_ID"),
            TuplesKt.to("word_game_interstitial_is_enabled", (Object) true),
            TuplesKt.to("word_game_interstitial_should_load", (Object) true),
            TuplesKt.to("word_game_back_interstitial_admob_id",
                    (Object) "YOUR_INTERSTITIAL_AD_UNIT_ID"),
            TuplesKt.to("word_game_back_interstitial_is_enabled", (Object) false),
            TuplesKt.to("word_game_back_interstitial_should_load", (Object) false),
            // Native Ads - Language
            TuplesKt.to("language_native_admob_id", (Object) "ca-app-pub-3940256099942544/2247696110"),
            TuplesKt.to("language_native_is_enabled", (Object) true),
            TuplesKt.to("language_native_cta_btn_color", (Object) "#fa4646"),
            TuplesKt.to("language_native_ad_type", (Object) 4),
            TuplesKt.to("language_native_ad_position", (Object) 1),
            // Native Ads - On Boarding
            TuplesKt.to("on_boarding_full_screen_native_admob_id",
                    (Object) "ca-app-pub-3940256099942544/2247696110"),
            TuplesKt.to("on_boarding_full_screen_native_is_enabled", (Object) true),
            TuplesKt.to("on_boarding_full_screen_native_cta_btn_color", (Object) "#fa4646"),
            TuplesKt.to("on_boarding_full_screen_native_ad_type", (Object) 4),
            TuplesKt.to("on_boarding_full_screen_native_ad_position", (Object) 1),
            // Native Ads - Translator Home
            TuplesKt.to("translator_home_native_admob_id",
                    (Object) "ca-app-pub-3940256099942544/2247696110"),
            TuplesKt.to("translator_home_native_is_enabled", (Object) true),
            TuplesKt.to("translator_home_native_cta_btn_color", (Object) "#fa4646"),
            TuplesKt.to("translator_home_native_ad_type", (Object) 4),
            TuplesKt.to("translator_home_native_ad_position", (Object) 1),
            // Native Ads - New Translation
            TuplesKt.to("new_translation_native_admob_id",
                    (Object) "ca-app-pub-3940256099942544/2247696110"),
            TuplesKt.to("new_translation_native_is_enabled", (Object) true),
            TuplesKt.to("new_translation_native_cta_btn_color", (Object) "#fa4646"),
            TuplesKt.to("new_translation_native_ad_type", (Object) 1),
            TuplesKt.to("new_translation_native_ad_position", (Object) 1),
            // Native Ads - Phrase Support Language
            TuplesKt.to("phrase_support_language_native_admob_id",
                    (Object) "ca-app-pub-3940256099942544/2247696110"),
            TuplesKt.to("phrase_support_language_native_is_enabled", (Object) true),
            TuplesKt.to("phrase_support_language_native_cta_btn_color", (Object) "#fa4646"),
            TuplesKt.to("phrase_support_language_native_ad_type", (Object) 1),
            TuplesKt.to("phrase_support_language_native_ad_position", (Object) 1),
            // Native Ads - Translation History
            TuplesKt.to("translation_history_native_admob_id",
                    (Object) "ca-app-pub-3940256099942544/2247696110"),
            TuplesKt.to("translation_history_native_is_enabled", (Object) true),
            TuplesKt.to("translation_history_native_cta_btn_color", (Object) "#fa4646"),
            TuplesKt.to("translation_history_native_ad_type", (Object) 2),
            TuplesKt.to("translation_history_native_ad_position", (Object) 1),
            // Native Ads - Phrase Book
            TuplesKt.to("phrase_book_native_admob_id",
                    (Object) "ca-app-pub-3940256099942544/2247696110"),
            TuplesKt.to("phrase_book_native_is_enabled", (Object) true),
            TuplesKt.to("phrase_book_native_cta_btn_color", (Object) "#fa4646"),
            TuplesKt.to("phrase_book_native_ad_type", (Object) 2),
            TuplesKt.to("phrase_book_native_ad_position", (Object) 1),
            // Native Ads - Conversation
            TuplesKt.to("conversation_native_admob_id",
                    (Object) "ca-app-pub-3940256099942544/2247696110"),
            TuplesKt.to("conversation_native_is_enabled", (Object) true),
            TuplesKt.to("conversation_native_cta_btn_color", (Object) "#fa4646"),
            TuplesKt.to("conversation_native_ad_type", (Object) 1),
            TuplesKt.to("conversation_native_ad_position", (Object) 1),
            // Native Ads - Dictionary
            TuplesKt.to("dictionary_native_admob_id", (Object) "ca-app-pub-3940256099942544/2247696110"),
            TuplesKt.to("dictionary_native_is_enabled", (Object) true),
            TuplesKt.to("dictionary_native_cta_btn_color", (Object) "#fa4646"),
            TuplesKt.to("dictionary_native_ad_type", (Object) 3),
            TuplesKt.to("dictionary_native_ad_position", (Object) 1),
            TuplesKt.to("translator_camera_native_admob_id",
                    (Object) "ca-app-pub-3940256099942544/2247696110"),
            TuplesKt.to("translator_camera_native_is_enabled", (Object) true),
            TuplesKt.to("translator_camera_native_cta_btn_color", (Object) "#fa4646"),
            TuplesKt.to("translator_camera_native_ad_type", (Object) 1),
            TuplesKt.to("translator_camera_native_ad_position", (Object) 1),
            TuplesKt.to("document_translator_native_admob_id",
                    (Object) "ca-app-pub-3940256099942544/2247696110"),
            TuplesKt.to("document_translator_native_is_enabled", (Object) true),
            TuplesKt.to("document_translator_native_cta_btn_color", (Object) "#fa4646"),
            TuplesKt.to("document_translator_native_ad_type", (Object) 1),
            TuplesKt.to("document_translator_native_ad_position", (Object) 1),
            TuplesKt.to("word_game_native_admob_id", (Object) "ca-app-pub-3940256099942544/2247696110"),
            TuplesKt.to("word_game_native_is_enabled", (Object) true),
            TuplesKt.to("word_game_native_cta_btn_color", (Object) "#fa4646"),
            TuplesKt.to("word_game_native_ad_type", (Object) 3),
            TuplesKt.to("word_game_native_ad_position", (Object) 1),
            TuplesKt.to("translator_section_native_admob_id",
                    (Object) "ca-app-pub-3940256099942544/2247696110"),
            TuplesKt.to("translator_section_native_is_enabled", (Object) true),
            TuplesKt.to("translator_section_native_cta_btn_color", (Object) "#fa4646"),
            TuplesKt.to("translator_section_native_ad_type", (Object) 1),
            TuplesKt.to("translator_section_native_ad_position", (Object) 1),
            TuplesKt.to("translator_favorite_native_admob_id",
                    (Object) "ca-app-pub-3940256099942544/2247696110"),
            TuplesKt.to("translator_favorite_native_is_enabled", (Object) true),
            TuplesKt.to("translator_favorite_native_cta_btn_color", (Object) "#fa4646"),
            TuplesKt.to("translator_favorite_native_ad_type", (Object) 1),
            TuplesKt.to("translator_favorite_native_ad_position", (Object) 1),
            TuplesKt.to("settings_native_admob_id", (Object) "ca-app-pub-3940256099942544/2247696110"),
            TuplesKt.to("settings_native_is_enabled", (Object) true),
            TuplesKt.to("settings_native_cta_btn_color", (Object) "#fa4646"),
            TuplesKt.to("settings_native_ad_type", (Object) 1),
            TuplesKt.to("settings_native_ad_position", (Object) 1),
            TuplesKt.to("pdf_screen_native_admob_id", (Object) "ca-app-pub-3940256099942544/2247696110"),
            TuplesKt.to("pdf_screen_native_is_enabled", (Object) true),
            TuplesKt.to("pdf_screen_native_cta_btn_color", (Object) "#fa4646"),
            TuplesKt.to("pdf_screen_native_ad_type", (Object) 1),
            TuplesKt.to("pdf_screen_native_ad_position", (Object) 1),
            TuplesKt.to("extended_text_native_admob_id", (Object) "ca-app-pub-3940256099942544/2247696110"),
            TuplesKt.to("extended_text_native_is_enabled", (Object) true),
            TuplesKt.to("extended_text_native_cta_btn_color", (Object) "#fa4646"),
            TuplesKt.to("extended_text_native_ad_type", (Object) 1),
            TuplesKt.to("extended_text_native_ad_position", (Object) 1),
            TuplesKt.to("onboarding_1_native_admob_id", (Object) "ca-app-pub-3940256099942544/2247696110"),
            TuplesKt.to("onboarding_1_native_is_enabled", (Object) true),
            TuplesKt.to("onboarding_1_native_cta_btn_color", (Object) "#fa4646"),
            TuplesKt.to("onboarding_1_native_ad_type", (Object) 1),
            TuplesKt.to("onboarding_1_native_ad_position", (Object) 1),
            // Banner Ads - Translator Home
            TuplesKt.to("translator_home_banner_admob_id", (Object) "YOUR_BANNER_AD_UNIT_ID"),
            TuplesKt.to("translator_home_banner_is_enabled", (Object) false),
            TuplesKt.to("translator_home_banner_is_collapsible", (Object) false),
            // Banner Ads - Language
            TuplesKt.to("language_banner_admob_id", (Object) "YOUR_BANNER_AD_UNIT_ID"),
            TuplesKt.to("language_banner_is_enabled", (Object) false),
            TuplesKt.to("language_banner_is_collapsible", (Object) false),
            // Banner Ads - Settings
            TuplesKt.to("settings_banner_admob_id", (Object) "YOUR_BANNER_AD_UNIT_ID"),
            TuplesKt.to("settings_banner_is_enabled", (Object) false),
            TuplesKt.to("settings_banner_is_collapsible", (Object) false),
            // Banner Ads - Talking Translator
            TuplesKt.to("talking_translator_banner_admob_id",
                    (Object) "YOUR_BANNER_AD_UNIT_ID"),
            TuplesKt.to("talking_translator_banner_is_enabled", (Object) true),
            TuplesKt.to("talking_translator_banner_is_collapsible", (Object) false),
            // Banner Ads - Conversation
            TuplesKt.to("conversation_banner_admob_id", (Object) "YOUR_BANNER_AD_UNIT_ID"),
            TuplesKt.to("conversation_banner_is_enabled", (Object) false),
            TuplesKt.to("conversation_banner_is_collapsible", (Object) false),
            // Banner Ads - Translation Camera
            TuplesKt.to("translation_camera_banner_admob_id",
                    (Object) "YOUR_BANNER_AD_UNIT_ID"),
            TuplesKt.to("translation_camera_banner_is_enabled", (Object) true),
            TuplesKt.to("translation_camera_banner_is_collapsible", (Object) false),
            // Banner Ads - Dictionary
            TuplesKt.to("dictionary_banner_admob_id", (Object) "YOUR_BANNER_AD_UNIT_ID"),
            TuplesKt.to("dictionary_banner_is_enabled", (Object) true),
            TuplesKt.to("dictionary_banner_is_collapsible", (Object) false)
    );

    /**
     * Private so that INSTANCE stays the single object. Every field is static, so no per-instance
     * state is set up here.
     */
    private RemoteAdConfig() {}

    /**
     * Reads the five onboarding_1_native_* keys through createNativeAdItem, logs the item under
     * the Ads_ tag and posts it. postValue hands the value to the main thread, so getValue keeps
     * returning the previous item until that message runs.
     */
    private final void loadOnboarding1NativeAd(FirebaseRemoteConfig remoteConfig) {
        NativeAdItem item = createNativeAdItem(remoteConfig,
                "onboarding_1_native_admob_id",
                "onboarding_1_native_is_enabled",
                "onboarding_1_native_cta_btn_color",
                "onboarding_1_native_ad_type",
                "onboarding_1_native_ad_position");
        Log.d("Ads_", "_NATIVE_ONBOARDING_1_ADMOB: " + item);
        onboarding1NativeAd.postValue(item);
    }

    /**
     * Same shape as the other native loaders: five pdf_screen_native_* reads, one log line and one
     * post to pdfScreenNativeAd.
     */
    private final void loadPdfScreenNativeAd(FirebaseRemoteConfig remoteConfig) {
        NativeAdItem item = createNativeAdItem(remoteConfig, "pdf_screen_native_admob_id", "pdf_screen_native_is_enabled", "pdf_screen_native_cta_btn_color", "pdf_screen_native_ad_type", "pdf_screen_native_ad_position");
        Log.d("Ads_", "_NATIVE_PDF_SCREEN_ADMOB: " + item);
        pdfScreenNativeAd.postValue(item);
    }

    /**
     * Builds the phrase-search banner from the phrase_search_banner_* keys. A key that has neither
     * a fetched nor a default value yields the library's static default string and false for both
     * flags.
     */
    private final void loadPhraseSearchBanner(FirebaseRemoteConfig remoteConfig) {
        BannerItemDataClass bidc = createBannerItem(remoteConfig, "phrase_search_banner_admob_id", "phrase_search_banner_is_enabled", "phrase_search_banner_is_collapsible");
        Log.d("Ads_", "_BANNER_PHRASE_SEARCH_ADMOB: " + bidc);
        phraseSearchBanner.postValue(bidc);
    }

    /**
     * Reads settings_native_* into settingsNativeAd. Observers of getSettingsNativeAd see the item
     * on a later main-thread pass, not during this call.
     */
    private final void loadSettingsNativeAd(FirebaseRemoteConfig remoteConfig) {
        NativeAdItem item = createNativeAdItem(remoteConfig, "settings_native_admob_id", "settings_native_is_enabled", "settings_native_cta_btn_color", "settings_native_ad_type", "settings_native_ad_position");
        Log.d("Ads_", "_NATIVE_SETTINGS_ADMOB: " + item);
        settingsNativeAd.postValue(item);
    }

    /**
     * Reads the settings_banner_* id, enabled and collapsible keys and posts the banner item to
     * settingsBanner.
     */
    private final void loadSettingsBanner(FirebaseRemoteConfig remoteConfig) {
        BannerItemDataClass bidc = createBannerItem(remoteConfig, "settings_banner_admob_id", "settings_banner_is_enabled", "settings_banner_is_collapsible");
        Log.d("Ads_", "_BANNER_SETTINGS_ADMOB: " + bidc);
        settingsBanner.postValue(bidc);
    }

    /**
     * Posts the talking-translator banner. The getter getTalkingTranslatorBanner exposes the
     * holder as read-only LiveData.
     */
    private final void loadTalkingTranslatorBanner(FirebaseRemoteConfig remoteConfig) {
        BannerItemDataClass bidc = createBannerItem(remoteConfig, "talking_translator_banner_admob_id", "talking_translator_banner_is_enabled", "talking_translator_banner_is_collapsible");
        Log.d("Ads_", "_BANNER_TALKING_TRANSLATOR_ADMOB: " + bidc);
        talkingTranslatorBanner.postValue(bidc);
    }

    /**
     * Reads translation_camera_banner_* keys. Note the translation_camera order here versus
     * translator_camera in the native loader just below.
     */
    private final void loadTranslationCameraBanner(FirebaseRemoteConfig remoteConfig) {
        BannerItemDataClass bidc = createBannerItem(remoteConfig, "translation_camera_banner_admob_id", "translation_camera_banner_is_enabled", "translation_camera_banner_is_collapsible");
        Log.d("Ads_", "_BANNER_TRANSLATION_CAMERA_ADMOB: " + bidc);
        translationCameraBanner.postValue(bidc);
    }

    /**
     * Reads translator_camera_native_* into translatorCameraNativeAd. This is a different holder
     * from cameraTranslationNativeAd, which loadCameraTranslationNativeAd fills.
     */
    private final void loadTranslatorCameraNativeAd(FirebaseRemoteConfig remoteConfig) {
        NativeAdItem item = createNativeAdItem(remoteConfig, "translator_camera_native_admob_id", "translator_camera_native_is_enabled", "translator_camera_native_cta_btn_color", "translator_camera_native_ad_type", "translator_camera_native_ad_position");
        Log.d("Ads_", "_NATIVE_TRANSLATOR_CAMERA_ADMOB: " + item);
        translatorCameraNativeAd.postValue(item);
    }

    /**
     * The holder and getter say Favorites, while the keys use the singular
     * translator_favorite_native_ prefix. Renaming either side must keep the key strings matching
     * the Remote Config parameters.
     */
    private final void loadTranslatorFavoritesNativeAd(FirebaseRemoteConfig remoteConfig) {
        NativeAdItem item = createNativeAdItem(remoteConfig, "translator_favorite_native_admob_id", "translator_favorite_native_is_enabled", "translator_favorite_native_cta_btn_color", "translator_favorite_native_ad_type", "translator_favorite_native_ad_position");
        Log.d("Ads_", "_NATIVE_TRANSLATOR_FAVORITES_ADMOB: " + item);
        translatorFavoritesNativeAd.postValue(item);
    }

    /**
     * Posts the translator-home banner item built from translator_home_banner_* keys to
     * translatorHomeBanner.
     */
    private final void loadTranslatorHomeBanner(FirebaseRemoteConfig remoteConfig) {
        BannerItemDataClass bidc = createBannerItem(remoteConfig, "translator_home_banner_admob_id", "translator_home_banner_is_enabled", "translator_home_banner_is_collapsible");
        Log.d("Ads_", "_BANNER_TRANSLATOR_HOME_ADMOB: " + bidc);
        translatorHomeBanner.postValue(bidc);
    }

    /**
     * Reads translator_section_native_* and posts the result to translatorSectionNativeAd.
     */
    private final void loadTranslatorSectionNativeAd(FirebaseRemoteConfig remoteConfig) {
        NativeAdItem item = createNativeAdItem(remoteConfig, "translator_section_native_admob_id", "translator_section_native_is_enabled", "translator_section_native_cta_btn_color", "translator_section_native_ad_type", "translator_section_native_ad_position");
        Log.d("Ads_", "_NATIVE_TRANSLATOR_SECTION_ADMOB: " + item);
        translatorSectionNativeAd.postValue(item);
    }

    /**
     * Copies scalar settings into static fields, then publishes the language list. Each value is
     * read, logged and stored in turn. If the JSON step at the end throws, the flags above it are
     * already updated, languagesLiveData keeps its previous list, and applyRemoteConfig skips
     * every step after this call.
     */
    private final void loadBillingFlags(FirebaseRemoteConfig remoteConfig) {
        // These two keys are camelCase, unlike the snake_case keys read below. They must match the
        // Remote Config parameter names exactly.
        boolean checkOpenOnboard = remoteConfig.getBoolean("isCheckOpenOnboard");
        Log.d("Ads_", "is_check_open_on_board: " + checkOpenOnboard);
        isCheckOpenOnboard = checkOpenOnboard;

        boolean checkOpenFirstLanguage = remoteConfig.getBoolean("isCheckOpenFirstLanguage");
        Log.d("Ads_", "is_check_open_first_language: " + checkOpenFirstLanguage);
        isCheckOpenFirstLanguage = checkOpenFirstLanguage;

        // Local variables shadow the static fields of the same name, which is why the assignments
        // qualify the target with RemoteAdConfig.
        boolean showBillingAfterSplash = remoteConfig.getBoolean("show_billing_after_splash");
        Log.d("Ads_", "show_billing_after_splash: " + showBillingAfterSplash);
        RemoteAdConfig.showBillingAfterSplash = showBillingAfterSplash;

        boolean showBillingAfterOnboarding = remoteConfig.getBoolean("show_billing_after_onboarding");
        Log.d("Ads_", "show_billing_after_onboarding: " + showBillingAfterOnboarding);
        RemoteAdConfig.showBillingAfterOnboarding = showBillingAfterOnboarding;

        // show_billing_variant is kept as a long, not narrowed, so getBillingVariant returns
        // exactly the fetched number.
        long billingVariant = remoteConfig.getLong("show_billing_variant");
        Log.d("Ads_", "show_billing_variant: " + billingVariant);
        RemoteAdConfig.billingVariant = billingVariant;

        long yearlyDiscountPercent = remoteConfig.getLong("yearly_discount_percent");
        Log.d("Ads_", "yearly_discount_percent: " + yearlyDiscountPercent);
        RemoteAdConfig.yearlyDiscountPercent = yearlyDiscountPercent;

        long featureToPremiumCounter = remoteConfig.getLong("feature_to_premium_counter");
        Log.d("Ads_", "feature_to_premium_counter: " + featureToPremiumCounter);
        RemoteAdConfig.featureToPremiumCounter = featureToPremiumCounter;

        long defaultCoins = remoteConfig.getLong("default_coins");
        Log.d("Ads_", "default_coins: " + defaultCoins);
        // A plain int cast keeps the low 32 bits. So 7 stays 7, while a fetched 4294967298 would
        // be stored as 2.
        RemoteAdConfig.defaultCoins = (int) defaultCoins;

        // gap_phrase_book is stored in gapDorbeNo, also narrowed to int. With the 2 given in
        // configDefaults, getGapDorbeNo would return 2.
        int gapDorbeNo = (int) remoteConfig.getLong("gap_phrase_book");
        Log.d("Ads_", "gap_phrase_book: " + gapDorbeNo);
        RemoteAdConfig.gapDorbeNo = gapDorbeNo;

        // The whole setting arrives as one string holding a JSON object.
        // ViewUtilsKt.jsonArrayToList is then given the name of the array to read from it,
        // matching the languages key in the configDefaults string.
        String languages = remoteConfig.getString("languages");
        Log.d("Ads_", "languages_remote_config: " + languages);
        List<String> list = ViewUtilsKt.jsonArrayToList(languages, "languages");
        // Replaces the empty list the holder started with. Observers get the new list on a later
        // main-thread pass, after applyRemoteConfig has returned.
        languagesLiveData.postValue(list);
    }

    /**
     * Reads word_game_native_* into wordGameNativeAd. With the configDefaults values the ad type
     * would be 3, unlike most other native placements there, which use 1.
     */
    private final void loadWordGameNativeAd(FirebaseRemoteConfig remoteConfig) {
        NativeAdItem item = createNativeAdItem(remoteConfig, "word_game_native_admob_id", "word_game_native_is_enabled", "word_game_native_cta_btn_color", "word_game_native_ad_type", "word_game_native_ad_position");
        Log.d("Ads_", "_NATIVE_WORD_GAME_ADMOB: " + item);
        wordGameNativeAd.postValue(item);
    }

    /**
     * Reads the app-open id and enabled flag, writes them through TinyDB's putString2 and
     * putBoolean2 under PREF_APP_OPEN_ID and PREF_APP_OPEN_ENABLED, and only then posts the pair.
     * This is the one step of applyRemoteConfig that writes outside this class.
     */
    private final void saveAppOpenAd(TinyDB tinyDB, FirebaseRemoteConfig remoteConfig) {
        String adId = remoteConfig.getString("app_open_ad_id");
        boolean enabled = remoteConfig.getBoolean("app_open_is_enabled");
        tinyDB.putString2("PREF_APP_OPEN_ID", adId);
        tinyDB.putBoolean2("PREF_APP_OPEN_ENABLED", enabled);
        Log.d("Ads_", "AppOpen admobId : " + adId);
        Log.d("Ads_", "AppOpen enabled : " + enabled);
        appOpenAd.postValue(new AppOpenItemModel(adId, enabled));
    }

    /**
     * Loops over a one-element list so that key building follows the pattern in
     * loadInterstitialAds. The name ai_chat gives ai_chat_rewarded_ad_admob_id,
     * ai_chat_rewarded_ad_is_enabled and ai_chat_rewarded_ad_should_load.
     */
    private final void loadAiChatRewardedAd(FirebaseRemoteConfig remoteConfig) {
        for (String name : (List<String>) CollectionsKt.listOf("ai_chat")) {
            String admobId = remoteConfig.getString(name + "_rewarded_ad_admob_id");
            boolean enabled = remoteConfig.getBoolean(name + "_rewarded_ad_is_enabled");
            boolean shouldLoad = remoteConfig.getBoolean(name + "_rewarded_ad_should_load");
            AdItemInterstitial interstitial = new AdItemInterstitial(admobId, enabled, shouldLoad);
            Log.d("Ads_", name + ": " + interstitial);
            // Only the ai_chat branch stores its item. A name added to the list without a matching
            // test here would be built and logged but kept nowhere.
            if (Intrinsics.areEqual(name, "ai_chat")) aiChatRewardedAd = interstitial;
        }
    }

    /**
     * Runs when the fetch task succeeds. It only starts activation and returns Unit at once. The
     * values are applied later, inside the completion listener, and onSuccess fires from there
     * rather than from this call.
     */
    private static final Unit handleFetch(FirebaseRemoteConfig remoteConfig, TinyDB tinyDB, kotlin.jvm.functions.Function0<Unit> onSuccess, kotlin.jvm.functions.Function1<? super Exception, Unit> onFailure, Void result) {
        // addOnCompleteListener fires whether activation succeeded or failed, and the task result
        // is not inspected, so applyRemoteConfig reads whatever values are active at that moment.
        // Without an executor argument, Play Services tasks run this listener on the main thread.
        remoteConfig.activate().addOnCompleteListener(activateTask -> {
        try {
            // applyRemoteConfig catches every Exception itself, so the catch below receives
            // exceptions thrown by onSuccess rather than errors from the loaders.
            INSTANCE.applyRemoteConfig(remoteConfig, tinyDB);
            // Cleared before onSuccess runs, so a callback that calls fetchRemoteConfig again
            // passes the isFetching check instead of being skipped.
            isFetching = false;
            onSuccess.invoke();
        } catch (Exception e) {
            Log.d("RemoteConfig", "remote_config_error  === Error during remote config fetch");
            // Reached when onSuccess throws, by which time isFetching is already false. onFailure
            // then receives that exception, so one fetch can end up calling both callbacks.
            onFailure.invoke(e);
            isFetching = false;
        } finally {
            // The finally log runs on both paths, after onSuccess or onFailure has returned.
            Log.d("RemoteConfig", "remote_config_finish  === Eremote fatching finish");
        }
        });
        return Unit.INSTANCE;
    }

    /**
     * Adapts the success listener's value to the Function1 built in fetchRemoteConfig by simply
     * invoking it with the value.
     */
    private static final void notifyListener(kotlin.jvm.functions.Function1<Object, Unit> listener, Object value) {
        listener.invoke(value);
    }

    /**
     * Logs the exception message and clears isFetching so that a later fetchRemoteConfig call can
     * start. Neither onSuccess nor onFailure is called on this path.
     */
    private static final void handleFetchFailure(Exception firebaseRemoteConfig) {
        // Throws immediately if given null, reporting the parameter under the string shown.
        Intrinsics.checkNotNullParameter(firebaseRemoteConfig, "firebaseRemoteConfig");
        Log.d("RemoteConfig", "resp  === failed " + firebaseRemoteConfig.getMessage());
        isFetching = false;
    }

    /**
     * Reads the id and the enabled and collapsible flags for one banner placement. The fourth
     * constructor argument passed here is the literal 0.
     */
    private final BannerItemDataClass createBannerItem(FirebaseRemoteConfig remoteConfig, String idKey, String enabledKey, String collapsibleKey) {
        String admobId = remoteConfig.getString(idKey);
        boolean enabled = remoteConfig.getBoolean(enabledKey);
        boolean collapsible = remoteConfig.getBoolean(collapsibleKey);
        return new BannerItemDataClass(admobId, enabled, collapsible, 0);
    }

    /**
     * Reads conversation_banner_* and posts the banner to conversationBanner. The getter for it is
     * named getConversationBannerAd.
     */
    private final void loadConversationBanner(FirebaseRemoteConfig remoteConfig) {
        BannerItemDataClass bidc = createBannerItem(remoteConfig, "conversation_banner_admob_id", "conversation_banner_is_enabled", "conversation_banner_is_collapsible");
        Log.d("Ads_", "_BANNER_CONVERSATION_ADMOB: " + bidc);
        conversationBanner.postValue(bidc);
    }

    /**
     * Runs the loaders against the active values in a fixed sequence: interstitials, the rewarded
     * ad, billing values, app-open, native ads, then banners. All steps share one try, so the
     * first exception stops the sequence. Holders and fields not yet reached keep their earlier
     * values, the error is only logged, and handleFetch still calls onSuccess afterwards.
     */
    private final void applyRemoteConfig(FirebaseRemoteConfig remoteConfig, TinyDB tinyDB) {
        try {

            // Interstitials come first, so the splash holder is posted and every interstitial
            // field is assigned before any native or banner holder.
            loadInterstitialAds(remoteConfig);
            loadAiChatRewardedAd(remoteConfig);
            loadBillingFlags(remoteConfig);
            // Called with tinyDB first and remoteConfig second, the reverse of the other loaders'
            // argument shape.
            saveAppOpenAd(tinyDB, remoteConfig);

            // Native loaders follow in this order. loadDorbeNoNativeAd reads the
            // phrase_book_native_* keys.
            loadCameraTranslationNativeAd(remoteConfig);
            loadLanguageNativeAd(remoteConfig);
            loadOnBoardingNativeAd(remoteConfig);
            loadTranslatorHomeNativeAd(remoteConfig);
            loadNewTranslationNativeAd(remoteConfig);
            loadPhraseSupportNativeAd(remoteConfig);
            loadTranslationHistoryNativeAd(remoteConfig);
            loadDorbeNoNativeAd(remoteConfig);
            loadConversationNativeAd(remoteConfig);
            loadDictionaryNativeAd(remoteConfig);
            loadTranslatorCameraNativeAd(remoteConfig);
            loadDocumentUploadNativeAd(remoteConfig);
            loadDocumentTranslatorNativeAd(remoteConfig);
            loadWordGameNativeAd(remoteConfig);
            loadTranslatorSectionNativeAd(remoteConfig);
            loadTranslatorFavoritesNativeAd(remoteConfig);
            loadSettingsNativeAd(remoteConfig);
            loadPdfScreenNativeAd(remoteConfig);
            loadExtendedTextNativeAd(remoteConfig);
            loadOnboarding1NativeAd(remoteConfig);
            // Banner loaders run last, so a failure anywhere earlier leaves every banner holder
            // unchanged.
            loadTranslatorHomeBanner(remoteConfig);
            loadLanguageBanner(remoteConfig);
            loadSettingsBanner(remoteConfig);
            loadTalkingTranslatorBanner(remoteConfig);
            loadConversationBanner(remoteConfig);
            loadTranslationCameraBanner(remoteConfig);
            loadDictionaryBanner(remoteConfig);
            loadPhraseSearchBanner(remoteConfig);

        } catch (Exception e) {
            Log.e("DataParsing", "Failed to parse JSON", e);
        }
    }

    /**
     * Reads conversation_native_* and posts the item to conversationNativeAd.
     */
    private final void loadConversationNativeAd(FirebaseRemoteConfig remoteConfig) {
        NativeAdItem item = createNativeAdItem(remoteConfig, "conversation_native_admob_id", "conversation_native_is_enabled", "conversation_native_cta_btn_color", "conversation_native_ad_type", "conversation_native_ad_position");
        Log.d("Ads_", "_NATIVE_CONVERSATION_SCREEN_ADMOB: " + item);
        conversationNativeAd.postValue(item);
    }

    /**
     * Reads dictionary_banner_* and posts the banner item to dictionaryBanner.
     */
    private final void loadDictionaryBanner(FirebaseRemoteConfig remoteConfig) {
        BannerItemDataClass bidc = createBannerItem(remoteConfig, "dictionary_banner_admob_id", "dictionary_banner_is_enabled", "dictionary_banner_is_collapsible");
        Log.d("Ads_", "_BANNER_DICTIONARY_ADMOB: " + bidc);
        dictionaryBanner.postValue(bidc);
    }

    /**
     * Reads dictionary_native_* into dictionaryNativeAd. With the configDefaults values its ad
     * type would be 3.
     */
    private final void loadDictionaryNativeAd(FirebaseRemoteConfig remoteConfig) {
        NativeAdItem item = createNativeAdItem(remoteConfig, "dictionary_native_admob_id", "dictionary_native_is_enabled", "dictionary_native_cta_btn_color", "dictionary_native_ad_type", "dictionary_native_ad_position");
        Log.d("Ads_", "_NATIVE_DICTIONARY_SCREEN_ADMOB: " + item);
        dictionaryNativeAd.postValue(item);
    }

    /**
     * Reads document_translator_native_* into documentTranslatorNativeAd. This is separate from
     * the document_upload placement.
     */
    private final void loadDocumentTranslatorNativeAd(FirebaseRemoteConfig remoteConfig) {
        NativeAdItem item = createNativeAdItem(remoteConfig, "document_translator_native_admob_id", "document_translator_native_is_enabled", "document_translator_native_cta_btn_color", "document_translator_native_ad_type", "document_translator_native_ad_position");
        Log.d("Ads_", "_NATIVE_DOCUMENT_TRANSLATOR_ADMOB: " + item);
        documentTranslatorNativeAd.postValue(item);
    }

    /**
     * Builds one AdItemInterstitial per placement name and routes it to its field. For example,
     * the name settings_back yields the keys settings_back_interstitial_admob_id,
     * settings_back_interstitial_is_enabled and settings_back_interstitial_should_load, and the
     * switch stores the result in settingsBackInterstitial.
     */
    private final void loadInterstitialAds(FirebaseRemoteConfig remoteConfig) {
        // The list holds 31 names, and each has a case in the switch below. A new name needs both
        // a list entry and a case, because the switch has no default and an unmatched item would
        // only be logged.
        for (String name : (List<String>) CollectionsKt.listOf(new String[]{"splash", "ai_chat", "camera_translation_back", "conversation_back", "dictionary_back", "phrase_book_back", "phrase_book_item", "phrase_section_back", "settings", "settings_back", "favorite", "favorite_back", "talking_home", "talking_back", "files_home", "document_translator_back", "language_intro", "language_intro_back", "language_intro_applied", "language_translate", "language_translate_back", "history_settings", "history_back", "camera_home", "camera_back", "pdf_back", "pdf_translate", "goto_new_translation", "new_translation_back", "word_game", "word_game_back"})) {
            String admobId = remoteConfig.getString(name + "_interstitial_admob_id");
            boolean enabled = remoteConfig.getBoolean(name + "_interstitial_is_enabled");
            boolean shouldLoad = remoteConfig.getBoolean(name + "_interstitial_should_load");
            AdItemInterstitial interstitial = new AdItemInterstitial(admobId, enabled, shouldLoad);
            Log.d("Ads_", name + ": " + interstitial);
            // A switch on strings compares with equals, so each case label must match the list
            // entry's spelling and case exactly.
            switch (name) {
                case "history_back":
                    historyBackInterstitial = interstitial;
                    break;
                case "pdf_translate":
                    pdfTranslateInterstitial = interstitial;
                    break;
                case "new_translation_back":
                    newTranslationBackInterstitial = interstitial;
                    break;
                case "files_home":
                    filesHomeInterstitial = interstitial;
                    break;
                case "ai_chat":
                    aiChatInterstitial = interstitial;
                    break;
                case "document_translator_back":
                    documentTranslatorBackInterstitial = interstitial;
                    break;
                // splash is the one case that posts to a LiveData holder instead of assigning a
                // field.
                case "splash":
                    splashInterstitial.postValue(interstitial);
                    break;
                case "favorite_back":
                    favoriteBackInterstitial = interstitial;
                    break;
                case "pdf_back":
                    pdfBackInterstitial = interstitial;
                    break;
                case "language_intro_back":
                    languageIntroBackInterstitial = interstitial;
                    break;
                case "settings_back":
                    settingsBackInterstitial = interstitial;
                    break;
                case "word_game_back":
                    wordGameBackInterstitial = interstitial;
                    break;
                case "language_translate":
                    languageTranslateInterstitial = interstitial;
                    break;
                case "dictionary_back":
                    dictionaryBackInterstitial = interstitial;
                    break;
                case "language_translate_back":
                    languageTranslateBackInterstitial = interstitial;
                    break;
                case "talking_back":
                    talkingBackInterstitial = interstitial;
                    break;
                case "talking_home":
                    talkingHomeInterstitial = interstitial;
                    break;
                case "camera_translation_back":
                    cameraTranslationBackInterstitial = interstitial;
                    break;
                case "language_intro":
                    languageIntroInterstitial = interstitial;
                    break;
                case "goto_new_translation":
                    gotoNewTranslationInterstitial = interstitial;
                    break;
                case "conversation_back":
                    conversationBackInterstitial = interstitial;
                    break;
                case "word_game":
                    wordGameInterstitial = interstitial;
                    break;
                case "favorite":
                    favoriteInterstitial = interstitial;
                    break;
                case "language_intro_applied":
                    languageIntroAppliedInterstitial = interstitial;
                    break;
                case "settings":
                    settingsInterstitial = interstitial;
                    break;
                case "phrase_section_back":
                    phraseSectionBackInterstitial = interstitial;
                    break;
                // The two phrase_book names feed the dorbeNo fields, so the key prefix and the
                // field names differ here.
                case "phrase_book_back":
                    dorbeNoBackInterstitial = interstitial;
                    break;
                case "phrase_book_item":
                    dorbeNoItemInterstitial = interstitial;
                    break;
                case "camera_back":
                    cameraBackInterstitial = interstitial;
                    break;
                case "camera_home":
                    cameraHomeInterstitial = interstitial;
                    break;
                case "history_settings":
                    historySettingsInterstitial = interstitial;
                    break;
            }
        }
    }

    /**
     * Reads document_upload_native_* into documentUploadNativeAd, a placement distinct from
     * document_translator.
     */
    private final void loadDocumentUploadNativeAd(FirebaseRemoteConfig remoteConfig) {
        NativeAdItem item = createNativeAdItem(remoteConfig, "document_upload_native_admob_id", "document_upload_native_is_enabled", "document_upload_native_cta_btn_color", "document_upload_native_ad_type", "document_upload_native_ad_position");
        Log.d("Ads_", "_NATIVE_DOCUMENT_UPLOAD_ADMOB: " + item);
        documentUploadNativeAd.postValue(item);
    }

    /**
     * Reads extended_text_native_* and posts the item to extendedTextNativeAd.
     */
    private final void loadExtendedTextNativeAd(FirebaseRemoteConfig remoteConfig) {
        NativeAdItem item = createNativeAdItem(remoteConfig, "extended_text_native_admob_id", "extended_text_native_is_enabled", "extended_text_native_cta_btn_color", "extended_text_native_ad_type", "extended_text_native_ad_position");
        Log.d("Ads_", "_NATIVE_EXTENDED_TEXT_ADMOB: " + item);
        extendedTextNativeAd.postValue(item);
    }

    /**
     * Reads language_banner_* and posts the banner item to languageBanner.
     */
    private final void loadLanguageBanner(FirebaseRemoteConfig remoteConfig) {
        BannerItemDataClass bidc = createBannerItem(remoteConfig, "language_banner_admob_id", "language_banner_is_enabled", "language_banner_is_collapsible");
        Log.d("Ads_", "_BANNER_LANGUAGE_ADMOB: " + bidc);
        languageBanner.postValue(bidc);
    }

    /**
     * Shared reader for native placements: two string reads, one boolean read, and two longs
     * narrowed to int. If the active values matched configDefaults for language_native, the item
     * would hold that id string, true, the colour string, type 4 and position 1.
     */
    private final NativeAdItem createNativeAdItem(FirebaseRemoteConfig remoteConfig, String idKey, String enabledKey, String ctaColorKey, String adTypeKey, String positionKey) {
        String admobId = remoteConfig.getString(idKey);
        boolean enabled = remoteConfig.getBoolean(enabledKey);
        String ctaColor = remoteConfig.getString(ctaColorKey);
        // The int cast keeps the low 32 bits, so a fetched 4294967297 becomes 1, while values
        // within int range pass through unchanged.
        int adType = (int) remoteConfig.getLong(adTypeKey);
        int position = (int) remoteConfig.getLong(positionKey);
        return new NativeAdItem(admobId, enabled, ctaColor, adType, position);
    }

    /**
     * Reads camera_translation_native_* into cameraTranslationNativeAd. This loader runs first
     * among the native loaders in applyRemoteConfig.
     */
    private final void loadCameraTranslationNativeAd(FirebaseRemoteConfig remoteConfig) {
        NativeAdItem item = createNativeAdItem(remoteConfig, "camera_translation_native_admob_id", "camera_translation_native_is_enabled", "camera_translation_native_cta_btn_color", "camera_translation_native_ad_type", "camera_translation_native_ad_position");
        Log.d("Ads_", "_NATIVE_CAMERA_TRANSLATION_SCREEN_ADMOB: " + item);
        cameraTranslationNativeAd.postValue(item);
    }

    /**
     * Reads language_native_* and posts the item to languageNativeAd.
     */
    private final void loadLanguageNativeAd(FirebaseRemoteConfig remoteConfig) {
        NativeAdItem item = createNativeAdItem(remoteConfig, "language_native_admob_id", "language_native_is_enabled", "language_native_cta_btn_color", "language_native_ad_type", "language_native_ad_position");
        Log.d("Ads_", "_NATIVE_LANGUAGE_ADMOB: " + item);
        languageNativeAd.postValue(item);
    }

    /**
     * Reads translation_history_native_* into translationHistoryNativeAd. With the configDefaults
     * values its ad type would be 2.
     */
    private final void loadTranslationHistoryNativeAd(FirebaseRemoteConfig remoteConfig) {
        NativeAdItem item = createNativeAdItem(remoteConfig, "translation_history_native_admob_id", "translation_history_native_is_enabled", "translation_history_native_cta_btn_color", "translation_history_native_ad_type", "translation_history_native_ad_position");
        Log.d("Ads_", "_NATIVE_TRANSLATION_HISTORY_ADMOB: " + item);
        translationHistoryNativeAd.postValue(item);
    }

    /**
     * Reads new_translation_native_* into newTranslationNativeAd.
     */
    private final void loadNewTranslationNativeAd(FirebaseRemoteConfig remoteConfig) {
        NativeAdItem item = createNativeAdItem(remoteConfig, "new_translation_native_admob_id", "new_translation_native_is_enabled", "new_translation_native_cta_btn_color", "new_translation_native_ad_type", "new_translation_native_ad_position");
        Log.d("Ads_", "_NATIVE_NEW_TRANSLATION_ADMOB: " + item);
        newTranslationNativeAd.postValue(item);
    }

    /**
     * Keys use the on_boarding_full_screen_native_ prefix. The result goes to onBoardingNativeAd,
     * which is separate from onboarding1NativeAd.
     */
    private final void loadOnBoardingNativeAd(FirebaseRemoteConfig remoteConfig) {
        NativeAdItem item = createNativeAdItem(remoteConfig, "on_boarding_full_screen_native_admob_id", "on_boarding_full_screen_native_is_enabled", "on_boarding_full_screen_native_cta_btn_color", "on_boarding_full_screen_native_ad_type", "on_boarding_full_screen_native_ad_position");
        Log.d("Ads_", "_NATIVE_ON_BOARDING_ADMOB: " + item);
        onBoardingNativeAd.postValue(item);
    }

    /**
     * Despite the method and holder names, this loader reads the phrase_book_native_* keys and
     * posts the result to dorbeNoNativeAd.
     */
    private final void loadDorbeNoNativeAd(FirebaseRemoteConfig remoteConfig) {
        NativeAdItem item = createNativeAdItem(remoteConfig, "phrase_book_native_admob_id", "phrase_book_native_is_enabled", "phrase_book_native_cta_btn_color", "phrase_book_native_ad_type", "phrase_book_native_ad_position");
        Log.d("Ads_", "_NATIVE_PHRASE_BOOK_ADMOB: " + item);
        dorbeNoNativeAd.postValue(item);
    }

    /**
     * Reads phrase_support_language_native_* into phraseSupportLanguageNativeAd.
     */
    private final void loadPhraseSupportNativeAd(FirebaseRemoteConfig remoteConfig) {
        NativeAdItem item = createNativeAdItem(remoteConfig, "phrase_support_language_native_admob_id", "phrase_support_language_native_is_enabled", "phrase_support_language_native_cta_btn_color", "phrase_support_language_native_ad_type", "phrase_support_language_native_ad_position");
        Log.d("Ads_", "_NATIVE_PHRASE_SUPPORT_LANGUAGE_ADMOB: " + item);
        phraseSupportLanguageNativeAd.postValue(item);
    }

    /**
     * Reads translator_home_native_* into translatorHomeNativeAd. With the configDefaults values
     * the ad type would be 4.
     */
    private final void loadTranslatorHomeNativeAd(FirebaseRemoteConfig remoteConfig) {
        NativeAdItem item = createNativeAdItem(remoteConfig, "translator_home_native_admob_id", "translator_home_native_is_enabled", "translator_home_native_cta_btn_color", "translator_home_native_ad_type", "translator_home_native_ad_position");
        Log.d("Ads_", "_NATIVE_TRANSLATOR_HOME_ADMOB: " + item);
        translatorHomeNativeAd.postValue(item);
    }

    /**
     * LiveData getters return the same holder object on every call, typed as read-only LiveData.
     * Callers can observe updates but cannot post their own values without a cast.
     */
    public final LiveData<NativeAdItem> getLanguageNativeAd() {
        return languageNativeAd;
    }


    public final LiveData<NativeAdItem> getNewTranslationNativeAd() {
        return newTranslationNativeAd;
    }


    public final LiveData<NativeAdItem> getOnboarding1NativeAd() {
        return onboarding1NativeAd;
    }


    public final LiveData<NativeAdItem> getPdfScreenNativeAd() {
        return pdfScreenNativeAd;
    }


    /**
     * Exposes the holder that loadDorbeNoNativeAd fills from the phrase_book_native_* keys.
     */
    public final LiveData<NativeAdItem> getDorbeNoNativeAd() {
        return dorbeNoNativeAd;
    }


    public final LiveData<NativeAdItem> getPhraseSupportLanguageNativeAd() {
        return phraseSupportLanguageNativeAd;
    }


    public final LiveData<NativeAdItem> getSettingsNativeAd() {
        return settingsNativeAd;
    }


    public final LiveData<NativeAdItem> getTranslationHistoryNativeAd() {
        return translationHistoryNativeAd;
    }


    public final LiveData<NativeAdItem> getTranslatorCameraNativeAd() {
        return translatorCameraNativeAd;
    }


    public final LiveData<NativeAdItem> getTranslatorFavoritesNativeAd() {
        return translatorFavoritesNativeAd;
    }


    public final LiveData<NativeAdItem> getTranslatorHomeNativeAd() {
        return translatorHomeNativeAd;
    }


    public final LiveData<NativeAdItem> getTranslatorSectionNativeAd() {
        return translatorSectionNativeAd;
    }


    public final LiveData<NativeAdItem> getWordGameNativeAd() {
        return wordGameNativeAd;
    }

    /**
     * Interstitial getters return whatever object the field holds at call time. A later applied
     * fetch swaps in a new object, so a kept result does not follow later changes.
     */
    public final AdItemInterstitial getAiChatInterstitial() {
        return aiChatInterstitial;
    }

    public final AdItemInterstitial getNewTranslationBackInterstitial() {
        return newTranslationBackInterstitial;
    }

    /**
     * Filled by loadAiChatRewardedAd rather than the interstitial loop, although it has the same
     * AdItemInterstitial type.
     */
    public final AdItemInterstitial getAiChatRewardedAd() {
        return aiChatRewardedAd;
    }


    public final AdItemInterstitial getPdfBackInterstitial() {
        return pdfBackInterstitial;
    }


    public final AdItemInterstitial getPdfTranslateInterstitial() {
        return pdfTranslateInterstitial;
    }


    /**
     * Returns the conversationBanner holder. The getter name adds Ad, unlike the other banner
     * getters.
     */
    public final LiveData<BannerItemDataClass> getConversationBannerAd() {
        return conversationBanner;
    }


    /**
     * Returns the item built from the phrase_book_back_interstitial_* keys.
     */
    public final AdItemInterstitial getDorbeNoBackInterstitial() {
        return dorbeNoBackInterstitial;
    }


    public final LiveData<BannerItemDataClass> getDictionaryBanner() {
        return dictionaryBanner;
    }


    /**
     * Returns the int that loadBillingFlags stored from gap_phrase_book.
     */
    public final int getGapDorbeNo() {
        return gapDorbeNo;
    }


    public final LiveData<BannerItemDataClass> getLanguageBanner() {
        return languageBanner;
    }


    /**
     * Returns the item built from the phrase_book_item_interstitial_* keys.
     */
    public final AdItemInterstitial getDorbeNoItemInterstitial() {
        return dorbeNoItemInterstitial;
    }


    public final LiveData<BannerItemDataClass> getPhraseSearchBanner() {
        return phraseSearchBanner;
    }


    public final AdItemInterstitial getPhraseSectionBackInterstitial() {
        return phraseSectionBackInterstitial;
    }


    public final LiveData<BannerItemDataClass> getSettingsBanner() {
        return settingsBanner;
    }


    public final LiveData<BannerItemDataClass> getTalkingTranslatorBanner() {
        return talkingTranslatorBanner;
    }


    public final AdItemInterstitial getSettingsBackInterstitial() {
        return settingsBackInterstitial;
    }


    public final LiveData<BannerItemDataClass> getTranslationCameraBanner() {
        return translationCameraBanner;
    }


    public final AdItemInterstitial getSettingsInterstitial() {
        return settingsInterstitial;
    }


    public final LiveData<BannerItemDataClass> getTranslatorHomeBanner() {
        return translatorHomeBanner;
    }


    /**
     * Returns true before any applied fetch because of the field's initializer, and the fetched
     * show_billing_after_onboarding value afterwards.
     */
    public final boolean isShowBillingAfterOnboarding() {
        return showBillingAfterOnboarding;
    }


    public final AdItemInterstitial getCameraBackInterstitial() {
        return cameraBackInterstitial;
    }


    /**
     * Returns true until show_billing_after_splash has been applied by loadBillingFlags.
     */
    public final boolean isShowBillingAfterSplash() {
        return showBillingAfterSplash;
    }


    public final AdItemInterstitial getCameraHomeInterstitial() {
        return cameraHomeInterstitial;
    }


    /**
     * Returns 1 until show_billing_variant has been applied, and the unnarrowed long afterwards.
     */
    public final long getBillingVariant() {
        return billingVariant;
    }


    public final AdItemInterstitial getCameraTranslationBackInterstitial() {
        return cameraTranslationBackInterstitial;
    }


    /**
     * Returns false until a fetch applies isCheckOpenFirstLanguage.
     */
    public final boolean isCheckOpenFirstLanguage() {
        return isCheckOpenFirstLanguage;
    }


    public final AdItemInterstitial getConversationBackInterstitial() {
        return conversationBackInterstitial;
    }


    /**
     * Returns false until a fetch applies isCheckOpenOnboard.
     */
    public final boolean isCheckOpenOnboard() {
        return isCheckOpenOnboard;
    }


    /**
     * Returns the int narrowed from default_coins, or 2 before any applied fetch.
     */
    public final int getDefaultCoins() {
        return defaultCoins;
    }


    /**
     * The only interstitial exposed as LiveData. It gets a value when the splash case of
     * loadInterstitialAds runs.
     */
    public final LiveData<AdItemInterstitial> getSplashInterstitial() {
        return splashInterstitial;
    }


    /**
     * Starts one fetch cycle when a network is reported and none is pending; otherwise it returns
     * without calling either callback. On success, control passes from the fetch task through
     * notifyListener and handleFetch to activation, then applyRemoteConfig, then onSuccess. All
     * four parameters are checked for null before any state changes.
     */
    public final void fetchRemoteConfig(Context application, TinyDB tinyDB, kotlin.jvm.functions.Function0<Unit> onSuccess, kotlin.jvm.functions.Function1<? super Exception, Unit> onFailure) {
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(tinyDB, "tinyDB");
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        Intrinsics.checkNotNullParameter(onFailure, "onFailure");
        // The network check comes first, so an offline call neither sets isFetching nor hears
        // back. A caller cannot tell a skipped call from one that is still pending.
        if (NetworkUtils.INSTANCE.hasNetworkConnection(application) && !isFetching) {
            // isFetching is set before the fetch task is created, so a second call made while this
            // one is still pending fails the check above and is skipped. It is cleared again in
            // handleFetch once the values are applied or an error occurs, and in handleFetchFailure.
            isFetching = true;
            // getInstance returns the shared default Remote Config object, so the settings and
            // defaults set here apply to every user of that instance.
            FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
            // A minimum fetch interval of 3 seconds means a fetch within 3 seconds of the previous
            // successful one may be served from cached values instead of the server.
            FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(3L).build();
            // The tasks returned by setConfigSettingsAsync and setDefaultsAsync are not awaited.
            // The fetch calls below are issued right after them.
            remoteConfig.setConfigSettingsAsync(configSettings);
            // Defaults come from the XmlResources.remoteConfigDefaults resource. They fill any key
            // the fetched data lacks.
            remoteConfig.setDefaultsAsync(XmlResources.remoteConfigDefaults);
            // fetchAndActivate starts its own fetch and activation, and no listener is attached to
            // its task.
            remoteConfig.fetchAndActivate();
            // The success of this particular fetch task is what triggers handleFetch.
            Task<Void> fetchTask = remoteConfig.fetch();
            // Wraps handleFetch so that the captured remoteConfig, tinyDB and callbacks travel
            // with it. The Object argument is cast to Void before the call.
            kotlin.jvm.functions.Function1<Object, Unit> fetchHandler = void_ -> handleFetch(remoteConfig, tinyDB, onSuccess, onFailure, (Void) void_);
            fetchTask.addOnSuccessListener(val -> notifyListener(fetchHandler, val));
            // The failure listener is attached to the task of a further fetch() call. When that
            // task fails, handleFetchFailure logs the failure and clears isFetching.
            remoteConfig.fetch().addOnFailureListener(e -> handleFetchFailure(e));
        }
    }


    public final AdItemInterstitial getDictionaryBackInterstitial() {
        return dictionaryBackInterstitial;
    }


    public final AdItemInterstitial getTalkingBackInterstitial() {
        return talkingBackInterstitial;
    }


    /**
     * Returns the item built from the document_translator_back_interstitial_* keys.
     */
    public final AdItemInterstitial getDocumentTranslatorBackInterstitial() {
        return documentTranslatorBackInterstitial;
    }


    public final AdItemInterstitial getTalkingHomeInterstitial() {
        return talkingHomeInterstitial;
    }


    public final AdItemInterstitial getFavoriteBackInterstitial() {
        return favoriteBackInterstitial;
    }


    /**
     * Returns the item from the word_game_back_interstitial_* keys, separate from the word_game
     * entry returned below.
     */
    public final AdItemInterstitial getWordGameBackInterstitial() {
        return wordGameBackInterstitial;
    }


    public final AdItemInterstitial getFavoriteInterstitial() {
        return favoriteInterstitial;
    }


    public final AdItemInterstitial getWordGameInterstitial() {
        return wordGameInterstitial;
    }


    /**
     * Returns 2 until feature_to_premium_counter is applied. The value stays a long throughout.
     */
    public final long getFeatureToPremiumCounter() {
        return featureToPremiumCounter;
    }


    /**
     * Returns 60 before an applied fetch. No bounds are enforced on the fetched value.
     */
    public final long getYearlyDiscountPercent() {
        return yearlyDiscountPercent;
    }


    public final AdItemInterstitial getFilesHomeInterstitial() {
        return filesHomeInterstitial;
    }


    public final AdItemInterstitial getGotoNewTranslationInterstitial() {
        return gotoNewTranslationInterstitial;
    }


    public final AdItemInterstitial getHistoryBackInterstitial() {
        return historyBackInterstitial;
    }


    public final AdItemInterstitial getHistorySettingsInterstitial() {
        return historySettingsInterstitial;
    }


    /**
     * Returns the item from language_intro_applied, one of three language_intro placements in the
     * interstitial loop.
     */
    public final AdItemInterstitial getLanguageIntroAppliedInterstitial() {
        return languageIntroAppliedInterstitial;
    }


    public final AdItemInterstitial getLanguageIntroBackInterstitial() {
        return languageIntroBackInterstitial;
    }


    public final AdItemInterstitial getLanguageIntroInterstitial() {
        return languageIntroInterstitial;
    }


    public final AdItemInterstitial getLanguageTranslateBackInterstitial() {
        return languageTranslateBackInterstitial;
    }


    public final AdItemInterstitial getLanguageTranslateInterstitial() {
        return languageTranslateInterstitial;
    }


    /**
     * Unlike the other holder getters, this returns the field with its declared MutableLiveData type rather
     * than LiveData.
     */
    public final MutableLiveData<List<String>> getLanguagesLiveData() {
        return languagesLiveData;
    }


    /**
     * Observers get an AppOpenItemModel once saveAppOpenAd has posted; before that, getValue
     * returns null.
     */
    public final LiveData<AppOpenItemModel> getAppOpenAd() {
        return appOpenAd;
    }


    public final LiveData<NativeAdItem> getCameraTranslationNativeAd() {
        return cameraTranslationNativeAd;
    }


    public final LiveData<NativeAdItem> getConversationNativeAd() {
        return conversationNativeAd;
    }


    public final LiveData<NativeAdItem> getDictionaryNativeAd() {
        return dictionaryNativeAd;
    }

    /**
     * Satisfies KoinComponent by delegating to the interface's default-implementation helper.
     */
    @Override
    public org.koin.core.Koin getKoin() {
        return org.koin.core.component.KoinComponent.DefaultImpls.getKoin(this);
    }


    /**
     * Exposes the holder that loadDocumentTranslatorNativeAd fills.
     */
    public final LiveData<NativeAdItem> getDocumentTranslatorNativeAd() {
        return documentTranslatorNativeAd;
    }


    /**
     * Exposes the holder filled from the document_upload_native_* keys, distinct from
     * document_translator.
     */
    public final LiveData<NativeAdItem> getDocumentUploadNativeAd() {
        return documentUploadNativeAd;
    }


    /**
     * Exposes extendedTextNativeAd, which loadExtendedTextNativeAd posts to near the end of the
     * native loaders.
     */
    public final LiveData<NativeAdItem> getExtendedTextNativeAd() {
        return extendedTextNativeAd;
    }
}
