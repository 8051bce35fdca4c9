/*
 * Reference from the quick-action list back to the screen that shows it.
 */
package unnamed;

public final class HostRef {
    public final Object host;

    public HostRef(Object host) {
        this.host = host;
    }
}
