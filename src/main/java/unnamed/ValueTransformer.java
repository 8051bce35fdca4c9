/*
 * Single-method interface mapping a value to a result, also receiving a Continuation.
 */
package unnamed;

public interface ValueTransformer {
  Object transform(Object value, kotlin.coroutines.Continuation continuation);
}
