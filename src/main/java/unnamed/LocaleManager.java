/*
 * The app's display language ("zh-CN", "zh-TW", "en", or "system" to follow the device), kept as
 * the per-app locale through AppCompatDelegate.
 */
package unnamed;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

/**
 * Reads and writes the app's per-app locale list through AppCompatDelegate and maps the first
 * locale in that list to one of the app's language codes.
 */
public final class LocaleManager {
    private LocaleManager() {
    }

    public static String getLanguage() {
        LocaleListCompat locales = AppCompatDelegate.getApplicationLocales();
        // An empty list means no per-app locale is set, and the app reports that as "system".
        if (locales.isEmpty() || locales.get(0) == null) return "system";
        java.util.Locale locale = locales.get(0);
        String country = locale.getCountry();
        if ("zh".equals(locale.getLanguage())) {
            String script = locale.getScript();
            // A Traditional script or a TW, HK or MO region gives zh-TW, so zh-Hant-SG and zh-HK
            // both map there, while zh-SG maps to zh-CN.
            boolean traditional = "Hant".equals(script) || "TW".equals(country) || "HK".equals(country) || "MO".equals(country);
            return traditional ? "zh-TW" : "zh-CN";
        }
        // Other languages drop their region, so en-GB returns en.
        return locale.getLanguage();
    }

    public static String getCurrentLanguage() {
        return getLanguage();
    }

    public static String currentLanguage() {
        return getLanguage();
    }

    public static void setLanguage(String lang) {
        // The codes round-trip: "zh-TW" parses to language zh with country TW, which getLanguage
        // maps back to "zh-TW".
        AppCompatDelegate.setApplicationLocales("system".equals(lang)
                ? LocaleListCompat.getEmptyLocaleList()
                : LocaleListCompat.forLanguageTags(lang));
    }
}
