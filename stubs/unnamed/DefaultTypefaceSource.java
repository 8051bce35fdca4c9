package unnamed;

/* Stand-in for Compose's default font family (renamed): the platform default typeface. */
public final class DefaultTypefaceSource extends TypefaceSource {
    public static final DefaultTypefaceSource INSTANCE = new DefaultTypefaceSource();
}
