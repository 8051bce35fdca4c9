/*
 * Wraps a TextView in an EmojiProcessor and forwards filter and enable calls to that processor's
 * delegate, which every method casts to EmojiTextProcessor. loadAttributes reads one boolean style
 * attribute, defaulting to true, and passes it to setEmojiEnabled.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.TextView;

public final class TextViewEmojiHelper {

    public final EmojiProcessor helper;
    public final TextView textView;

    public TextViewEmojiHelper(TextView view) {
        this.textView = view;
        EmojiProcessor processor = new EmojiProcessor(this.textView);
        this.helper = processor;
    }

    public final InputFilter[] filter(InputFilter[] filters) {
        // Throws ClassCastException if the delegate is not an EmojiTextProcessor; setEnabled and
        // setEmojiEnabled make the same cast.
        EmojiTextProcessor delegate = (EmojiTextProcessor) this.helper.delegate;
        return delegate.filter(filters);
    }

    public final void loadAttributes(AttributeSet attrs, int defStyleAttr) {
        TextView view = this.textView;
        Context context = view.getContext();
        boolean defaultValue = true;
        TypedArray array = context.obtainStyledAttributes(attrs, StyleableIds.textViewAttrs, defStyleAttr, 0);
        boolean enabled;
        try {
            // When index 14 is absent from the attributes, enabled stays true, so emoji handling
            // is on by default.
            enabled = array.hasValue(14);
            if (enabled) {
                enabled = array.getBoolean(14, defaultValue);
            } else {
                enabled = defaultValue;
            }
        } finally {
            // Recycled in finally so the TypedArray is released even if reading throws; the value
            // is applied only after that.
            array.recycle();
        }

        this.setEmojiEnabled(enabled);
    }

    public final void setEnabled(boolean enabled) {
        EmojiTextProcessor delegate = (EmojiTextProcessor) this.helper.delegate;
        delegate.setEnabled(enabled);
    }

    public final void setEmojiEnabled(boolean enabled) {
        EmojiTextProcessor delegate = (EmojiTextProcessor) this.helper.delegate;
        delegate.setEmojiEnabled(enabled);
    }
}
