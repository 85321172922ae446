package app.ads;

import app.core.NetworkUtils;
import app.core.TinyDB;

import app.media.ViewUtilsKt;

import app.resources.XmlResources;

import H6.t_2;

import t6.G_2;
import t6.v_2;

import u6.K_2;
import u6.q_2;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.D_2;
import androidx.lifecycle.F_2;

import com.example.inovativetranslator.models.adModels.AdItemInterstitial;
import com.example.inovativetranslator.models.adModels.AppOpenItemModel;
import com.example.inovativetranslator.models.adModels.BannerItemDataClass;
import com.example.inovativetranslator.models.adModels.NativeAdItem;

import java.util.List;
import java.util.Map;

import m5.o_2;

import N3.l_2;

/**
 * This is the single place that holds ad placement settings, billing options and the language list
 * read from remote config. Values live in static fields and holders, and are reached through
 * INSTANCE.
 */
public final class RemoteAdConfig implements Q8.a_2 {

    public static final RemoteAdConfig INSTANCE = new RemoteAdConfig();

    // Configurable values
    private static boolean showBillingAfterSplash = true;
    /**
     * These initial values are what the matching getters return until loadBillingFlags has run at
     * least once.
     */
    private static boolean showBillingAfterOnboarding = true;
    private static long billingVariant = 1;
    private static long yearlyDiscountPercent = 60;
    private static long featureToPremiumCounter = 2;
    private static int defaultCoins = 2;
    /**
     * There is no initializer, so getGapDorbeNo returns 0 until a fetch has been applied.
     */
    private static int gapDorbeNo;
    private static String cacheVersion = "1";
    /**
     * Both onboarding check flags read false until loadBillingFlags sets them from remote config.
     */
    private static boolean isCheckOpenOnboard;
    private static boolean isCheckOpenFirstLanguage;
    /**
     * volatile makes a change from the fetch callback visible to the thread that calls
     * fetchRemoteConfig next.
     */
    private static volatile boolean isFetching = false;

    // LiveData containers
    private static final F_2<List<String>> languagesLiveData = new F_2<>(q_2.k());
    /**
     * These holders are created without an item. Observers receive nothing until the matching
     * loader in applyRemoteConfig has run.
     */
    private static final F_2<NativeAdItem> translatorHomeNativeAd = new F_2<>();
    private static final F_2<BannerItemDataClass> talkingTranslatorBanner = new F_2<>();
    private static final F_2<NativeAdItem> cameraTranslationNativeAd = new F_2<>();
    private static final F_2<NativeAdItem> translatorCameraNativeAd = new F_2<>();
    private static final F_2<NativeAdItem> conversationNativeAd = new F_2<>();
    private static final F_2<NativeAdItem> dictionaryNativeAd = new F_2<>();
    private static final F_2<NativeAdItem> documentUploadNativeAd = new F_2<>();
    private static final F_2<NativeAdItem> documentTranslatorNativeAd = new F_2<>();
    private static final F_2<NativeAdItem> pdfScreenNativeAd = new F_2<>();
    private static final F_2<NativeAdItem> translatorFavoritesNativeAd = new F_2<>();
    private static final F_2<NativeAdItem> wordGameNativeAd = new F_2<>();
    private static final F_2<NativeAdItem> translationHistoryNativeAd = new F_2<>();
    private static final F_2<NativeAdItem> languageNativeAd = new F_2<>();
    private static final F_2<NativeAdItem> phraseSupportLanguageNativeAd = new F_2<>();
    private static final F_2<NativeAdItem> onBoardingNativeAd = new F_2<>();
    private static final F_2<NativeAdItem> onboarding1NativeAd = new F_2<>();
    private static final F_2<NativeAdItem> spareAdSlot = new F_2<>();
    private static final F_2<NativeAdItem> extraAdSlot = new F_2<>();
    private static final F_2<NativeAdItem> dorbeNoNativeAd = new F_2<>();
    private static final F_2<NativeAdItem> translatorSectionNativeAd = new F_2<>();
    private static final F_2<NativeAdItem> reserveAdSlot = new F_2<>();
    private static final F_2<NativeAdItem> settingsNativeAd = new F_2<>();
    private static final F_2<NativeAdItem> extendedTextNativeAd = new F_2<>();
    private static final F_2<NativeAdItem> newTranslationNativeAd = new F_2<>();
    private static final F_2<BannerItemDataClass> translatorHomeBanner = new F_2<>();
    private static final F_2<BannerItemDataClass> languageBanner = new F_2<>();
    private static final F_2<BannerItemDataClass> settingsBanner = new F_2<>();
    private static final F_2<BannerItemDataClass> conversationBanner = new F_2<>();
    private static final F_2<BannerItemDataClass> translationCameraBanner = new F_2<>();
    private static final F_2<BannerItemDataClass> dictionaryBanner = new F_2<>();
    private static final F_2<BannerItemDataClass> phraseSearchBanner = new F_2<>();
    private static final F_2<AppOpenItemModel> appOpenAd = new F_2<>();
    private static final F_2<AdItemInterstitial> splashInterstitial = new F_2<>();

    // Interstitial ads
    private static AdItemInterstitial aiChatRewardedAd = new AdItemInterstitial(null, false, false, 7, null);
    /**
     * Each interstitial starts as the same placeholder object. It is replaced only when
     * loadInterstitialAds or loadAiChatRewardedAd runs, so getters called before a fetch return
     * the placeholder.
     */
    private static AdItemInterstitial aiChatInterstitial = new AdItemInterstitial(null, false, false, 7, null);
    private static AdItemInterstitial cameraTranslationBackInterstitial = new AdItemInterstitial(null, false, false, 7, null);
    private static AdItemInterstitial cameraHomeInterstitial = new AdItemInterstitial(null, false, false, 7, null);
    private static AdItemInterstitial cameraBackInterstitial = new AdItemInterstitial(null, false, false, 7, null);
    private static AdItemInterstitial gotoNewTranslationInterstitial = new AdItemInterstitial(null, false, false, 7, null);
    private static AdItemInterstitial conversationBackInterstitial = new AdItemInterstitial(null, false, false, 7, null);
    private static AdItemInterstitial dictionaryBackInterstitial = new AdItemInterstitial(null, false, false, 7, null);
    private static AdItemInterstitial dorbeNoBackInterstitial = new AdItemInterstitial(null, false, false, 7, null);
    private static AdItemInterstitial dorbeNoItemInterstitial = new AdItemInterstitial(null, false, false, 7, null);
    private static AdItemInterstitial phraseSectionBackInterstitial = new AdItemInterstitial(null, false, false, 7, null);
    private static AdItemInterstitial spareInterstitial = new AdItemInterstitial(null, false, false, 7, null);
    private static AdItemInterstitial favoriteInterstitial = new AdItemInterstitial(null, false, false, 7, null);
    private static AdItemInterstitial settingsInterstitial = new AdItemInterstitial(null, false, false, 7, null);
    private static AdItemInterstitial settingsBackInterstitial = new AdItemInterstitial(null, false, false, 7, null);
    private static AdItemInterstitial favoriteBackInterstitial = new AdItemInterstitial(null, false, false, 7, null);
    private static AdItemInterstitial talkingHomeInterstitial = new AdItemInterstitial(null, false, false, 7, null);
    private static AdItemInterstitial talkingBackInterstitial = new AdItemInterstitial(null, false, false, 7, null);
    private static AdItemInterstitial filesHomeInterstitial = new AdItemInterstitial(null, false, false, 7, null);
    private static AdItemInterstitial documentTranslatorBackInterstitial = new AdItemInterstitial(null, false, false, 7, null);
    private static AdItemInterstitial languageIntroInterstitial = new AdItemInterstitial(null, false, false, 7, null);
    private static AdItemInterstitial languageIntroBackInterstitial = new AdItemInterstitial(null, false, false, 7, null);
    private static AdItemInterstitial languageTranslateInterstitial = new AdItemInterstitial(null, false, false, 7, null);
    private static AdItemInterstitial languageTranslateBackInterstitial = new AdItemInterstitial(null, false, false, 7, null);
    private static AdItemInterstitial languageIntroAppliedInterstitial = new AdItemInterstitial(null, false, false, 7, null);
    private static AdItemInterstitial historySettingsInterstitial = new AdItemInterstitial(null, false, false, 7, null);
    private static AdItemInterstitial historyBackInterstitial = new AdItemInterstitial(null, false, false, 7, null);
    private static AdItemInterstitial pdfBackInterstitial = new AdItemInterstitial(null, false, false, 7, null);
    private static AdItemInterstitial pdfTranslateInterstitial = new AdItemInterstitial(null, false, false, 7, null);
    private static AdItemInterstitial newTranslationBackInterstitial = new AdItemInterstitial(null, false, false, 7, null);
    private static AdItemInterstitial wordGameInterstitial = new AdItemInterstitial(null, false, false, 7, null);
    private static AdItemInterstitial wordGameBackInterstitial = new AdItemInterstitial(null, false, false, 7, null);

