/* Stand-in for an EmojiCompat config paired with its metadata loader (renamed): a is the config, b the loader. */
package unnamed;

public final class l2 {
    public final Object a;
    public final Object b;

    public l2(Object a, Object b) {
        this.a = a;
        this.b = b;
    }
}
