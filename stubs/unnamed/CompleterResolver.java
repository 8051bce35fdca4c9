/*
 * Stand-in for AndroidX's CallbackToFutureAdapter.Resolver (renamed): attaches the completer of a
 * new future and returns a tag describing it.
 */
package unnamed;

public interface CompleterResolver {
    Object attachCompleter(FutureCompleter completer);
}