    /**
     * The keys here must match the strings the loaders build. Interstitials use
     * <name>_interstitial_{admob_id,is_enabled,should_load}, natives use five <prefix>_native_*
     * keys, and banners use three <prefix>_banner_* keys. Renaming a key on only one side leaves
     * the loader reading a different key.
     */
    private static final Map<String, Object> configDefaults = K_2.n(
            v_2.a("languages", "{\"languages\":[\"hi\",\"af\",\"ar\",\"bn\",\"ja\",\"ko\",\"en\",\"de\",\"es\",\"it\",\"th\",\"cs\",\"zh\",\"da\",\"nl\",\"fr\",\"id\",\"ms\",\"ur\",\"fa\",\"vi\",\"tr\",\"pt\"]}"),
            v_2.a("gap_phrase_book", 2),
            // Onboarding flags
            v_2.a("isCheckOpenOnboard", (Object) true),
            v_2.a("isCheckOpenFirstLanguage", (Object) true),
            v_2.a("Onboarding_Full_Native", (Object) "1"),
            v_2.a("Onboarding_Full_Native", (Object) "1"),
            // App Open Ad
            v_2.a("app_open_ad_id", (Object) "YOUR_APP_OPEN_AD_UNIT_ID"),
            v_2.a("app_open_is_enabled", (Object) true),
            // Rewarded Ads - AI Chat
            v_2.a("ai_chat_rewarded_ad_admob_id", (Object) "ca-app-pub-3940256099942544/5224354917"),
            v_2.a("ai_chat_rewarded_ad_is_enabled", (Object) true),
            v_2.a("ai_chat_rewarded_ad_should_load", (Object) true),
            // Interstitial Ads - Splash
            v_2.a("splash_interstitial_admob_id", (Object) "YOUR_INTERSTITIAL_AD_UNIT_ID"),
            v_2.a("splash_interstitial_is_enabled", (Object) true),
            v_2.a("splash_interstitial_should_load", (Object) true),
            // Interstitial Ads - AI Chat
            v_2.a("ai_chat_interstitial_ad_admob_id",
                    (Object) "YOUR_INTERSTITIAL_AD_UNIT_ID"),
            v_2.a("ai_chat_interstitial_ad_is_enabled", (Object) true),
            v_2.a("ai_chat_interstitial_ad_should_load", (Object) true),
            // Interstitial Ads - Goto New Translation
            v_2.a("goto_new_translation_interstitial_admob_id",
                    (Object) "YOUR_INTERSTITIAL_AD_UNIT_ID"),
            v_2.a("goto_new_translation_interstitial_is_enabled", (Object) true),
            v_2.a("goto_new_translation_interstitial_should_load", (Object) true),
            // Interstitial Ads - Conversation Back
            v_2.a("conversation_back_interstitial_admob_id",
                    (Object) "YOUR_INTERSTITIAL_AD_UNIT_ID"),
            v_2.a("conversation_back_interstitial_is_enabled", (Object) false),
            v_2.a("conversation_back_interstitial_should_load", (Object) false),
            // Interstitial Ads - Dictionary Back
            v_2.a("dictionary_back_interstitial_admob_id",
                    (Object) "YOUR_INTERSTITIAL_AD_UNIT_ID"),
            v_2.a("dictionary_back_interstitial_is_enabled", (Object) false),
            v_2.a("dictionary_back_interstitial_should_load", (Object) false),
            // Interstitial Ads - Settings
            v_2.a("settings_interstitial_admob_id", (Object) "YOUR_INTERSTITIAL_AD_UNIT_ID"),
            v_2.a("settings_interstitial_is_enabled", (Object) true),
            v_2.a("settings_interstitial_should_load", (Object) true),
            v_2.a("settings_back_interstitial_admob_id", (Object) "YOUR_INTERSTITIAL_AD_UNIT_ID"),
            v_2.a("settings_back_interstitial_is_enabled", (Object) false),
            v_2.a("settings_back_interstitial_should_load", (Object) false),
            // Interstitial Ads - Favorite
            v_2.a("favorite_interstitial_admob_id", (Object) "YOUR_INTERSTITIAL_AD_UNIT_ID"),
            v_2.a("favorite_interstitial_is_enabled", (Object) true),
            v_2.a("favorite_interstitial_should_load", (Object) true),
            v_2.a("favorite_back_interstitial_admob_id",
                    (Object) "YOUR_INTERSTITIAL_AD_UNIT_ID"),
            v_2.a("favorite_back_interstitial_is_enabled", (Object) false),
            v_2.a("favorite_back_interstitial_should_load", (Object) false),
            // Interstitial Ads - Talking
            v_2.a("talking_home_interstitial_admob_id",
                    (Object) "YOUR_INTERSTITIAL_AD_UNIT_ID"),
            v_2.a("talking_home_interstitial_is_enabled", (Object) true),
            v_2.a("talking_home_interstitial_should_load", (Object) true),
            v_2.a("talking_back_interstitial_admob_id",
                    (Object) "YOUR_INTERSTITIAL_AD_UNIT_ID"),
            v_2.a("talking_back_interstitial_is_enabled", (Object) false),
            v_2.a("talking_back_interstitial_should_load", (Object) false),
            // Interstitial Ads - Files Home
            v_2.a("files_home_interstitial_admob_id",
                    (Object) "YOUR_INTERSTITIAL_AD_UNIT_ID"),
            v_2.a("files_home_interstitial_is_enabled", (Object) true),
            v_2.a("files_home_interstitial_should_load", (Object) true),
            // Interstitial Ads - Document Translator Back
            v_2.a("document_translator_back_interstitial_admob_id",
                    (Object) "YOUR_INTERSTITIAL_AD_UNIT_ID"),
            v_2.a("document_translator_back_interstitial_is_enabled", (Object) false),
            v_2.a("document_translator_back_interstitial_should_load", (Object) false),
            // Interstitial Ads - Language Intro
            v_2.a("language_intro_interstitial_admob_id",
                    (Object) "YOUR_INTERSTITIAL_AD_UNIT_ID"),
            v_2.a("language_intro_interstitial_is_enabled", (Object) true),
            v_2.a("language_intro_interstitial_should_load", (Object) true),
            v_2.a("language_intro_back_interstitial_admob_id",
                    (Object) "YOUR_INTERSTITIAL_AD_UNIT_ID"),
            v_2.a("language_intro_back_interstitial_is_enabled", (Object) false),
            v_2.a("language_intro_back_interstitial_should_load", (Object) false),
            v_2.a("language_intro_applied_interstitial_admob_id",
                    (Object) "YOUR_INTERSTITIAL_AD_UNIT_ID"),
            v_2.a("language_intro_applied_interstitial_is_enabled", (Object) true),
            v_2.a("language_intro_applied_interstitial_should_load", (Object) true),
            v_2.a("language_translate_interstitial_admob_id",
                    (Object) "YOUR_INTERSTITIAL_AD_UNIT_ID"),
            v_2.a("language_translate_interstitial_is_enabled", (Object) true),
            v_2.a("language_translate_interstitial_should_load", (Object) true),
            v_2.a("language_translate_back_interstitial_admob_id",
                    (Object) "YOUR_INTERSTITIAL_AD_UNIT_ID"),
            v_2.a("language_translate_back_interstitial_is_enabled", (Object) false),
            v_2.a("language_translate_back_interstitial_should_load", (Object) false),
            // Interstitial Ads - History
            v_2.a("history_settings_interstitial_admob_id",
                    (Object) "YOUR_INTERSTITIAL_AD_UNIT_ID"),
            v_2.a("history_settings_interstitial_is_enabled", (Object) true),
            v_2.a("history_settings_interstitial_should_load", (Object) true),
            v_2.a("history_back_interstitial_admob_id",
                    (Object) "YOUR_INTERSTITIAL_AD_UNIT_ID"),
            v_2.a("history_back_interstitial_is_enabled", (Object) false),
            v_2.a("history_back_interstitial_should_load", (Object) false),
            // Interstitial Ads - Camera
            v_2.a("camera_home_interstitial_admob_id",
                    (Object) "YOUR_INTERSTITIAL_AD_UNIT_ID"),
            v_2.a("camera_home_interstitial_is_enabled", (Object) true),
            v_2.a("camera_home_interstitial_should_load", (Object) true),
            v_2.a("camera_back_interstitial_admob_id",
                    (Object) "YOUR_INTERSTITIAL_AD_UNIT_ID"),
            v_2.a("camera_back_interstitial_is_enabled", (Object) false),
            v_2.a("camera_back_interstitial_should_load", (Object) false),
            v_2.a("camera_translation_back_interstitial_admob_id",
                    (Object) "YOUR_INTERSTITIAL_AD_UNIT_ID"),
            v_2.a("camera_translation_back_interstitial_is_enabled", (Object) true),
            v_2.a("camera_translation_back_interstitial_should_load", (Object) true),
            // Interstitial Ads - PDF
            v_2.a("pdf_translate_interstitial_admob_id",
                    (Object) "YOUR_INTERSTITIAL_AD_UNIT_ID"),
            v_2.a("pdf_translate_interstitial_is_enabled", (Object) true),
            v_2.a("pdf_translate_interstitial_should_load", (Object) true),
            v_2.a("pdf_back_interstitial_admob_id",
                    (Object) "YOUR_INTERSTITIAL_AD_UNIT_ID"),
            v_2.a("pdf_back_interstitial_is_enabled", (Object) false),
            v_2.a("pdf_back_interstitial_should_load", (Object) false),
            // Interstitial Ads - New Translation
            v_2.a("new_translation_back_interstitial_admob_id",
                    (Object) "YOUR_INTERSTITIAL_AD_UNIT_ID"),
            v_2.a("new_translation_back_interstitial_is_enabled", (Object) true),
            v_2.a("new_translation_back_interstitial_should_load", (Object) true),
            // Interstitial Ads - Phrase Book
            v_2.a("phrase_book_item_interstitial_admob_id",
                    (Object) "YOUR_INTERSTITIAL_AD_UNIT_ID"),
            v_2.a("phrase_book_item_interstitial_is_enabled", (Object) true),
            v_2.a("phrase_book_item_interstitial_should_load", (Object) true),
            v_2.a("phrase_book_back_interstitial_admob_id",
                    (Object) "YOUR_INTERSTITIAL_AD_UNIT_ID"),
            v_2.a("phrase_book_back_interstitial_is_enabled", (Object) false),
            v_2.a("phrase_book_back_interstitial_should_load", (Object) false),
            v_2.a("phrase_section_back_interstitial_admob_id",
                    (Object) "YOUR_INTERSTITIAL_AD_UNIT_ID"),
            v_2.a("phrase_section_back_interstitial_is_enabled", (Object) false),
            v_2.a("phrase_section_back_interstitial_should_load", (Object) false),
            // Interstitial Ads - Word Game
            v_2.a("word_game_interstitial_admob_id",
                    (Object) "YOUR_INTERSTITIAL_AD_UNIT_ID"),
            v_2.a("word_game_interstitial_is_enabled", (Object) true),
            v_2.a("word_game_interstitial_should_load", (Object) true),
            v_2.a("word_game_back_interstitial_admob_id",
                    (Object) "YOUR_INTERSTITIAL_AD_UNIT_ID"),
            v_2.a("word_game_back_interstitial_is_enabled", (Object) false),
            v_2.a("word_game_back_interstitial_should_load", (Object) false),
            // Native Ads - Language
            v_2.a("language_native_admob_id", (Object) "ca-app-pub-3940256099942544/2247696110"),
            v_2.a("language_native_is_enabled", (Object) true),
            v_2.a("language_native_cta_btn_color", (Object) "#fa4646"),
            v_2.a("language_native_ad_type", (Object) 4),
            v_2.a("language_native_ad_position", (Object) 1),
            // Native Ads - On Boarding
            v_2.a("on_boarding_full_screen_native_admob_id",
                    (Object) "ca-app-pub-3940256099942544/2247696110"),
            v_2.a("on_boarding_full_screen_native_is_enabled", (Object) true),
            v_2.a("on_boarding_full_screen_native_cta_btn_color", (Object) "#fa4646"),
            v_2.a("on_boarding_full_screen_native_ad_type", (Object) 4),
            v_2.a("on_boarding_full_screen_native_ad_position", (Object) 1),
            // Native Ads - Translator Home
            v_2.a("translator_home_native_admob_id",
                    (Object) "ca-app-pub-3940256099942544/2247696110"),
            v_2.a("translator_home_native_is_enabled", (Object) true),
            v_2.a("translator_home_native_cta_btn_color", (Object) "#fa4646"),
            v_2.a("translator_home_native_ad_type", (Object) 4),
            v_2.a("translator_home_native_ad_position", (Object) 1),
            // Native Ads - New Translation
            v_2.a("new_translation_native_admob_id",
                    (Object) "ca-app-pub-3940256099942544/2247696110"),
            v_2.a("new_translation_native_is_enabled", (Object) true),
            v_2.a("new_translation_native_cta_btn_color", (Object) "#fa4646"),
            v_2.a("new_translation_native_ad_type", (Object) 1),
            v_2.a("new_translation_native_ad_position", (Object) 1),
            // Native Ads - Phrase Support Language
            v_2.a("phrase_support_language_native_admob_id",
                    (Object) "ca-app-pub-3940256099942544/2247696110"),
            v_2.a("phrase_support_language_native_is_enabled", (Object) true),
            v_2.a("phrase_support_language_native_cta_btn_color", (Object) "#fa4646"),
            v_2.a("phrase_support_language_native_ad_type", (Object) 1),
            v_2.a("phrase_support_language_native_ad_position", (Object) 1),
            // Native Ads - Translation History
            v_2.a("translation_history_native_admob_id",
                    (Object) "ca-app-pub-3940256099942544/2247696110"),
            v_2.a("translation_history_native_is_enabled", (Object) true),
            v_2.a("translation_history_native_cta_btn_color", (Object) "#fa4646"),
            v_2.a("translation_history_native_ad_type", (Object) 2),
            v_2.a("translation_history_native_ad_position", (Object) 1),
            // Native Ads - Phrase Book
            v_2.a("phrase_book_native_admob_id",
                    (Object) "ca-app-pub-3940256099942544/2247696110"),
            v_2.a("phrase_book_native_is_enabled", (Object) true),
            v_2.a("phrase_book_native_cta_btn_color", (Object) "#fa4646"),
            v_2.a("phrase_book_native_ad_type", (Object) 2),
            v_2.a("phrase_book_native_ad_position", (Object) 1),
            // Native Ads - Conversation
            v_2.a("conversation_native_admob_id",
                    (Object) "ca-app-pub-3940256099942544/2247696110"),
            v_2.a("conversation_native_is_enabled", (Object) true),
            v_2.a("conversation_native_cta_btn_color", (Object) "#fa4646"),
            v_2.a("conversation_native_ad_type", (Object) 1),
            v_2.a("conversation_native_ad_position", (Object) 1),
            // Native Ads - Dictionary
            v_2.a("dictionary_native_admob_id", (Object) "ca-app-pub-3940256099942544/2247696110"),
            v_2.a("dictionary_native_is_enabled", (Object) true),
            v_2.a("dictionary_native_cta_btn_color", (Object) "#fa4646"),
            v_2.a("dictionary_native_ad_type", (Object) 3),
            v_2.a("dictionary_native_ad_position", (Object) 1),
            v_2.a("translator_camera_native_admob_id",
                    (Object) "ca-app-pub-3940256099942544/2247696110"),
            v_2.a("translator_camera_native_is_enabled", (Object) true),
            v_2.a("translator_camera_native_cta_btn_color", (Object) "#fa4646"),
            v_2.a("translator_camera_native_ad_type", (Object) 1),
            v_2.a("translator_camera_native_ad_position", (Object) 1),
            v_2.a("document_translator_native_admob_id",
                    (Object) "ca-app-pub-3940256099942544/2247696110"),
            v_2.a("document_translator_native_is_enabled", (Object) true),
            v_2.a("document_translator_native_cta_btn_color", (Object) "#fa4646"),
            v_2.a("document_translator_native_ad_type", (Object) 1),
            v_2.a("document_translator_native_ad_position", (Object) 1),
            v_2.a("word_game_native_admob_id", (Object) "ca-app-pub-3940256099942544/2247696110"),
            v_2.a("word_game_native_is_enabled", (Object) true),
            v_2.a("word_game_native_cta_btn_color", (Object) "#fa4646"),
            v_2.a("word_game_native_ad_type", (Object) 3),
            v_2.a("word_game_native_ad_position", (Object) 1),
            v_2.a("translator_section_native_admob_id",
                    (Object) "ca-app-pub-3940256099942544/2247696110"),
            v_2.a("translator_section_native_is_enabled", (Object) true),
            v_2.a("translator_section_native_cta_btn_color", (Object) "#fa4646"),
            v_2.a("translator_section_native_ad_type", (Object) 1),
            v_2.a("translator_section_native_ad_position", (Object) 1),
            v_2.a("translator_favorite_native_admob_id",
                    (Object) "ca-app-pub-3940256099942544/2247696110"),
            v_2.a("translator_favorite_native_is_enabled", (Object) true),
            v_2.a("translator_favorite_native_cta_btn_color", (Object) "#fa4646"),
            v_2.a("translator_favorite_native_ad_type", (Object) 1),
            v_2.a("translator_favorite_native_ad_position", (Object) 1),
            v_2.a("settings_native_admob_id", (Object) "ca-app-pub-3940256099942544/2247696110"),
            v_2.a("settings_native_is_enabled", (Object) true),
            v_2.a("settings_native_cta_btn_color", (Object) "#fa4646"),
            v_2.a("settings_native_ad_type", (Object) 1),
            v_2.a("settings_native_ad_position", (Object) 1),
            v_2.a("pdf_screen_native_admob_id", (Object) "ca-app-pub-3940256099942544/2247696110"),
            v_2.a("pdf_screen_native_is_enabled", (Object) true),
            v_2.a("pdf_screen_native_cta_btn_color", (Object) "#fa4646"),
            v_2.a("pdf_screen_native_ad_type", (Object) 1),
            v_2.a("pdf_screen_native_ad_position", (Object) 1),
            v_2.a("extended_text_native_admob_id", (Object) "ca-app-pub-3940256099942544/2247696110"),
            v_2.a("extended_text_native_is_enabled", (Object) true),
            v_2.a("extended_text_native_cta_btn_color", (Object) "#fa4646"),
            v_2.a("extended_text_native_ad_type", (Object) 1),
            v_2.a("extended_text_native_ad_position", (Object) 1),
            v_2.a("onboarding_1_native_admob_id", (Object) "ca-app-pub-3940256099942544/2247696110"),
            v_2.a("onboarding_1_native_is_enabled", (Object) true),
            v_2.a("onboarding_1_native_cta_btn_color", (Object) "#fa4646"),
            v_2.a("onboarding_1_native_ad_type", (Object) 1),
            v_2.a("onboarding_1_native_ad_position", (Object) 1),
            // Banner Ads - Translator Home
            v_2.a("translator_home_banner_admob_id", (Object) "YOUR_BANNER_AD_UNIT_ID"),
            v_2.a("translator_home_banner_is_enabled", (Object) false),
            v_2.a("translator_home_banner_is_collapsible", (Object) false),
            // Banner Ads - Language
            v_2.a("language_banner_admob_id", (Object) "YOUR_BANNER_AD_UNIT_ID"),
            v_2.a("language_banner_is_enabled", (Object) false),
            v_2.a("language_banner_is_collapsible", (Object) false),
            // Banner Ads - Settings
            v_2.a("settings_banner_admob_id", (Object) "YOUR_BANNER_AD_UNIT_ID"),
            v_2.a("settings_banner_is_enabled", (Object) false),
            v_2.a("settings_banner_is_collapsible", (Object) false),
            // Banner Ads - Talking Translator
            v_2.a("talking_translator_banner_admob_id",
                    (Object) "YOUR_BANNER_AD_UNIT_ID"),
            v_2.a("talking_translator_banner_is_enabled", (Object) true),
            v_2.a("talking_translator_banner_is_collapsible", (Object) false),
            // Banner Ads - Conversation
            v_2.a("conversation_banner_admob_id", (Object) "YOUR_BANNER_AD_UNIT_ID"),
            v_2.a("conversation_banner_is_enabled", (Object) false),
            v_2.a("conversation_banner_is_collapsible", (Object) false),
            // Banner Ads - Translation Camera
            v_2.a("translation_camera_banner_admob_id",
                    (Object) "YOUR_BANNER_AD_UNIT_ID"),
            v_2.a("translation_camera_banner_is_enabled", (Object) true),
            v_2.a("translation_camera_banner_is_collapsible", (Object) false),
            // Banner Ads - Dictionary
            v_2.a("dictionary_banner_admob_id", (Object) "YOUR_BANNER_AD_UNIT_ID"),
            v_2.a("dictionary_banner_is_enabled", (Object) true),
            v_2.a("dictionary_banner_is_collapsible", (Object) false)
    );

