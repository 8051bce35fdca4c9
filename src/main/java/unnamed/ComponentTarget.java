/* A component that the remote repository map provides for a key. */
package unnamed;

public interface ComponentTarget {
}
