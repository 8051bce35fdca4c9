/* Stand-in for emoji2's init callback of its text watcher (renamed): once EmojiCompat has loaded, reprocesses the watched EditText. */
package unnamed;

import android.widget.EditText;
import androidx.emoji2.text.EmojiCompat;
import java.lang.ref.WeakReference;

public final class EmojiInitCallback extends EmojiCompat.InitCallback {
    public final WeakReference<EditText> editText;

    public EmojiInitCallback(EditText editText) {
        this.editText = new WeakReference<>(editText);
    }

    @Override
    public void onInitialized() {
        EmojiTextWatcher.reprocessText(editText.get(), EmojiCompat.LOAD_STATE_SUCCEEDED);
    }
}
