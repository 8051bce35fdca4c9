/* Stand-in for a library default value (renamed) with one shared preset instance. */
package unnamed;

public final class DefaultValue {
    public static final DefaultValue preset = new DefaultValue();
}
