/*
 * Holds one DelegateTarget, fixed at construction, behind the DelegateOwner interface.
 */
package unnamed;

public final class DelegateHolder implements DelegateOwner {
    public final DelegateTarget delegate;

    public DelegateHolder(DelegateTarget layoutNode) {
        this.delegate = layoutNode;
    }
}
