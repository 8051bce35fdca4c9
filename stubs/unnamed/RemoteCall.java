/* Stand-in for a Play services remote call (renamed): runs a request on a connected client and completes the given task source. */
package unnamed;

public interface RemoteCall {
    void accept(Object client, Object taskSource);
}