    /**
     * The constructor is private so that INSTANCE stays the only object.
     */
    private RemoteAdConfig() {}

    /**
     * This uses the "onboarding_1" key prefix. It is a separate placement from the
     * "on_boarding_full_screen" keys read by loadOnBoardingNativeAd.
     */
    private final void loadOnboarding1NativeAd(com.google.firebase.remoteconfig.a_2 remoteConfig) {
        NativeAdItem item = createNativeAdItem(remoteConfig,
                "onboarding_1_native_admob_id",
                "onboarding_1_native_is_enabled",
                "onboarding_1_native_cta_btn_color",
                "onboarding_1_native_ad_type",
                "onboarding_1_native_ad_position");
        Log.d("Ads_", "_NATIVE_ONBOARDING_1_ADMOB: " + item);
        onboarding1NativeAd.m(item);
    }

    private final void loadPdfScreenNativeAd(com.google.firebase.remoteconfig.a_2 remoteConfig) {
        NativeAdItem item = createNativeAdItem(remoteConfig, "pdf_screen_native_admob_id", "pdf_screen_native_is_enabled", "pdf_screen_native_cta_btn_color", "pdf_screen_native_ad_type", "pdf_screen_native_ad_position");
        Log.d("Ads_", "_NATIVE_PDF_SCREEN_ADMOB: " + item);
        pdfScreenNativeAd.m(item);
    }

