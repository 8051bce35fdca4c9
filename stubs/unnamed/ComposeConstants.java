/*
 * The empty remembered-slot token under the names the screens compare with. Composer reads an
 * empty slot as null, so every token here is null.
 */
package unnamed;

public final class ComposeConstants {
    public static final ComposerConstants EMPTY = null;
    public static final EmptyToken empty = null, emptyToken = null, a = null;
}
