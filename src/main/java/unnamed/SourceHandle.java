/* A source that a SourceHolder keeps. */
package unnamed;

public interface SourceHandle {
}
