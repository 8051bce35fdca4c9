/* Stand-in for the layout node a modifier decorates (renamed): its measured bounds. */
package unnamed;

public class ContentNode {
    public Bounds bounds;
}
