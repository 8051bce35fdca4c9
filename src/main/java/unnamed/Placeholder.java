/*
 * Final subtype of PlaceholderBase adding no members, so all behaviour is inherited.
 */
package unnamed;

public final class Placeholder extends PlaceholderBase {}
