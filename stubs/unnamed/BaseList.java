/* Stand-in for a library list base (renamed): an AbstractList remembering whether it may be changed. */
package unnamed;

public abstract class BaseList extends java.util.AbstractList {
    public final boolean mutable;

    protected BaseList(boolean mutable) {
        this.mutable = mutable;
    }
}
