/*
 * Stand-in for a renamed Compose internal: a value a match callback is asked about.
 */
package unnamed;

public interface MatchArgument {
}