    /**
     * This reads the "phrase_search_banner" keys. The result is exposed through
     * getPhraseSearchBanner.
     */
    private final void loadPhraseSearchBanner(com.google.firebase.remoteconfig.a_2 remoteConfig) {
        BannerItemDataClass bidc = createBannerItem(remoteConfig, "phrase_search_banner_admob_id", "phrase_search_banner_is_enabled", "phrase_search_banner_is_collapsible");
        Log.d("Ads_", "_BANNER_PHRASE_SEARCH_ADMOB: " + bidc);
        phraseSearchBanner.m(bidc);
    }

    private final void loadSettingsNativeAd(com.google.firebase.remoteconfig.a_2 remoteConfig) {
        NativeAdItem item = createNativeAdItem(remoteConfig, "settings_native_admob_id", "settings_native_is_enabled", "settings_native_cta_btn_color", "settings_native_ad_type", "settings_native_ad_position");
        Log.d("Ads_", "_NATIVE_SETTINGS_ADMOB: " + item);
        settingsNativeAd.m(item);
    }

    private final void loadSettingsBanner(com.google.firebase.remoteconfig.a_2 remoteConfig) {
        BannerItemDataClass bidc = createBannerItem(remoteConfig, "settings_banner_admob_id", "settings_banner_is_enabled", "settings_banner_is_collapsible");
        Log.d("Ads_", "_BANNER_SETTINGS_ADMOB: " + bidc);
        settingsBanner.m(bidc);
    }

