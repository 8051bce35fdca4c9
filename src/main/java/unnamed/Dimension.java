/*
 * Enum with exactly two constants, Width and Height, and no other state.
 */
package unnamed;

public enum Dimension {
    Width,
    Height
}
