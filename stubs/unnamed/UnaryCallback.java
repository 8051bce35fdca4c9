/* Stand-in for a one-argument callback (renamed). */
package unnamed;

public interface UnaryCallback {
    Object invoke(Object value);
}
