/*
 * One running animation of an infinite transition under its shrunk name (the element type of
 * ComposeStateHolder.pendingItems; the screens add none).
 */
package unnamed;

public final class ru3 {
}
