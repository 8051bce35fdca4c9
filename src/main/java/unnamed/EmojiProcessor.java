/*
 * Holds a delegate by role: for a TextView, its EmojiTextProcessor; kind 10 keeps the completer
 * that a propagated future's result goes to.
 */
package unnamed;

import android.widget.TextView;

public final class EmojiProcessor {
    public final Object delegate;
    public final byte kind;

    public EmojiProcessor(TextView view) {
        this.delegate = new EmojiTextProcessor(view);
        this.kind = 0;
    }

    public EmojiProcessor(Object delegate, byte kind) {
        this.delegate = delegate;
        this.kind = kind;
    }
}
