/*
 * Single-method test that decides whether an int value matches.
 */
package unnamed;

public interface IntMatcher {
    boolean matches(int value);
}
