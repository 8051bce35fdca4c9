/*
 * A running embedded HTTP server as the screens hold it: the app's BaseServer on a port, which
 * its owner stops when done.
 */
package unnamed;

public abstract class ServerHandle extends BaseServer {
    public ServerHandle(int port) {
        super(port);
    }
}