    /**
     * The talking translator banner is exposed through getTalkingTranslatorBanner. It shares no
     * keys with the talking_home and talking_back interstitials.
     */
    private final void loadTalkingTranslatorBanner(com.google.firebase.remoteconfig.a_2 remoteConfig) {
        BannerItemDataClass bidc = createBannerItem(remoteConfig, "talking_translator_banner_admob_id", "talking_translator_banner_is_enabled", "talking_translator_banner_is_collapsible");
        Log.d("Ads_", "_BANNER_TALKING_TRANSLATOR_ADMOB: " + bidc);
        talkingTranslatorBanner.m(bidc);
    }

    private final void loadTranslationCameraBanner(com.google.firebase.remoteconfig.a_2 remoteConfig) {
        BannerItemDataClass bidc = createBannerItem(remoteConfig, "translation_camera_banner_admob_id", "translation_camera_banner_is_enabled", "translation_camera_banner_is_collapsible");
        Log.d("Ads_", "_BANNER_TRANSLATION_CAMERA_ADMOB: " + bidc);
        translationCameraBanner.m(bidc);
    }

    private final void loadTranslatorCameraNativeAd(com.google.firebase.remoteconfig.a_2 remoteConfig) {
        NativeAdItem item = createNativeAdItem(remoteConfig, "translator_camera_native_admob_id", "translator_camera_native_is_enabled", "translator_camera_native_cta_btn_color", "translator_camera_native_ad_type", "translator_camera_native_ad_position");
        Log.d("Ads_", "_NATIVE_TRANSLATOR_CAMERA_ADMOB: " + item);
        translatorCameraNativeAd.m(item);
    }

    /**
     * The key prefix is the singular "translator_favorite", even though the field and method say
     * Favorites.
     */
    private final void loadTranslatorFavoritesNativeAd(com.google.firebase.remoteconfig.a_2 remoteConfig) {
        NativeAdItem item = createNativeAdItem(remoteConfig, "translator_favorite_native_admob_id", "translator_favorite_native_is_enabled", "translator_favorite_native_cta_btn_color", "translator_favorite_native_ad_type", "translator_favorite_native_ad_position");
        Log.d("Ads_", "_NATIVE_TRANSLATOR_FAVORITES_ADMOB: " + item);
        translatorFavoritesNativeAd.m(item);
    }

    private final void loadTranslatorHomeBanner(com.google.firebase.remoteconfig.a_2 remoteConfig) {
        BannerItemDataClass bidc = createBannerItem(remoteConfig, "translator_home_banner_admob_id", "translator_home_banner_is_enabled", "translator_home_banner_is_collapsible");
        Log.d("Ads_", "_BANNER_TRANSLATOR_HOME_ADMOB: " + bidc);
        translatorHomeBanner.m(bidc);
    }

    private final void loadTranslatorSectionNativeAd(com.google.firebase.remoteconfig.a_2 remoteConfig) {
        NativeAdItem item = createNativeAdItem(remoteConfig, "translator_section_native_admob_id", "translator_section_native_is_enabled", "translator_section_native_cta_btn_color", "translator_section_native_ad_type", "translator_section_native_ad_position");
        Log.d("Ads_", "_NATIVE_TRANSLATOR_SECTION_ADMOB: " + item);
        translatorSectionNativeAd.m(item);
    }

    /**
     * Besides the billing keys, this also loads the two onboarding flags, the phrase book gap, the
     * coin default and the language list. Anything that reads those getters depends on this step
     * having run.
     */
    private final void loadBillingFlags(com.google.firebase.remoteconfig.a_2 remoteConfig) {
        boolean checkOpenOnboard = remoteConfig.k("isCheckOpenOnboard");
        Log.d("Ads_", "is_check_open_on_board: " + checkOpenOnboard);
        isCheckOpenOnboard = checkOpenOnboard;

        boolean checkOpenFirstLanguage = remoteConfig.k("isCheckOpenFirstLanguage");
        Log.d("Ads_", "is_check_open_first_language: " + checkOpenFirstLanguage);
        isCheckOpenFirstLanguage = checkOpenFirstLanguage;

        boolean showBillingAfterSplash = remoteConfig.k("show_billing_after_splash");
        Log.d("Ads_", "show_billing_after_splash: " + showBillingAfterSplash);
        RemoteAdConfig.showBillingAfterSplash = showBillingAfterSplash;

        boolean showBillingAfterOnboarding = remoteConfig.k("show_billing_after_onboarding");
        Log.d("Ads_", "show_billing_after_onboarding: " + showBillingAfterOnboarding);
        RemoteAdConfig.showBillingAfterOnboarding = showBillingAfterOnboarding;

        long billingVariant = remoteConfig.o("show_billing_variant");
        Log.d("Ads_", "show_billing_variant: " + billingVariant);
        RemoteAdConfig.billingVariant = billingVariant;

        long yearlyDiscountPercent = remoteConfig.o("yearly_discount_percent");
        Log.d("Ads_", "yearly_discount_percent: " + yearlyDiscountPercent);
        RemoteAdConfig.yearlyDiscountPercent = yearlyDiscountPercent;

        long featureToPremiumCounter = remoteConfig.o("feature_to_premium_counter");
        Log.d("Ads_", "feature_to_premium_counter: " + featureToPremiumCounter);
        RemoteAdConfig.featureToPremiumCounter = featureToPremiumCounter;

        // The value is read as a long and narrowed to int. Narrowing keeps only the low 32 bits,
        // so 4294967298 (2^32 + 2) would become 2. Values within the int range pass through
        // unchanged.
        long defaultCoins = remoteConfig.o("default_coins");
        Log.d("Ads_", "default_coins: " + defaultCoins);
        RemoteAdConfig.defaultCoins = (int) defaultCoins;

        // The same long-to-int narrowing applies here, so a value above Integer.MAX_VALUE wraps
        // instead of saturating.
        int gapDorbeNo = (int) remoteConfig.o("gap_phrase_book");
        Log.d("Ads_", "gap_phrase_book: " + gapDorbeNo);
        RemoteAdConfig.gapDorbeNo = gapDorbeNo;

        // The string is passed on together with the property name "languages". It is expected in
        // the same shape as the "languages" entry in configDefaults, for example
        // {"languages":["hi","en"]}.
        String languages = remoteConfig.q("languages");
        Log.d("Ads_", "languages_remote_config: " + languages);
        List list = ViewUtilsKt.jsonArrayToList(languages, "languages");
        languagesLiveData.m(list);
    }

    private final void loadWordGameNativeAd(com.google.firebase.remoteconfig.a_2 remoteConfig) {
        NativeAdItem item = createNativeAdItem(remoteConfig, "word_game_native_admob_id", "word_game_native_is_enabled", "word_game_native_cta_btn_color", "word_game_native_ad_type", "word_game_native_ad_position");
        Log.d("Ads_", "_NATIVE_WORD_GAME_ADMOB: " + item);
        wordGameNativeAd.m(item);
    }

    /**
     * The app-open id and flag are written to TinyDB under PREF_APP_OPEN_ID and
     * PREF_APP_OPEN_ENABLED and also posted to appOpenAd. Code that reads those preference keys
     * sees the values from the last successful apply.
     */
    private final void saveAppOpenAd(TinyDB tinyDB, com.google.firebase.remoteconfig.a_2 remoteConfig) {
        String adId = remoteConfig.q("app_open_ad_id");
        boolean enabled = remoteConfig.k("app_open_is_enabled");
        tinyDB.putString("PREF_APP_OPEN_ID", adId);
        tinyDB.putBoolean("PREF_APP_OPEN_ENABLED", enabled);
        Log.d("Ads_", "AppOpen admobId : " + adId);
        Log.d("Ads_", "AppOpen enabled : " + enabled);
        appOpenAd.m(new AppOpenItemModel(adId, enabled));
    }

