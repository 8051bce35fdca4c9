/*
 * Marks a holder of a byte stream's read side.
 */
package unnamed;

public interface SourceBinding {
}
