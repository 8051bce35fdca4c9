/* Stand-in for Compose's RememberObserverHolder (renamed): a remembered observer kept in a slot. */
package unnamed;

public class ne3 {
    public final RememberCallbacks wrapped;

    public ne3(RememberCallbacks wrapped) {
        this.wrapped = wrapped;
    }
}
