/*
 * The modifier materialiser under its shrunk name; see ModifierMaterializer.
 */
package unnamed;

public final class dla {
    private dla() {
    }

    public static qw4 d(Composer composer, Object modifier) {
        return ModifierMaterializer.materialize(composer, modifier);
    }
}
