/*
 * Enum of four constants with no fields, methods or extra behavior.
 */
package unnamed;

public enum ExistingEntryPolicy {
    REPLACE,
    KEEP,
    APPEND,
    APPEND_OR_REPLACE;

    private ExistingEntryPolicy() {
    }
}
