/*
 * Stand-in for EmojiCompat's default font-provider lookup (renamed): the downloadable emoji font
 * config for this device, wrapped as l2 around its loader, or null when no provider is installed.
 * Hands on to androidx.emoji2's DefaultEmojiCompatConfig.
 */
package unnamed;

import android.content.Context;

import androidx.emoji2.text.DefaultEmojiCompatConfig;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;

public final class ena {
    private ena() {
    }

    public static l2 b(Context context) {
        FontRequestEmojiCompatConfig config = DefaultEmojiCompatConfig.create(context);
        return config == null ? null : new l2(config, new e93(config));
    }
}
