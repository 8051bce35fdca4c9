/*
 * Abstract base for Handler2 that adds no members of its own.
 */
package unnamed;

public abstract class BaseHandler implements Handler2 {
}
