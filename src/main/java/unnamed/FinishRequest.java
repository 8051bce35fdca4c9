/* A StateMachine request of its own kind; value is what it carries. */
package unnamed;

public class FinishRequest implements StateRequest {
    public final Object value;

    public FinishRequest(Object value) {
        this.value = value;
    }
}
