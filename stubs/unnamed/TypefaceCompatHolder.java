/*
 * Uses fonts[0] alone, ignoring style; AndroidX matches style over every font.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.os.ParcelFileDescriptor;

/* Stand-in for AndroidX TypefaceCompat's implementation (renamed): a typeface from a font file. */
public final class TypefaceCompatHolder {
    public static final TypefaceCompatHolder impl = new TypefaceCompatHolder();

    public Typeface createFromFontInfo(Context context, EmojiLoadingExecutor[] fonts, int style) {
        if (fonts.length == 0) {
            return null;
        }
        try (ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(fonts[0].uri, "r", null)) {
            return pfd == null ? null : new Typeface.Builder(pfd.getFileDescriptor()).build();
        } catch (java.io.IOException e) {
            return null;
        }
    }
}