    /**
     * This runs the same loop pattern over the single name "ai_chat", but with the "_rewarded_ad_"
     * key suffixes. Its result is kept in aiChatRewardedAd, separate from the aiChatInterstitial
     * set in loadInterstitialAds, even though both use the same name.
     */
    private final void loadAiChatRewardedAd(com.google.firebase.remoteconfig.a_2 remoteConfig) {
        for (String name : (List<String>) q_2.e("ai_chat")) {
            String admobId = remoteConfig.q(name + "_rewarded_ad_admob_id");
            boolean enabled = remoteConfig.k(name + "_rewarded_ad_is_enabled");
            boolean shouldLoad = remoteConfig.k(name + "_rewarded_ad_should_load");
            AdItemInterstitial interstitial = new AdItemInterstitial(admobId, enabled, shouldLoad);
            Log.d("Ads_", name + ": " + interstitial);
            if (t_2.b(name, "ai_chat")) aiChatRewardedAd = interstitial;
        }
    }

    /**
     * The fetched values are applied to the static fields before onSuccess runs. So plain-field
     * getters (interstitials, billing flags, coins, gap) already return fetched values when
     * onSuccess is called. If onSuccess itself throws, the catch below also hands that exception
     * to onFailure.
     */
    private static final G_2 handleFetch(com.google.firebase.remoteconfig.a_2 remoteConfig, TinyDB tinyDB, G6.a_2 onSuccess, G6.l_2 onFailure, Void result) {
        remoteConfig.g();
        try {
            INSTANCE.applyRemoteConfig(remoteConfig, tinyDB);
            onSuccess.a();
        } catch (Exception e) {
            Log.d("RemoteConfig", "remote_config_error  === Error during remote config fetch");
            onFailure.invoke(e);
            // Clearing the flag here lets a later fetchRemoteConfig call try again after a failed
            // apply.
            isFetching = false;
        } finally {
            Log.d("RemoteConfig", "remote_config_finish  === Eremote fatching finish");
        }
        return G_2.a;
    }

    /**
     * This passes the fetch result straight through to the given handler. It adapts the
     * handleFetch lambda to the listener registered on the fetch task.
     */
    private static final void notifyListener(G6.l_2 listener, Object value) {
        listener.invoke(value);
    }

    /**
     * The parameter carries the fetch exception despite its name. Clearing isFetching here allows
     * a later fetchRemoteConfig call to start a new fetch.
     */
    private static final void handleFetchFailure(Exception firebaseRemoteConfig) {
        t_2.g(firebaseRemoteConfig, "firebaseRemoteConfig");
        Log.d("RemoteConfig", "resp  === failed " + firebaseRemoteConfig.getMessage());
        isFetching = false;
    }

    /**
     * Each banner is built from three keys: the ad id, the enabled flag and the collapsible flag.
     * The last three constructor arguments are fixed, so they cannot be set from remote config.
     */
    private final BannerItemDataClass createBannerItem(com.google.firebase.remoteconfig.a_2 remoteConfig, String idKey, String enabledKey, String collapsibleKey) {
        String admobId = remoteConfig.q(idKey);
        boolean enabled = remoteConfig.k(enabledKey);
        boolean collapsible = remoteConfig.k(collapsibleKey);
        return new BannerItemDataClass(admobId, enabled, collapsible, 0, 8, null);
    }

    /**
     * The result is exposed through getConversationBannerAd. Note the extra "Ad" in the getter
     * name compared with the field.
     */
    private final void loadConversationBanner(com.google.firebase.remoteconfig.a_2 remoteConfig) {
        BannerItemDataClass bidc = createBannerItem(remoteConfig, "conversation_banner_admob_id", "conversation_banner_is_enabled", "conversation_banner_is_collapsible");
        Log.d("Ads_", "_BANNER_CONVERSATION_ADMOB: " + bidc);
        conversationBanner.m(bidc);
    }

    /**
     * Every loader runs inside one try block. If any step throws, the steps after it are skipped
     * and their fields and holders keep their earlier values, while the steps before it stay
     * applied. The exception is only logged and is not rethrown to handleFetch.
     */
    private final void applyRemoteConfig(com.google.firebase.remoteconfig.a_2 remoteConfig, TinyDB tinyDB) {
        try {

            // Interstitials run first, so they are already replaced even if a later native or
            // banner loader throws.
            loadInterstitialAds(remoteConfig);
            loadAiChatRewardedAd(remoteConfig);
            loadBillingFlags(remoteConfig);
            saveAppOpenAd(tinyDB, remoteConfig);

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
            loadTranslatorHomeBanner(remoteConfig);
            loadLanguageBanner(remoteConfig);
            loadSettingsBanner(remoteConfig);
            loadTalkingTranslatorBanner(remoteConfig);
            loadConversationBanner(remoteConfig);
            loadTranslationCameraBanner(remoteConfig);
            loadDictionaryBanner(remoteConfig);
            loadPhraseSearchBanner(remoteConfig);

        } catch (Exception e) {
            // This catch covers all loaders, not only the language list parsing, despite what the
            // message says.
            Log.e("DataParsing", "Failed to parse JSON", e);
        }
    }

    private final void loadConversationNativeAd(com.google.firebase.remoteconfig.a_2 remoteConfig) {
        NativeAdItem item = createNativeAdItem(remoteConfig, "conversation_native_admob_id", "conversation_native_is_enabled", "conversation_native_cta_btn_color", "conversation_native_ad_type", "conversation_native_ad_position");
        Log.d("Ads_", "_NATIVE_CONVERSATION_SCREEN_ADMOB: " + item);
        conversationNativeAd.m(item);
    }

    private final void loadDictionaryBanner(com.google.firebase.remoteconfig.a_2 remoteConfig) {
        BannerItemDataClass bidc = createBannerItem(remoteConfig, "dictionary_banner_admob_id", "dictionary_banner_is_enabled", "dictionary_banner_is_collapsible");
        Log.d("Ads_", "_BANNER_DICTIONARY_ADMOB: " + bidc);
        dictionaryBanner.m(bidc);
    }

    private final void loadDictionaryNativeAd(com.google.firebase.remoteconfig.a_2 remoteConfig) {
        NativeAdItem item = createNativeAdItem(remoteConfig, "dictionary_native_admob_id", "dictionary_native_is_enabled", "dictionary_native_cta_btn_color", "dictionary_native_ad_type", "dictionary_native_ad_position");
        Log.d("Ads_", "_NATIVE_DICTIONARY_SCREEN_ADMOB: " + item);
        dictionaryNativeAd.m(item);
    }

    private final void loadDocumentTranslatorNativeAd(com.google.firebase.remoteconfig.a_2 remoteConfig) {
        NativeAdItem item = createNativeAdItem(remoteConfig, "document_translator_native_admob_id", "document_translator_native_is_enabled", "document_translator_native_cta_btn_color", "document_translator_native_ad_type", "document_translator_native_ad_position");
        Log.d("Ads_", "_NATIVE_DOCUMENT_TRANSLATOR_ADMOB: " + item);
        documentTranslatorNativeAd.m(item);
    }

