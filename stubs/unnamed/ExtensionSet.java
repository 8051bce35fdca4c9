/* Stand-in for protobuf-lite empty extension field set (renamed). */
package unnamed;

public final class ExtensionSet {
    public static final StateSet EMPTY = StateSet.DEFAULT;

    private ExtensionSet() {}
}
