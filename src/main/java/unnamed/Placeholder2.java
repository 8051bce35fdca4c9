/*
 * An empty marker type that only implements PlaceholderType.
 */
package unnamed;

public final class Placeholder2 implements PlaceholderType {}
