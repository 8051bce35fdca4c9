/*
 * Stand-in for Compose's semantics modifier: runs the properties block on a SemanticsScope and keeps
 * the chain as it is (the properties are not handed to the served semantics tree).
 */
package unnamed;

public final class ModifierExtensions {
    private ModifierExtensions() {
    }

    public static qw4 withAction(Object modifier, ConfigAction properties) {
        properties.invoke(new SemanticsScope());
        return new qw4(ComposeModifier.of(modifier));
    }
}
