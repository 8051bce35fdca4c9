/*
 * The empty modifier: the served Modifier companion.
 */
package unnamed;

public final class EmptyModifier extends nw4 {
    public static final EmptyModifier INSTANCE = new EmptyModifier();

    private EmptyModifier() {
    }
}
