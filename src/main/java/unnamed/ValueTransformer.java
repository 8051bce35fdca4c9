/*
 * Single-method interface mapping a value to a result, also receiving a ResumeCallback.
 */
package unnamed;

public interface ValueTransformer {
  Object transform(Object value, ResumeCallback continuation);
}
