/* The type of the composer's empty-slot token (renamed Composer.Empty); see ComposeConstants. */
package unnamed;

public final class ComposerConstants extends EmptyToken implements EmptyMarker {
    private ComposerConstants() {
        super("EMPTY");
    }
}
