package unnamed;

import android.graphics.Typeface;

/* Stand-in for Compose's resolved typeface (renamed): the typeface, and whether it may be cached. */
public final class TypefaceResult {
    public final Typeface typeface;
    public final boolean cacheable;

    public TypefaceResult(Typeface typeface) {
        this.typeface = typeface;
        this.cacheable = true;
    }
}
