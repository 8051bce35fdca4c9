package unnamed;

public abstract class RectUtils {
    public static final PixelBounds roundRect(final FloatBounds bounds) {
        int left = Math.round(bounds.left);
        int top = Math.round(bounds.top);
        int right = Math.round(bounds.right);
        int bottom = Math.round(bounds.bottom);
        return new PixelBounds(left, top, right, bottom);
    }

    // Each long packs two ints: the high 32 bits and the low 32 bits
    public static final PixelBounds fromPackedLongs(long offset, long size) {
        int left = (int) (offset >> 32);
        int top = (int) (offset & 0xffffffffL);
        int right = (int) (size >> 32);
        int bottom = (int) (size & 0xffffffffL);
        right += left;
        bottom += top;
        return new PixelBounds(left, top, right, bottom);
    }
}
