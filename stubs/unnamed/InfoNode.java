/*
 * A visited node that carries layout information to collect.
 */
package unnamed;

public abstract class InfoNode implements VisitableNode {
    public LayoutInfo info;
}
