/* Holds a current state and hands it to the observers it dispatches to. */
package unnamed;

public final class ObserverRegistry {
    public volatile Object state;

    public void dispatch(StateObserver observer) {
        observer.onState(state);
    }
}
