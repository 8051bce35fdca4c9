/* Stand-in for Log4j's StringBuilders (renamed): shrinks a reused buffer that grew too large. */
package unnamed;

public final class StringBuilders {
    private StringBuilders() {}

    public static void trimToMaxSize(int maxSize, StringBuilder sb) {
        if (sb != null && sb.capacity() > maxSize) {
            sb.setLength(maxSize);
            sb.trimToSize();
        }
    }
}
