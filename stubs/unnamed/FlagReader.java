/*
 * A scope that tells whether it is still valid (the renamed OwnerScope).
 */
package unnamed;

public interface FlagReader {
    boolean isEnabled();
}
