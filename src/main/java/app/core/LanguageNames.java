/*
 * Maps language codes to string resources that hold each language's display name, so the shown
 * name follows the app's current locale. The table is built once when the class loads.
 * getLocalizedLanguageName looks a code up in it and falls back to the code itself when the table
 * has no entry.
 */
package app.core;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import app.resources.StringResources;

import android.content.Context;

import java.util.Map;

public final class LanguageNames {
    /**
     * Stateless singleton; the instance exists only to hold the lookup method.
     */
    public static final LanguageNames INSTANCE = new LanguageNames();
    /**
     * Keys are exact, case-sensitive codes. Most have two letters, but some have three letters or
     * a region suffix, such as zh-CN and zh-TW, and callers must pass them in that exact form.
     */
    private static final Map<String, Integer> languageNameResIds;

    static {
        Map<String, Integer> mapOf;
        // MapsKt.mapOf with several pairs keeps the order written here, starting with en and ur
        // before the rest. If a code were listed twice, the later pair would replace the earlier
        // one. Only resource ids are stored, not strings, so no Context is needed at class load
        // and each lookup reads the text for the locale active at that moment.
        mapOf = MapsKt.mapOf(TuplesKt.to("en", Integer.valueOf(StringResources.language_en)), TuplesKt.to("ur", Integer.valueOf(StringResources.language_ur)), TuplesKt.to("af", Integer.valueOf(StringResources.language_af)), TuplesKt.to("al", Integer.valueOf(StringResources.language_al)), TuplesKt.to("am", Integer.valueOf(StringResources.language_am)), TuplesKt.to("ar", Integer.valueOf(StringResources.language_ar)), TuplesKt.to("hy", Integer.valueOf(StringResources.language_hy)), TuplesKt.to("az", Integer.valueOf(StringResources.language_az)), TuplesKt.to("eu", Integer.valueOf(StringResources.language_eu)), TuplesKt.to("ru", Integer.valueOf(StringResources.language_ru)), TuplesKt.to("bn", Integer.valueOf(StringResources.language_bn)), TuplesKt.to("bg", Integer.valueOf(StringResources.language_bg)), TuplesKt.to("ca", Integer.valueOf(StringResources.language_ca)), TuplesKt.to("ceb", Integer.valueOf(StringResources.language_ceb)), TuplesKt.to("zh-CN", Integer.valueOf(StringResources.language_zh_cn)), TuplesKt.to("zh-TW", Integer.valueOf(StringResources.language_zh_tw)), TuplesKt.to("fr", Integer.valueOf(StringResources.language_fr)), TuplesKt.to("hr", Integer.valueOf(StringResources.language_hr)), TuplesKt.to("cs", Integer.valueOf(StringResources.language_cs)), TuplesKt.to("da", Integer.valueOf(StringResources.language_da)), TuplesKt.to("nl", Integer.valueOf(StringResources.language_nl)), TuplesKt.to("eo", Integer.valueOf(StringResources.language_eo)), TuplesKt.to("et", Integer.valueOf(StringResources.language_et)), TuplesKt.to("fi", Integer.valueOf(StringResources.language_fi)), TuplesKt.to("fy", Integer.valueOf(StringResources.language_fy)), TuplesKt.to("gl", Integer.valueOf(StringResources.language_gl)), TuplesKt.to("ka", Integer.valueOf(StringResources.language_ka)), TuplesKt.to("de", Integer.valueOf(StringResources.language_de)), TuplesKt.to("el", Integer.valueOf(StringResources.language_el)), TuplesKt.to("gu", Integer.valueOf(StringResources.language_gu)), TuplesKt.to("ht", Integer.valueOf(StringResources.language_ht)), TuplesKt.to("ha", Integer.valueOf(StringResources.language_ha)), TuplesKt.to("haw", Integer.valueOf(StringResources.language_haw)), TuplesKt.to("he", Integer.valueOf(StringResources.language_he)), TuplesKt.to("hi", Integer.valueOf(StringResources.language_hi)), TuplesKt.to("hmn", Integer.valueOf(StringResources.language_hmn)), TuplesKt.to("hu", Integer.valueOf(StringResources.language_hu)), TuplesKt.to("is", Integer.valueOf(StringResources.language_is)), TuplesKt.to("id", Integer.valueOf(StringResources.language_id)), TuplesKt.to("it", Integer.valueOf(StringResources.language_it)), TuplesKt.to("ja", Integer.valueOf(StringResources.language_ja)), TuplesKt.to("jv", Integer.valueOf(StringResources.language_jv)), TuplesKt.to("kn", Integer.valueOf(StringResources.language_kn)), TuplesKt.to("km", Integer.valueOf(StringResources.language_km)), TuplesKt.to("ko", Integer.valueOf(StringResources.language_ko)), TuplesKt.to("ku", Integer.valueOf(StringResources.language_ku)), TuplesKt.to("ky", Integer.valueOf(StringResources.language_ky)), TuplesKt.to("lo", Integer.valueOf(StringResources.language_lo)), TuplesKt.to("lv", Integer.valueOf(StringResources.language_lv)), TuplesKt.to("lt", Integer.valueOf(StringResources.language_lt)), TuplesKt.to("mk", Integer.valueOf(StringResources.language_mk)), TuplesKt.to("mg", Integer.valueOf(StringResources.language_mg)), TuplesKt.to("ms", Integer.valueOf(StringResources.language_ms)), TuplesKt.to("ml", Integer.valueOf(StringResources.language_ml)), TuplesKt.to("mt", Integer.valueOf(StringResources.language_mt)), TuplesKt.to("mi", Integer.valueOf(StringResources.language_mi)), TuplesKt.to("mr", Integer.valueOf(StringResources.language_mr)), TuplesKt.to("mn", Integer.valueOf(StringResources.language_mn)), TuplesKt.to("my", Integer.valueOf(StringResources.language_my)), TuplesKt.to("ne", Integer.valueOf(StringResources.language_ne)), TuplesKt.to("nb", Integer.valueOf(StringResources.language_nb)), TuplesKt.to("ps", Integer.valueOf(StringResources.language_ps)), TuplesKt.to("fa", Integer.valueOf(StringResources.language_fa)), TuplesKt.to("pl", Integer.valueOf(StringResources.language_pl)), TuplesKt.to("pt", Integer.valueOf(StringResources.language_pt)), TuplesKt.to("pa", Integer.valueOf(StringResources.language_pa)), TuplesKt.to("ro", Integer.valueOf(StringResources.language_ro)), TuplesKt.to("sm", Integer.valueOf(StringResources.language_sm)), TuplesKt.to("gd", Integer.valueOf(StringResources.language_gd)), TuplesKt.to("sr", Integer.valueOf(StringResources.language_sr)), TuplesKt.to("cst", Integer.valueOf(StringResources.language_cst)), TuplesKt.to("sn", Integer.valueOf(StringResources.language_sn)), TuplesKt.to("sd", Integer.valueOf(StringResources.language_sd)), TuplesKt.to("si", Integer.valueOf(StringResources.language_si)), TuplesKt.to("sk", Integer.valueOf(StringResources.language_sk)), TuplesKt.to("sl", Integer.valueOf(StringResources.language_sl)), TuplesKt.to("so", Integer.valueOf(StringResources.language_so)), TuplesKt.to("es", Integer.valueOf(StringResources.language_es)), TuplesKt.to("su", Integer.valueOf(StringResources.language_su)), TuplesKt.to("sw", Integer.valueOf(StringResources.language_sw)), TuplesKt.to("sv", Integer.valueOf(StringResources.language_sv)), TuplesKt.to("tl", Integer.valueOf(StringResources.language_tl)), TuplesKt.to("tg", Integer.valueOf(StringResources.language_tg)), TuplesKt.to("ta", Integer.valueOf(StringResources.language_ta)), TuplesKt.to("te", Integer.valueOf(StringResources.language_te)), TuplesKt.to("th", Integer.valueOf(StringResources.language_th)), TuplesKt.to("tr", Integer.valueOf(StringResources.language_tr)), TuplesKt.to("uk", Integer.valueOf(StringResources.language_uk)), TuplesKt.to("uz", Integer.valueOf(StringResources.language_uz)), TuplesKt.to("vi", Integer.valueOf(StringResources.language_vi)), TuplesKt.to("cy", Integer.valueOf(StringResources.language_cy)), TuplesKt.to("xh", Integer.valueOf(StringResources.language_xh)));
        // The field is final, so this table is the only one the class ever uses.
        languageNameResIds = mapOf;
    }

    private LanguageNames() {
    }

    /**
     * Returns a display name for code and never null: the resource text when code is in the table,
     * otherwise code unchanged.
     */
    public final String getLocalizedLanguageName(Context context, String code) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(code, "code");
        // Example: "de" finds the id StringResources.language_de, while "DE" or "zh-cn" finds
        // nothing because matching is exact.
        Integer num = languageNameResIds.get(code);
        // context.getString resolves the id against the resources of the given context, so a
        // context with a different locale configuration yields a different name for the same code.
        String string = num != null ? context.getString(num.intValue()) : null;
        // Reached only when the code has no entry, since getString returns text for an id from the
        // table. Example: "xx" comes back as "xx".
        if (string == null) {
            string = code;
        }
        return string;
    }
}
