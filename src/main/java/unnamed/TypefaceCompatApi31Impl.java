/*
 * Turns a font request whose URI has the "systemfont" scheme into a platform Font by treating the
 * URI authority as a family name and taking that family's first font. When the request carries
 * variation settings, they are applied to a rebuilt copy; otherwise the first font is returned as
 * is. Every other outcome returns null to the caller.
 */
package unnamed;

import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.util.Objects;

public final class TypefaceCompatApi31Impl extends TypefaceCompatBase {
    @Override
    public final Font fetchFont(FontSource request) {
        String authority = null;
        Uri uri = request.uri;
        // Objects.equals keeps a URI without a scheme from throwing; any other scheme leaves
        // authority null.
        if (Objects.equals(uri.getScheme(), "systemfont")) {
            authority = uri.getAuthority();
        }
        if (authority != null) {
            Typeface typeface = Typeface.create(authority, Typeface.NORMAL);
            Typeface defaultTypeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);
            // Unknown family names resolve to the default typeface; treat that as not found.
            if (typeface == null || typeface.equals(defaultTypeface)) {
                typeface = null;
            }
            if (typeface != null) {
                Font firstFontInFamily = FontUtils.getFirstFont(typeface);
                if (firstFontInFamily != null) {
                    String style = request.variationSettings;
                    if (TextUtils.isEmpty(style)) {
                        return firstFontInFamily;
                    }
                    try {
                        return new Font.Builder(firstFontInFamily).setFontVariationSettings(style).build();
                    } catch (IOException e) {
                        Log.e("TypefaceCompatApi31Impl", "Failed to clone Font instance. Fall back to provider font.");
                    }
                }
            }
        }
        return null;
    }
}
