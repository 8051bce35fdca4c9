/* Stand-in for a connected Play services client (renamed): q() gives its service proxy. */
package unnamed;

public interface ModuleClient {
    Object q();
}