    /**
     * Each placement name is turned into three keys by adding fixed suffixes. For example,
     * "pdf_back" gives pdf_back_interstitial_admob_id, pdf_back_interstitial_is_enabled and
     * pdf_back_interstitial_should_load. The remote keys must follow this exact pattern.
     */
    private final void loadInterstitialAds(com.google.firebase.remoteconfig.a_2 remoteConfig) {
        // Adding a placement takes four matching changes: a name in this list, a case in the
        // switch below, a field and a getter. A listed name with no matching case is built and
        // logged but then dropped.
        for (String name : (List<String>) q_2.n(new String[]{"splash", "ai_chat", "camera_translation_back", "conversation_back", "dictionary_back", "phrase_book_back", "phrase_book_item", "phrase_section_back", "settings", "settings_back", "favorite", "favorite_back", "talking_home", "talking_back", "files_home", "document_translator_back", "language_intro", "language_intro_back", "language_intro_applied", "language_translate", "language_translate_back", "history_settings", "history_back", "camera_home", "camera_back", "pdf_back", "pdf_translate", "goto_new_translation", "new_translation_back", "word_game", "word_game_back"})) {
            String admobId = remoteConfig.q(name + "_interstitial_admob_id");
            boolean enabled = remoteConfig.k(name + "_interstitial_is_enabled");
            boolean shouldLoad = remoteConfig.k(name + "_interstitial_should_load");
            AdItemInterstitial interstitial = new AdItemInterstitial(admobId, enabled, shouldLoad);
            Log.d("Ads_", name + ": " + interstitial);
            // Each branch replaces the field with a new object rather than changing the old one.
            // Code that kept the previous object keeps the old values after a refetch.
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
                // "splash" is the only interstitial not stored in a plain field. It goes into
                // splashInterstitial so that observers of getSplashInterstitial receive it.
                case "splash":
                    splashInterstitial.m(interstitial);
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
     * This reads the "document_upload" keys. It is a separate placement from
     * "document_translator", loaded just after it in applyRemoteConfig.
     */
    private final void loadDocumentUploadNativeAd(com.google.firebase.remoteconfig.a_2 remoteConfig) {
        NativeAdItem item = createNativeAdItem(remoteConfig, "document_upload_native_admob_id", "document_upload_native_is_enabled", "document_upload_native_cta_btn_color", "document_upload_native_ad_type", "document_upload_native_ad_position");
        Log.d("Ads_", "_NATIVE_DOCUMENT_UPLOAD_ADMOB: " + item);
        documentUploadNativeAd.m(item);
    }

    private final void loadExtendedTextNativeAd(com.google.firebase.remoteconfig.a_2 remoteConfig) {
        NativeAdItem item = createNativeAdItem(remoteConfig, "extended_text_native_admob_id", "extended_text_native_is_enabled", "extended_text_native_cta_btn_color", "extended_text_native_ad_type", "extended_text_native_ad_position");
        Log.d("Ads_", "_NATIVE_EXTENDED_TEXT_ADMOB: " + item);
        extendedTextNativeAd.m(item);
    }

    private final void loadLanguageBanner(com.google.firebase.remoteconfig.a_2 remoteConfig) {
        BannerItemDataClass bidc = createBannerItem(remoteConfig, "language_banner_admob_id", "language_banner_is_enabled", "language_banner_is_collapsible");
        Log.d("Ads_", "_BANNER_LANGUAGE_ADMOB: " + bidc);
        languageBanner.m(bidc);
    }

    /**
     * Each native placement is built from five keys: ad id, enabled flag, CTA button color (a hex
     * string such as "#fa4646" in the defaults), ad type and position.
     */
    private final NativeAdItem createNativeAdItem(com.google.firebase.remoteconfig.a_2 remoteConfig, String idKey, String enabledKey, String ctaColorKey, String adTypeKey, String positionKey) {
        String admobId = remoteConfig.q(idKey);
        boolean enabled = remoteConfig.k(enabledKey);
        String ctaColor = remoteConfig.q(ctaColorKey);
        // Both ad type and position are read as longs and narrowed to int, with the same
        // wrap-around for values outside the int range.
        int adType = (int) remoteConfig.o(adTypeKey);
        int position = (int) remoteConfig.o(positionKey);
        return new NativeAdItem(admobId, enabled, ctaColor, adType, position);
    }

    private final void loadCameraTranslationNativeAd(com.google.firebase.remoteconfig.a_2 remoteConfig) {
        NativeAdItem item = createNativeAdItem(remoteConfig, "camera_translation_native_admob_id", "camera_translation_native_is_enabled", "camera_translation_native_cta_btn_color", "camera_translation_native_ad_type", "camera_translation_native_ad_position");
        Log.d("Ads_", "_NATIVE_CAMERA_TRANSLATION_SCREEN_ADMOB: " + item);
        cameraTranslationNativeAd.m(item);
    }

    private final void loadLanguageNativeAd(com.google.firebase.remoteconfig.a_2 remoteConfig) {
        NativeAdItem item = createNativeAdItem(remoteConfig, "language_native_admob_id", "language_native_is_enabled", "language_native_cta_btn_color", "language_native_ad_type", "language_native_ad_position");
        Log.d("Ads_", "_NATIVE_LANGUAGE_ADMOB: " + item);
        languageNativeAd.m(item);
    }

    private final void loadTranslationHistoryNativeAd(com.google.firebase.remoteconfig.a_2 remoteConfig) {
        NativeAdItem item = createNativeAdItem(remoteConfig, "translation_history_native_admob_id", "translation_history_native_is_enabled", "translation_history_native_cta_btn_color", "translation_history_native_ad_type", "translation_history_native_ad_position");
        Log.d("Ads_", "_NATIVE_TRANSLATION_HISTORY_ADMOB: " + item);
        translationHistoryNativeAd.m(item);
    }

    private final void loadNewTranslationNativeAd(com.google.firebase.remoteconfig.a_2 remoteConfig) {
        NativeAdItem item = createNativeAdItem(remoteConfig, "new_translation_native_admob_id", "new_translation_native_is_enabled", "new_translation_native_cta_btn_color", "new_translation_native_ad_type", "new_translation_native_ad_position");
        Log.d("Ads_", "_NATIVE_NEW_TRANSLATION_ADMOB: " + item);
        newTranslationNativeAd.m(item);
    }

    /**
     * The key prefix is "on_boarding_full_screen", not the method name. The result goes to
     * onBoardingNativeAd.
     */
    private final void loadOnBoardingNativeAd(com.google.firebase.remoteconfig.a_2 remoteConfig) {
        NativeAdItem item = createNativeAdItem(remoteConfig, "on_boarding_full_screen_native_admob_id", "on_boarding_full_screen_native_is_enabled", "on_boarding_full_screen_native_cta_btn_color", "on_boarding_full_screen_native_ad_type", "on_boarding_full_screen_native_ad_position");
        Log.d("Ads_", "_NATIVE_ON_BOARDING_ADMOB: " + item);
        onBoardingNativeAd.m(item);
    }

    private final void loadDorbeNoNativeAd(com.google.firebase.remoteconfig.a_2 remoteConfig) {
        NativeAdItem item = createNativeAdItem(remoteConfig, "phrase_book_native_admob_id", "phrase_book_native_is_enabled", "phrase_book_native_cta_btn_color", "phrase_book_native_ad_type", "phrase_book_native_ad_position");
        Log.d("Ads_", "_NATIVE_PHRASE_BOOK_ADMOB: " + item);
        dorbeNoNativeAd.m(item);
    }

    /**
     * The key prefix is "phrase_support_language", which is longer than the method name.
     */
    private final void loadPhraseSupportNativeAd(com.google.firebase.remoteconfig.a_2 remoteConfig) {
        NativeAdItem item = createNativeAdItem(remoteConfig, "phrase_support_language_native_admob_id", "phrase_support_language_native_is_enabled", "phrase_support_language_native_cta_btn_color", "phrase_support_language_native_ad_type", "phrase_support_language_native_ad_position");
        Log.d("Ads_", "_NATIVE_PHRASE_SUPPORT_LANGUAGE_ADMOB: " + item);
        phraseSupportLanguageNativeAd.m(item);
    }

    private final void loadTranslatorHomeNativeAd(com.google.firebase.remoteconfig.a_2 remoteConfig) {
        NativeAdItem item = createNativeAdItem(remoteConfig, "translator_home_native_admob_id", "translator_home_native_is_enabled", "translator_home_native_cta_btn_color", "translator_home_native_ad_type", "translator_home_native_ad_position");
        Log.d("Ads_", "_NATIVE_TRANSLATOR_HOME_ADMOB: " + item);
        translatorHomeNativeAd.m(item);
    }

    /**
     * These getters return the holder object itself, which stays the same across fetches.
     * Observers attached to it receive each new item a loader posts.
     */
    public final D_2 getLanguageNativeAd() {
        return languageNativeAd;
    }


    public final D_2 getNewTranslationNativeAd() {
        return newTranslationNativeAd;
    }


    public final D_2 getOnboarding1NativeAd() {
        return onboarding1NativeAd;
    }


    public final D_2 getPdfScreenNativeAd() {
        return pdfScreenNativeAd;
    }


    public final D_2 getDorbeNoNativeAd() {
        return dorbeNoNativeAd;
    }


    public final D_2 getPhraseSupportLanguageNativeAd() {
        return phraseSupportLanguageNativeAd;
    }


    public final D_2 getSettingsNativeAd() {
        return settingsNativeAd;
    }


    public final D_2 getTranslationHistoryNativeAd() {
        return translationHistoryNativeAd;
    }


    public final D_2 getTranslatorCameraNativeAd() {
        return translatorCameraNativeAd;
    }


    public final D_2 getTranslatorFavoritesNativeAd() {
        return translatorFavoritesNativeAd;
    }


    public final D_2 getTranslatorHomeNativeAd() {
        return translatorHomeNativeAd;
    }


    public final D_2 getTranslatorSectionNativeAd() {
        return translatorSectionNativeAd;
    }


    public final D_2 getWordGameNativeAd() {
        return wordGameNativeAd;
    }

    /**
     * Interstitial getters read the field at call time. Code that wants the latest fetched values
     * must call the getter again rather than keep the returned object.
     */
    public final AdItemInterstitial getAiChatInterstitial() {
        return aiChatInterstitial;
    }

    public final AdItemInterstitial getNewTranslationBackInterstitial() {
        return newTranslationBackInterstitial;
    }

    public final AdItemInterstitial getAiChatRewardedAd() {
        return aiChatRewardedAd;
    }


    public final AdItemInterstitial getPdfBackInterstitial() {
        return pdfBackInterstitial;
    }


    public final AdItemInterstitial getPdfTranslateInterstitial() {
        return pdfTranslateInterstitial;
    }


    public final D_2 getConversationBannerAd() {
        return conversationBanner;
    }


    public final AdItemInterstitial getDorbeNoBackInterstitial() {
        return dorbeNoBackInterstitial;
    }


    public final D_2 getDictionaryBanner() {
        return dictionaryBanner;
    }


    /**
     * This returns 0 before any fetch and the narrowed int value afterwards.
     */
    public final int getGapDorbeNo() {
        return gapDorbeNo;
    }


    public final D_2 getLanguageBanner() {
        return languageBanner;
    }


    public final AdItemInterstitial getDorbeNoItemInterstitial() {
        return dorbeNoItemInterstitial;
    }


    public final D_2 getPhraseSearchBanner() {
        return phraseSearchBanner;
    }


    public final AdItemInterstitial getPhraseSectionBackInterstitial() {
        return phraseSectionBackInterstitial;
    }


    public final D_2 getSettingsBanner() {
        return settingsBanner;
    }


    public final D_2 getTalkingTranslatorBanner() {
        return talkingTranslatorBanner;
    }


    public final AdItemInterstitial getSettingsBackInterstitial() {
        return settingsBackInterstitial;
    }


    public final D_2 getTranslationCameraBanner() {
        return translationCameraBanner;
    }


    public final AdItemInterstitial getSettingsInterstitial() {
        return settingsInterstitial;
    }


    public final D_2 getTranslatorHomeBanner() {
        return translatorHomeBanner;
    }


    public final boolean isShowBillingAfterOnboarding() {
        return showBillingAfterOnboarding;
    }


    public final AdItemInterstitial getCameraBackInterstitial() {
        return cameraBackInterstitial;
    }


    public final boolean isShowBillingAfterSplash() {
        return showBillingAfterSplash;
    }


    public final AdItemInterstitial getCameraHomeInterstitial() {
        return cameraHomeInterstitial;
    }


    /**
     * This keeps the full long read from remote config, with no narrowing, unlike coins and gap.
     */
    public final long getBillingVariant() {
        return billingVariant;
    }


    public final AdItemInterstitial getCameraTranslationBackInterstitial() {
        return cameraTranslationBackInterstitial;
    }


    public final boolean isCheckOpenFirstLanguage() {
        return isCheckOpenFirstLanguage;
    }


    public final AdItemInterstitial getConversationBackInterstitial() {
        return conversationBackInterstitial;
    }


    public final boolean isCheckOpenOnboard() {
        return isCheckOpenOnboard;
    }


    /**
     * This returns 2 before any fetch and the int-narrowed remote value afterwards.
     */
    public final int getDefaultCoins() {
        return defaultCoins;
    }


    /**
     * The splash interstitial is the only one exposed as an observable holder. Code that needs it
     * must observe this holder rather than call a plain getter.
     */
    public final D_2 getSplashInterstitial() {
        return splashInterstitial;
    }


    public final void fetchRemoteConfig(Context application, TinyDB tinyDB, G6.a_2 onSuccess, G6.l_2 onFailure) {
        t_2.g(application, "application");
        t_2.g(tinyDB, "tinyDB");
        t_2.g(onSuccess, "onSuccess");
        t_2.g(onFailure, "onFailure");
        // When there is no network connection or a fetch is already running, this method returns
        // without doing anything, and neither onSuccess nor onFailure is ever called. Callers must
        // not wait on a callback that may never come.
        if (NetworkUtils.INSTANCE.hasNetworkConnection(application) && !isFetching) {
            // isFetching is set before the fetch task is created, so a second call made while this
            // one is still pending fails the check above and is skipped. It is cleared again only
            // in the exception branch of handleFetch and in handleFetchFailure.
            isFetching = true;
            com.google.firebase.remoteconfig.a_2 remoteConfig = com.google.firebase.remoteconfig.a_2.m();
            o_2 configSettings = new o_2.b_2().e(3L).c();
            remoteConfig.y(configSettings);
            remoteConfig.A(XmlResources.remoteConfigDefaults);
            remoteConfig.i();
            l_2 fetchTask = remoteConfig.h();
            // The handleFetch path receives the same remoteConfig, tinyDB and callbacks that this
            // call was given. Results are therefore always applied to the single INSTANCE,
            // whichever caller started the fetch.
            G6.l_2 fetchHandler = void_ -> handleFetch(remoteConfig, tinyDB, onSuccess, onFailure, (Void) void_);
            fetchTask.f(val -> notifyListener(fetchHandler, val));
            // handleFetchFailure only logs and clears isFetching. The onFailure passed in here is
            // reached only through the exception branch of handleFetch.
            remoteConfig.h().d(e -> handleFetchFailure(e));
        }
    }


    public final AdItemInterstitial getDictionaryBackInterstitial() {
        return dictionaryBackInterstitial;
    }


    public final AdItemInterstitial getTalkingBackInterstitial() {
        return talkingBackInterstitial;
    }


    public final AdItemInterstitial getDocumentTranslatorBackInterstitial() {
        return documentTranslatorBackInterstitial;
    }


    public final AdItemInterstitial getTalkingHomeInterstitial() {
        return talkingHomeInterstitial;
    }


    public final AdItemInterstitial getFavoriteBackInterstitial() {
        return favoriteBackInterstitial;
    }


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
     * This returns 2 until loadBillingFlags has run, and the long remote value afterwards.
     */
    public final long getFeatureToPremiumCounter() {
        return featureToPremiumCounter;
    }


    /**
     * This returns 60 until loadBillingFlags has run. The stored value is the whole number from
     * remote config, with no range check.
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
     * Unlike the other holder getters, this returns the field with its declared F_2 type rather
     * than D_2.
     */
    public final F_2 getLanguagesLiveData() {
        return languagesLiveData;
    }


    /**
     * The same app-open values are also written to TinyDB by saveAppOpenAd, so this holder and
     * those preference keys carry the same data after a fetch.
     */
    public final D_2 getAppOpenAd() {
        return appOpenAd;
    }


    public final D_2 getCameraTranslationNativeAd() {
        return cameraTranslationNativeAd;
    }


    public final D_2 getConversationNativeAd() {
        return conversationNativeAd;
    }


    public final D_2 getDictionaryNativeAd() {
        return dictionaryNativeAd;
    }

    @Override
    public P8.a_2 x() {
        return Q8.a_2.a_3.a(this);
    }


    public final D_2 getDocumentTranslatorNativeAd() {
        return documentTranslatorNativeAd;
    }


    public final D_2 getDocumentUploadNativeAd() {
        return documentUploadNativeAd;
    }


    public final D_2 getExtendedTextNativeAd() {
        return extendedTextNativeAd;
    }
}
