/*
 * The space a pager gives its pages (the renamed parent-size state); StateModifier makes a page
 * fill it.
 */
package unnamed;

public final class ScopeState {
}
