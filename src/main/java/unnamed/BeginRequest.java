/* A StateMachine request of its own kind; value is what it carries. */
package unnamed;

public class BeginRequest implements StateRequest {
    public final Object value;

    public BeginRequest(Object value) {
        this.value = value;
    }
}
