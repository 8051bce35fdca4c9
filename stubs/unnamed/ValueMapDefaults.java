/* Stand-in for Compose's empty ObjectIntMap (renamed). */
package unnamed;

public final class ValueMapDefaults {
    public static final ValueMap DEFAULT = new ValueMap();

    private ValueMapDefaults() {
    }
}
