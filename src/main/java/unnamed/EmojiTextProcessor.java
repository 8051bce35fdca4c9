/* Emoji support of a TextView, handing on to emoji2's EmojiTextViewHelper. */
package unnamed;

import android.text.InputFilter;
import android.widget.TextView;

import androidx.emoji2.viewsintegration.EmojiTextViewHelper;

/**
 * Emoji handling for one TextView, with each call passed straight to a single emoji2 helper.
 */
public final class EmojiTextProcessor {
    public final EmojiTextViewHelper helper;

    public EmojiTextProcessor(TextView view) {
        // The false argument tells the helper not to expect EmojiCompat to be initialized already.
        this.helper = new EmojiTextViewHelper(view, false);
    }

    /**
     * Returns the given filters together with whatever emoji filter the helper adds.
     */
    public InputFilter[] filter(InputFilter[] filters) {
        return helper.getFilters(filters);
    }

    public void setEnabled(boolean enabled) {
        helper.setEnabled(enabled);
    }

    /**
     * Has the same effect as setEnabled, because both call the helper's setEnabled.
     */
    public void setEmojiEnabled(boolean enabled) {
        helper.setEnabled(enabled);
    }
}
