/* The composition local of the cards' TypeScale as a LocalKey; nothing provides another, so it reads the default. */
package unnamed;

public final class TextStyleLocal {
    public static final LocalKey INSTANCE = LocalKey.of(() -> TypeScale.DEFAULT);

    private TextStyleLocal() {}
}
