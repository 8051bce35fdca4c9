/*
 * Compose's sentinel tokens under the name some screens use: EMPTY the composer's empty slot (see
 * ComposeConstants), MARKER a distinct marker that a store's filter is compared with.
 */
package unnamed;

public final class Tag {
    public static final ComposerConstants EMPTY = ComposeConstants.EMPTY;
    public static final Object MARKER = new EmptyToken("MARKER");

    private Tag() {
    }
}
