/*
 * Maps the checked radio button to a language tag and passes it to LocaleManager. Unrecognized ids
 * fall back to "system". Choosing the language already active does not call setLanguage.
 */
package unnamed;

import android.widget.RadioGroup;

import com.example.hxhapp.R;

public final class LanguageRadioListener implements RadioGroup.OnCheckedChangeListener {

    @Override
    public final void onCheckedChanged(final RadioGroup group, final int checkedId) {
        final String lang = checkedId == R.id.language_zh_cn_radio_button ? "zh-CN" : (checkedId == R.id.language_zh_tw_radio_button ? "zh-TW" : (checkedId == R.id.language_en_radio_button ? "en" : "system"));
        if (lang.equals(LocaleManager.getLanguage())) {
            return;
        }
        LocaleManager.setLanguage(lang);
    }

    public LanguageRadioListener() {
    }
}
