/*
 * The composer's empty remembered-slot token under another renamed name: null, as the composer
 * reads an empty slot (see Composer.rememberedValue).
 */
package unnamed;

public final class ComposerCompanion {
    public static final EmptyToken empty = null, EMPTY = null;

    private ComposerCompanion() {
    }
}
