package unnamed;

/* Stand-in for Compose's FontFamily base (renamed): where a typeface comes from. */
public abstract class TypefaceSource {
}
