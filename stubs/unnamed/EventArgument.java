/*
 * Stand-in for a renamed Compose internal: an event handed to a one-argument callback.
 */
package unnamed;

public interface EventArgument {
}
