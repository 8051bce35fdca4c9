package unnamed;

import android.content.Context;

/* Stand-in for emoji2's font request loader (renamed): fetches the emoji font and reports the
 * loaded metadata to its callback. */
public abstract class FontLoader {
    public final Object lock = new Object();
    public LoaderCallback callback;
    public Context context;

    public abstract EmojiLoadingExecutor fetchFont();

    public void cleanUp() {
        synchronized (lock) {
            callback = null;
        }
    }
}
