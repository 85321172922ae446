/*
 * Builds the language lists a picker can show. getLanguageModels keeps only the caller's codes
 * found in a fixed table of 23 codes, turns each into a LanguageModel with a label and an int flag
 * id, and marks as selected the code stored under "languageCode" in TinyDB. getCountryNameModels
 * returns a fixed, ordered list of 102 CountryNamesModel entries with ids 1 to 102, none of them
 * selected. The two methods share no state, and each call builds new lists.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import com.example.inovativetranslator.models.CountryNamesModel;
import com.example.inovativetranslator.models.LanguageModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.resources.FlagDrawables;
import kotlin.Triple;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

/**
 * Has no state besides INSTANCE, so callers can use the single shared instance from any place
 * without setup.
 */
public final class LanguageCatalog {
    public static final LanguageCatalog INSTANCE = new LanguageCatalog();

    /**
     * Being private, this constructor leaves INSTANCE as the only object of this class.
     */
    private LanguageCatalog() {
    }

    /**
     * The result keeps the order of countryCodes, not the order of the table, and silently drops
     * codes not in the table. For an empty countryCodes the loop never runs, so neither
     * countryCodes.get(0) nor TinyDB is touched and an empty list comes back. Example: for ["fr",
     * "xx", "en"], where getString yields "fr", the result has two models: "French (français)"
     * selected and "English (En)" not selected. "xx" adds nothing.
     */
    public final ArrayList<LanguageModel> getLanguageModels(TinyDB tinyDb, List<String> countryCodes) {
        // A null argument throws here, before the table is built or TinyDB is read.
        Intrinsics.checkNotNullParameter(tinyDb, "tinyDb");
        Intrinsics.checkNotNullParameter(countryCodes, "countryCodes");
        // Each value is a Triple of plain name, display label and flag id. The map is rebuilt on
        // every call. Keys are matched by exact string equality, so "zh" here does not match the
        // "zh-CN" or "zh-TW" codes that getCountryNameModels uses, and case matters ("EN" finds
        // nothing).
        Map languagesMap = MapsKt.mapOf(TuplesKt.to("en", new Triple("English", "English (En)", FlagDrawables.english)), TuplesKt.to("af", new Triple("Afrikaans", "Afrikaans (Afrikaans)", FlagDrawables.southAfrica)), TuplesKt.to("ar", new Triple("Arabic", "Arabic (عربى)", FlagDrawables.arabic)), TuplesKt.to("bn", new Triple("Bengali", "Bengali (বাংলা)", FlagDrawables.bengali)), TuplesKt.to("cs", new Triple("Czech", "Czech (češki)", FlagDrawables.czech)), TuplesKt.to("zh", new Triple("Chinese", "Chinese (中文)", FlagDrawables.chinese)), TuplesKt.to("da", new Triple("Danish", "Danish (Danish)", FlagDrawables.danish)), TuplesKt.to("nl", new Triple("Dutch", "Dutch (Nederlands)", FlagDrawables.dutch)), TuplesKt.to("fr", new Triple("French", "French (français)", FlagDrawables.french)), TuplesKt.to("de", new Triple("German", "German (Deutsch)", FlagDrawables.german)), TuplesKt.to("hi", new Triple("Hindi", "Hindi (हिंदी)", FlagDrawables.india)), TuplesKt.to("id", new Triple("Indonesian", "Indonesian (Indonesian)", FlagDrawables.indonesian)), TuplesKt.to("it", new Triple("Italian", "Italian (Italiano)", FlagDrawables.italian)), TuplesKt.to("ja", new Triple("Japanese", "Japanese (日本人)", FlagDrawables.japanese)), TuplesKt.to("ko", new Triple("Korean", "Korean (한국어)", FlagDrawables.korean)), TuplesKt.to("ms", new Triple("Malay", "Malay (Melayu)", FlagDrawables.malay)), TuplesKt.to("ur", new Triple("Urdu", "Urdu (اردو)", FlagDrawables.urdu)), TuplesKt.to("es", new Triple("Spanish", "Spanish (Español)", FlagDrawables.spanish)), TuplesKt.to("th", new Triple("Thai", "Thai (ภาษาไทย)", FlagDrawables.thai)), TuplesKt.to("fa", new Triple("Persian", "Persian (\u0641\u0627\u0631\u0633\u06cc)", FlagDrawables.persian)), TuplesKt.to("vi", new Triple("Vietnamese", "Vietnamese (Tiếng Việt)", FlagDrawables.vietnamese)), TuplesKt.to("tr", new Triple("Turkish", "Turkish (Türkçe)", FlagDrawables.turkish)), TuplesKt.to("pt", new Triple("Portuguese", "Portuguese (Português)", FlagDrawables.portuguese)));
        // A raw ArrayList is returned as ArrayList<LanguageModel>. Only LanguageModel objects are
        // added to it, so the unchecked conversion holds.
        ArrayList models = new ArrayList();
        // Each requested code is looked up on its own, so the work grows with the length of
        // countryCodes and not with the size of the table.
        for (String code : countryCodes) {
            // get returns null for any code missing from the table, and the check below skips that
            // code.
            Triple entry = (Triple) languagesMap.get(code);
            if (entry != null) {
                // This copy of the loop variable is what goes into the model as its code and into
                // the selection check.
                String str = code;
                // falls back to the first code when no language is saved
                String selectedCode = tinyDb.getString("languageCode", (String) countryCodes.get(0));
                // A guard for getString returning null. It makes the comparison below use the
                // first requested code, so with no stored value the first code, if it is in the
                // table, becomes the selected one.
                if (selectedCode == null) {
                    selectedCode = (String) countryCodes.get(0);
                }
                // Only the code equal to selectedCode is marked selected. A requested code listed
                // twice yields two models, and both can be selected. The value from getThird() is cast to
                // Number, so every catalog entry must hold a number there or this line throws
                // ClassCastException.
                models.add(new LanguageModel((String) entry.getSecond(), str, ((Number) entry.getThird()).intValue(), Intrinsics.areEqual(selectedCode, str)));
            }
        }
        // Any mix of selected flags is possible: none when the stored code is not among the
        // matched codes, one normally, several when that code repeats.
        return models;
    }

