/*
 * Stand-in for AndroidX's CallbackToFutureAdapter.Resolver (renamed): starts the work that will
 * complete the given completer.
 */
package unnamed;

public interface FutureResolver {
    Object startJob(FutureCompleter completer);
}
