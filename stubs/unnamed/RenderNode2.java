/*
 * The node a measure result is applied to (the renamed placement scope of a layout node).
 */
package unnamed;

public class RenderNode2 {
}
