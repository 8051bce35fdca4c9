/*
 * KeyHolder implementation whose provide ignores both arguments and always returns null.
 */
package unnamed;

public final class NullResultProvider implements KeyHolder {
    @Override
    public final Config provide(StyleKey sourceEntry, int modeFlags) {
        return null;
    }
}
