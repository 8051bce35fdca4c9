/* Material's LocalColorScheme as the screens read it (renamed): the app's palette, ContentBuilder's scheme, which nothing replaces. */
package unnamed;

public final class ColorSchemes {
    public static final LocalKey LOCAL = LocalKey.of(() -> ContentBuilder.DEFAULT);

    private ColorSchemes() {}
}
