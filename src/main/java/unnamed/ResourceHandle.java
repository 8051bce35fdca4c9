/* A held resource that can be released. */
package unnamed;

public interface ResourceHandle {
    void release();
}
