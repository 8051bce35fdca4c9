/*
 * Stand-in for a renamed Compose internal: a value a filter callback is asked about.
 */
package unnamed;

public interface FilterArgument {
}
