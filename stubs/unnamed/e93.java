/*
 * Stand-in for EmojiCompat's font-request metadata loader (renamed): c guards the loading executor
 * e; a(callback) initialises EmojiCompat with the font config on that executor and reports the
 * outcome to the callback. Hands on to androidx.emoji2.
 */
package unnamed;

import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;

import java.util.concurrent.Executor;

public final class e93 implements to2 {
    public final Object c = new Object();
    public Executor e;
    public final FontRequestEmojiCompatConfig config;

    public e93(FontRequestEmojiCompatConfig config) {
        this.config = config;
    }

    @Override
    public void a(final wo2 callback) {
        synchronized (c) {
            if (e != null) {
                config.setLoadingExecutor(e);
            }
        }
        config.registerInitCallback(new EmojiCompat.InitCallback() {
            @Override
            public void onInitialized() {
                callback.a();
            }

            @Override
            public void onFailed(Throwable throwable) {
                callback.b(throwable);
            }
        });
        EmojiCompat.init(config);
    }
}
