/*
 * Builds a rectangle from a packed top-left offset and a packed size.
 */
package unnamed;

public final class RectFactory {
    private RectFactory() {
    }

    public static Bounds of(long topLeft, long size) {
        float left = Float.intBitsToFloat((int) (topLeft >> 32));
        float top = Float.intBitsToFloat((int) topLeft);
        return new Bounds(left, top, left + Float.intBitsToFloat((int) (size >> 32)), top + Float.intBitsToFloat((int) size));
    }
}
