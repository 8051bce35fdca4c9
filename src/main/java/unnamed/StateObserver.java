/* Observes the states an ObserverRegistry dispatches. */
package unnamed;

public interface StateObserver {
    void onState(Object state);
}
