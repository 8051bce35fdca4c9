/*
 * The interaction state a selection indicator reacts to (the renamed InteractionSource).
 */
package unnamed;

public interface ComposeState {
}
