package unnamed;

/*
 * Stand-in for Compose's geometry Rect (renamed): left, top, right and bottom in pixels; offsets
 * and sizes are two floats packed in a long (x or width in the high half).
 */
public final class Bounds {
    public static final Bounds ZERO = new Bounds(0f, 0f, 0f, 0f);

    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public Bounds(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    private static long pack(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xffffffffL);
    }

    private static float x(long packed) {
        return Float.intBitsToFloat((int) (packed >>> 32));
    }

    private static float y(long packed) {
        return Float.intBitsToFloat((int) (packed & 0xffffffffL));
    }

    public long topLeft() {
        return pack(left, top);
    }

    public long size() {
        return pack(right - left, bottom - top);
    }

    public Bounds translate(long offset) {
        float dx = x(offset);
        float dy = y(offset);
        return new Bounds(left + dx, top + dy, right + dx, bottom + dy);
    }

    public boolean contains(long offset) {
        float px = x(offset);
        float py = y(offset);
        return px >= left && px < right && py >= top && py < bottom;
    }

    /**
     * Compares edges with ==, so a NaN edge never matches and 0f equals -0f, whereas Compose's
     * Rect, a Kotlin data class, compares its floats the way Float.compare does.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Bounds)) {
            return false;
        }
        Bounds b = (Bounds) o;
        return left == b.left && top == b.top && right == b.right && bottom == b.bottom;
    }

    @Override
    public int hashCode() {
        return ((Float.hashCode(left) * 31 + Float.hashCode(top)) * 31 + Float.hashCode(right)) * 31
                + Float.hashCode(bottom);
    }
}
