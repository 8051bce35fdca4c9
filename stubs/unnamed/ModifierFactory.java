/*
 * Stand-in for the renamed Modifier companion: the empty modifier chain that others start from, and
 * the semantics modifier built on a chain (see ModifierExtensions).
 */
package unnamed;

public final class ModifierFactory {
    public static final EmptyModifier INSTANCE = EmptyModifier.INSTANCE;

    private ModifierFactory() {
    }

    public static qw4 create(Object modifier, boolean mergeDescendants, ConfigAction properties) {
        return ModifierExtensions.withAction(modifier, properties);
    }
}
