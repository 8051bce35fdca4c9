package unnamed;

import android.graphics.Typeface;

/* Stand-in for Compose's platform typeface factory (renamed): builds typefaces of a weight and
 * style (style 1 italic) from a family name or the default typeface. */
public final class PlatformTypefaces {
    public Typeface createDefault(FontWeight weight, int style) {
        return create(Typeface.DEFAULT, weight, style);
    }

    public Typeface createFromFamily(FontFamily family, FontWeight weight, int style) {
        return create(Typeface.create(family.name, Typeface.NORMAL), weight, style);
    }

    private static Typeface create(Typeface base, FontWeight weight, int style) {
        int w = weight == null ? 400 : weight.weight;
        return Typeface.create(base, w, style == 1);
    }
}
