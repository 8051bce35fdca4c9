/* Stand-in for a renamed window-library holder; companion is its shared instance. */
package unnamed;

public final class ExtensionsHolder {
    public static final ExtensionsHolder companion = new ExtensionsHolder();
}
