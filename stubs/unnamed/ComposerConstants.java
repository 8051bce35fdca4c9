/* The type of the composer's empty-slot token (renamed Composer.Empty); see ComposeConstants. */
package unnamed;

public final class ComposerConstants implements EmptyMarker {
    private ComposerConstants() {}
}
