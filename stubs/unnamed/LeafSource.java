/* A leaf of a source tree. */
package unnamed;

public class LeafSource {
}
