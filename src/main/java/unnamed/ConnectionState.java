/*
 * Holds a peer connection's stream state, writer flow and connected flag.
 */
package unnamed;

public final class ConnectionState {

    public StreamState socketStreams;

    public Flow writerStream;

    public boolean connected;
}
