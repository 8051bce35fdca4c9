/*
 * A future whose listeners run on a given executor (Guava's ListenableFuture, renamed).
 */
package unnamed;

public interface AsyncResult extends ListenableFuture {
}
