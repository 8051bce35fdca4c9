/* A suspend transform's owner: transform is the suspend entry that TransformContinuation resumes. */
package unnamed;

public interface TransformHandler {
    Object transform(Object target, float x, float y, Object extra, Object continuation);
}
