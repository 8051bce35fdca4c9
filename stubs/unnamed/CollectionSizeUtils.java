package unnamed;

/* Stand-in for Compose's TextRange.Zero marker (renamed). */
public final class CollectionSizeUtils {
    public static final int defaultValue = 0;

    private CollectionSizeUtils() {
    }
}
