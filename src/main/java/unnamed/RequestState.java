/* A StateMachine request of its own kind; value is what it carries. */
package unnamed;

public class RequestState implements StateRequest {
    public final Object value;

    public RequestState(Object value) {
        this.value = value;
    }
}
