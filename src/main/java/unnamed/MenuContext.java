/* What a reorder menu acts on: the fragment and its item list. */
package unnamed;

public final class MenuContext {
    public Object fragment;
    public Object items;
}
