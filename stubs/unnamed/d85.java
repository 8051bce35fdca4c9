/* Stand-in for a library two-argument callback (renamed), as an encoder that handles a value with its context. */
package unnamed;

public interface d85 {
    void a(Object value, Object context);
}
