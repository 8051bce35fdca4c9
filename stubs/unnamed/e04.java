/*
 * Stand-in for an obfuscated one-argument callback.
 */
package unnamed;

public interface e04 {
    void a(Object value);
}
