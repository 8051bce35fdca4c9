/* A listener registered with an API client. */
package unnamed;

public final class Registration {
    public final Object listener;

    public Registration(Object listener) {
        this.listener = listener;
    }
}
