/*
 * Guards a TextViewEmojiDelegate behind EmojiCompatState.isSupported(): without support, filters
 * and transformation methods pass through unchanged and setEnabled is ignored. setEnabledFlag
 * still records the flag in that case by writing helper.enabled directly, so isEnabled, which
 * always reads that field, reports the last value set either way.
 */
package unnamed;

import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.widget.TextView;

public final class EmojiSkippingHelper extends EmojiFilterDelegate {
    public final TextViewEmojiDelegate helper;

    public EmojiSkippingHelper(TextView textView) {
        helper = new TextViewEmojiDelegate(textView);
    }

    @Override
    public final InputFilter[] getFilters(InputFilter[] filters) {
        return !EmojiCompatState.isSupported() ? filters : helper.getFilters(filters);
    }

    @Override
    public final boolean isEnabled() {
        return helper.enabled;
    }

    @Override
    public final void setEnabled(boolean enabled) {
        if (EmojiCompatState.isSupported()) {
            helper.setEnabled(enabled);
        }
    }

    @Override
    public final void setEnabledFlag(boolean enabled) {
        if (!EmojiCompatState.isSupported()) {
            helper.enabled = enabled;
        } else {
            helper.setEnabledFlag(enabled);
        }
    }

    @Override
    public final TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod) {
        return !EmojiCompatState.isSupported() ? transformationMethod : helper.wrapTransformationMethod(transformationMethod);
    }
}
