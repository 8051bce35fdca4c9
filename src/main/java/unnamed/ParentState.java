/*
 * Listener node of a future's listener stack, swapped in by CursorUtil.casParent.
 */
package unnamed;

public final class ParentState {
}
