/* A StateMachine request of its own kind; value is what it carries. */
package unnamed;

public class ProgressRequest implements StateRequest {
    public final Object value;

    public ProgressRequest(Object value) {
        this.value = value;
    }
}