    /**
     * Entries are added in alphabetical order of English name. The one at list index i has id i +
     * 1, for example index 0 holds id 1 with code "en" and index 101 holds id 102 with code "zu".
     * Every entry starts with selected set to false, so a caller must set the selection itself.
     * Several languages reuse one flag, for example FlagDrawables.spanish for "eu", "ca", "gl" and
     * "es".
     */
    public final ArrayList<CountryNamesModel> getCountryNameModels() {
        // A new list on each call, so a caller that changes or reorders it affects no other
        // caller.
        ArrayList<CountryNamesModel> arrayList = new ArrayList<>();
        // The label and code here match the "en" entry of the table in getLanguageModels, which
        // lets the two lists show the same text for that language.
        arrayList.add(new CountryNamesModel(1, "English (En)", "en", FlagDrawables.english, false));
        arrayList.add(new CountryNamesModel(2, "Afrikaans (Afrikaans)", "af", FlagDrawables.southAfrica, false));
        arrayList.add(new CountryNamesModel(3, "Albanian (shqiptar)", "sq", FlagDrawables.albanian, false));
        arrayList.add(new CountryNamesModel(4, "Amharic (አማርኛ)", "am", FlagDrawables.amharic, false));
        arrayList.add(new CountryNamesModel(5, "Arabic (عربى)", "ar", FlagDrawables.arabic, false));
        arrayList.add(new CountryNamesModel(6, "Armenian (հայերեն)", "hy", FlagDrawables.armenian, false));
        arrayList.add(new CountryNamesModel(7, "Azerbaijani (Azərbaycan)", "az", FlagDrawables.azerbaijani, false));
        // Basque is shown with the Spanish flag, as are Catalan and Galician further down.
        arrayList.add(new CountryNamesModel(8, "Basque (Euskara)", "eu", FlagDrawables.spanish, false));
        arrayList.add(new CountryNamesModel(9, "Belarusian (\u0431\u0435\u043b\u0430\u0440\u0443\u0441\u043a\u0456)", "be", FlagDrawables.belarusian, false));
        arrayList.add(new CountryNamesModel(10, "Bengali (বাংলা)", "bn", FlagDrawables.bengali, false));
        arrayList.add(new CountryNamesModel(11, "Bosnian (Bosanski)", "bs", FlagDrawables.bosnian, false));
        arrayList.add(new CountryNamesModel(12, "Bulgarian (български)", "bg", FlagDrawables.bulgarian, false));
        arrayList.add(new CountryNamesModel(13, "Catalan (Català)", "ca", FlagDrawables.spanish, false));
        // Codes are not all two letters: "ceb", "haw" and "hmn" have three, and the Chinese
        // entries carry a region suffix.
        arrayList.add(new CountryNamesModel(14, "Cebuano (Cebuano)", "ceb", FlagDrawables.filipino, false));
        // The two Chinese entries are told apart only by code and label; both use the same flag.
        arrayList.add(new CountryNamesModel(15, "Chinese (中文)", "zh-CN", FlagDrawables.chinese, false));
        // "zh-TW" stays a separate entry with its own id, 16, next to "zh-CN" with id 15.
        arrayList.add(new CountryNamesModel(16, "Chinese(Traditional) (中國傳統的)", "zh-TW", FlagDrawables.chinese, false));
        arrayList.add(new CountryNamesModel(17, "Corsican (Corsu)", "co", FlagDrawables.french, false));
        arrayList.add(new CountryNamesModel(18, "Croatian (Croatian)", "hr", FlagDrawables.croatian, false));
        arrayList.add(new CountryNamesModel(19, "Czech (češki)", "cs", FlagDrawables.czech, false));
        arrayList.add(new CountryNamesModel(20, "Danish (Danish)", "da", FlagDrawables.danish, false));
        arrayList.add(new CountryNamesModel(21, "Dutch (Nederlands)", "nl", FlagDrawables.dutch, false));
        arrayList.add(new CountryNamesModel(22, "Esperanto (Esperanto)", "eo", FlagDrawables.esperanto, false));
        arrayList.add(new CountryNamesModel(23, "Estonian (Estonian)", "et", FlagDrawables.estonian, false));
        arrayList.add(new CountryNamesModel(24, "Finnish (Finnish)", "fi", FlagDrawables.finnish, false));
        arrayList.add(new CountryNamesModel(25, "French (français)", "fr", FlagDrawables.french, false));
        arrayList.add(new CountryNamesModel(26, "Frisian (Frisian)", "fy", FlagDrawables.dutch, false));
        arrayList.add(new CountryNamesModel(27, "Galician (Galician)", "gl", FlagDrawables.spanish, false));
        arrayList.add(new CountryNamesModel(28, "Georgian (ქართული)", "ka", FlagDrawables.georgian, false));
        arrayList.add(new CountryNamesModel(29, "German (Deutsch)", "de", FlagDrawables.german, false));
        arrayList.add(new CountryNamesModel(30, "Greek (Ελληνικά)", "el", FlagDrawables.greek, false));
        // Sindhi reuses the Urdu flag, so a flag alone does not identify a language in this list.
        arrayList.add(new CountryNamesModel(31, "Gujarati (\u0917\u0941\u091c\u0930\u093e\u0924\u0940)", "gu", FlagDrawables.india, false));
        arrayList.add(new CountryNamesModel(32, "Haitian (Ayisyen)", "ht", FlagDrawables.haitian, false));
        arrayList.add(new CountryNamesModel(33, "Hausa (Hausa)", "ha", FlagDrawables.nigerian, false));
        arrayList.add(new CountryNamesModel(34, "Hawaiian (\u014clelo Hawai\u02bbi)", "haw", FlagDrawables.maori, false));
        arrayList.add(new CountryNamesModel(35, "Hindi (हिंदी)", "hi", FlagDrawables.india, false));
        arrayList.add(new CountryNamesModel(36, "Hmong (Hmoob)", "hmn", FlagDrawables.chinese, false));
        arrayList.add(new CountryNamesModel(37, "Hungarian (Magyar)", "hu", FlagDrawables.hungarian, false));
        arrayList.add(new CountryNamesModel(38, "Icelandic (izlandi)", "is", FlagDrawables.icelandic, false));
        arrayList.add(new CountryNamesModel(39, "Igbo (Igbo)", "ig", FlagDrawables.nigerian, false));
        arrayList.add(new CountryNamesModel(40, "Indonesian (Indonesian)", "id", FlagDrawables.indonesian, false));
        arrayList.add(new CountryNamesModel(41, "Irish (Gaeilge)", "ga", FlagDrawables.irish, false));
        arrayList.add(new CountryNamesModel(42, "Italian (italiano)", "it", FlagDrawables.italian, false));
        arrayList.add(new CountryNamesModel(43, "Japanese (日本人)", "ja", FlagDrawables.japanese, false));
        // Javanese has the code "jw" and shares the Japanese flag, so code and flag do not follow
        // one scheme.
        arrayList.add(new CountryNamesModel(44, "Javanese (Jawa)", "jw", FlagDrawables.japanese, false));
        arrayList.add(new CountryNamesModel(45, "Kannada (Kannada)", "kn", FlagDrawables.india, false));
        arrayList.add(new CountryNamesModel(46, "Kazakh (Қазақша)", "kk", FlagDrawables.kazakh, false));
        arrayList.add(new CountryNamesModel(47, "Khmer (\u1797\u17b6\u179f\u17b6\u1781\u17d2\u1798\u17c2\u179a)", "km", FlagDrawables.khmer, false));
        arrayList.add(new CountryNamesModel(48, "Korean (한국어)", "ko", FlagDrawables.korean, false));
        // Kurdish shares the Persian flag with the "fa" entry at id 69.
        arrayList.add(new CountryNamesModel(49, "Kurdish (Kurdî)", "ku", FlagDrawables.persian, false));
        arrayList.add(new CountryNamesModel(50, "Kyrgyz (Кыргызча)", "ky", FlagDrawables.kyrgyz, false));
        arrayList.add(new CountryNamesModel(51, "Lao (ລາວ)", "lo", FlagDrawables.lao, false));
        arrayList.add(new CountryNamesModel(52, "Latin (Latin)", "la", FlagDrawables.italian, false));
        arrayList.add(new CountryNamesModel(53, "Latvian (Latviešu valoda)", "lv", FlagDrawables.latvian, false));
        arrayList.add(new CountryNamesModel(54, "Lithuanian (Lietuvių)", "lt", FlagDrawables.lithuanian, false));
        arrayList.add(new CountryNamesModel(55, "Luxembourgish (Liuksemburgiečių kalba)", "lb", FlagDrawables.luxembourgish, false));
        arrayList.add(new CountryNamesModel(56, "Macedonian (Македонски)", "mk", FlagDrawables.macedonian, false));
        arrayList.add(new CountryNamesModel(57, "Malagasy (Малгашки)", "mg", FlagDrawables.malagasy, false));
        arrayList.add(new CountryNamesModel(58, "Malay (Melayu)", "ms", FlagDrawables.malay, false));
        arrayList.add(new CountryNamesModel(59, "Malayalam (മലയാളം)", "ml", FlagDrawables.india, false));
        arrayList.add(new CountryNamesModel(60, "Maltese (Malti)", "mt", FlagDrawables.maltese, false));
        arrayList.add(new CountryNamesModel(61, "Maori (Maori)", "mi", FlagDrawables.maori, false));
        arrayList.add(new CountryNamesModel(62, "Marathi (Marathi)", "mr", FlagDrawables.india, false));
        arrayList.add(new CountryNamesModel(63, "Mongolian (Монгол хэл дээр)", "mn", FlagDrawables.mongolian, false));
        arrayList.add(new CountryNamesModel(64, "Myanmar (Myanmar)", "my", FlagDrawables.burmese, false));
        arrayList.add(new CountryNamesModel(65, "Nepali (नेपाली)", "ne", FlagDrawables.nepali, false));
        arrayList.add(new CountryNamesModel(66, "Norwegian (norsk)", "no", FlagDrawables.norwegian, false));
        arrayList.add(new CountryNamesModel(67, "Nyanja (Nyanja)", "ny", FlagDrawables.southAfrica, false));
        arrayList.add(new CountryNamesModel(68, "Pashto (پښتو)", "ps", FlagDrawables.pashto, false));
        // The label string is written with escapes, so it may differ from the label for "fa" in
        // getLanguageModels even where the two look alike.
        arrayList.add(new CountryNamesModel(69, "Persian (\u0641\u0627\u0631\u0633\u064a)", "fa", FlagDrawables.persian, false));
        arrayList.add(new CountryNamesModel(70, "Polish (Polskie)", "pl", FlagDrawables.polish, false));
        arrayList.add(new CountryNamesModel(71, "Portuguese (Português)", "pt", FlagDrawables.portuguese, false));
        arrayList.add(new CountryNamesModel(72, "Punjabi (ਪੰਜਾਬੀ)", "pa", FlagDrawables.india, false));
        arrayList.add(new CountryNamesModel(73, "Romanian (Română)", "ro", FlagDrawables.romanian, false));
        arrayList.add(new CountryNamesModel(74, "Russian (русский)", "ru", FlagDrawables.russian, false));
        arrayList.add(new CountryNamesModel(75, "Samoan (Samoa)", "sm", FlagDrawables.samoan, false));
        // The label says Scots while the code is "gd", so code and English name need not agree
        // here; lookups go by code.
        arrayList.add(new CountryNamesModel(76, "Scots (Scots)", "gd", FlagDrawables.scottish, false));
        arrayList.add(new CountryNamesModel(77, "Serbian (Српски)", "sr", FlagDrawables.serbian, false));
        arrayList.add(new CountryNamesModel(78, "Sesotho (Sesotho)", "st", FlagDrawables.sesotho, false));
        arrayList.add(new CountryNamesModel(79, "Shona (Shona)", "sn", FlagDrawables.shona, false));
        arrayList.add(new CountryNamesModel(80, "Sindhi (\u0633\u0646\u068c\u064a)", "sd", FlagDrawables.urdu, false));
        arrayList.add(new CountryNamesModel(81, "Sinhala (සිංහල)", "si", FlagDrawables.sinhala, false));
        arrayList.add(new CountryNamesModel(82, "Slovak (slovenský)", "sk", FlagDrawables.slovak, false));
        arrayList.add(new CountryNamesModel(83, "Slovenian (Slovenščina)", "sl", FlagDrawables.slovenian, false));
        arrayList.add(new CountryNamesModel(84, "Somali (Somali)", "so", FlagDrawables.somali, false));
        arrayList.add(new CountryNamesModel(85, "Spanish (Español)", "es", FlagDrawables.spanish, false));
        arrayList.add(new CountryNamesModel(86, "Sundanese (Sunda)", "su", FlagDrawables.indonesian, false));
        arrayList.add(new CountryNamesModel(87, "Swahili (Swahili)", "sw", FlagDrawables.swahili, false));
        arrayList.add(new CountryNamesModel(88, "Swedish (svenska)", "sv", FlagDrawables.swedish, false));
        arrayList.add(new CountryNamesModel(89, "Tagalog (Tagalog)", "tl", FlagDrawables.filipino, false));
        arrayList.add(new CountryNamesModel(90, "Tajik (Тоҷикӣ)", "tg", FlagDrawables.tajik, false));
        arrayList.add(new CountryNamesModel(91, "Tamil (தமிழ்)", "ta", FlagDrawables.india, false));
        arrayList.add(new CountryNamesModel(92, "Telugu (తెలుగు)", "te", FlagDrawables.india, false));
        arrayList.add(new CountryNamesModel(93, "Thai (ภาษาไทย)", "th", FlagDrawables.thai, false));
        // The label here is "Turkish (Türk)", while getLanguageModels uses "Turkish (Türkçe)" for
        // the same code, so the two lists can show different text for one language.
        arrayList.add(new CountryNamesModel(94, "Turkish (Türk)", "tr", FlagDrawables.turkish, false));
        arrayList.add(new CountryNamesModel(95, "Ukrainian (Українська)", "uk", FlagDrawables.ukrainian, false));
        arrayList.add(new CountryNamesModel(96, "Urdu (اردو)", "ur", FlagDrawables.urdu, false));
        arrayList.add(new CountryNamesModel(97, "Uzbek (O zbek)", "uz", FlagDrawables.uzbek, false));
        arrayList.add(new CountryNamesModel(98, "Vietnamese (Tiếng Việt)", "vi", FlagDrawables.vietnamese, false));
        arrayList.add(new CountryNamesModel(99, "Welsh (Welsh)", "cy", FlagDrawables.welsh, false));
        arrayList.add(new CountryNamesModel(100, "Xhosa (Xhosa)", "xh", FlagDrawables.southAfrica, false));
        arrayList.add(new CountryNamesModel(101, "Yoruba (Yoruba)", "yo", FlagDrawables.nigerian, false));
        // This is the last entry, so the highest id, 102, equals the size of the list. A new
        // language added at the end needs id 103 to keep id and index in step.
        arrayList.add(new CountryNamesModel(102, "Zulu (isiZulu)", "zu", FlagDrawables.southAfrica, false));
        // The list holds exactly the 102 entries above, in the order they were added.
        return arrayList;
    }
}
