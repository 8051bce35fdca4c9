/*
 * The scope of one page of a pager (the renamed lazy item scope): the state of the space the
 * page sits in.
 */
package unnamed;

public final class PageScope {
    public final ScopeState state;

    public PageScope(ScopeState state) {
        this.state = state;
    }
}
