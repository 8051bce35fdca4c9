/*
 * Stand-in for the renamed Modifier companion: the empty modifier chain that others start from.
 */
package unnamed;

public final class ModifierFactory {
    public static final EmptyModifier INSTANCE = EmptyModifier.INSTANCE;

    private ModifierFactory() {
    }
}
