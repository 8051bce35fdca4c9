package unnamed;

/* Stand-in for Compose's generic font family (renamed): a platform family name such as "serif". */
public final class FontFamily extends TypefaceSource {
    public final String name;

    public FontFamily(String name) {
        this.name = name;
    }
}
