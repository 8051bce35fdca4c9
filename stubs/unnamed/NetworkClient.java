/* Stand-in for HMS Network Kit's internal HTTP client (renamed): its connect and read timeouts. */
package unnamed;

public class NetworkClient {
    public int connectTimeoutMillis = 10000;
    public int readTimeoutMillis = 10000;
}
