/*
 * Interface of four SSLSocket operations; d takes a hostname, a protocol list and a g70 and may
 * throw NoSuchMethodException.
 */
package unnamed;

import java.util.List;

import javax.net.ssl.SSLSocket;

public interface ft6 {
    boolean a(SSLSocket socket);

    void d(SSLSocket socket, String hostname, List protocols, g70 options) throws NoSuchMethodException;

    String b(SSLSocket socket) throws NoSuchMethodException;

    boolean c();
}
