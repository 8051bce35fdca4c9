/* Material's LocalColorScheme (renamed; Material is not served): nothing provides another, so it reads ContentBuilder's scheme. */
package unnamed;

public final class ColorSchemes {
    public static final LocalKey LOCAL = LocalKey.of(() -> ContentBuilder.DEFAULT);

    private ColorSchemes() {}
}
