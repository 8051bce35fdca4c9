/*
 * Stand-in for Compose's TextAlign value class: the alignment's int value (3 is Center).
 */
package unnamed;

public final class TextAlignment {
    public final int value;

    public TextAlignment(int value) {
        this.value = value;
    }
}
