/* Stand-in for OkHttp's RealConnection (renamed): the socket with its streams; noNewExchanges retires it. */
package unnamed;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

public class RealConnection {
    public Socket socket;
    public InputStream source;
    public OutputStream sink;
    public boolean noNewExchanges;

    public void noNewExchanges() {
        noNewExchanges = true;
    }
}
