/*
 * Places three measured nodes in a row of the given height, each offset vertically by half the
 * height left over. The start node goes at x 0 and the end node ends at the constraints' maximum
 * width. The center node is clamped so it begins no earlier than the larger of a minimum dimension
 * and the start node's a. It is then moved left if its right side would reach into the end node's
 * a.
 */
package unnamed;

/** Places a start, a centered and an end node in a row. */
public final class PlacementAction implements ConfigAction {

    public final int height;
    public final long constraints;
    public final dl5 startNode;
    public final dl5 centerNode;
    public final dl5 endNode;
    public final rr4 measureScope;

    public PlacementAction(
            dl5 startNode,
            int height,
            dl5 centerNode,
            dl5 endNode,
            long constraints,
            rr4 measureScope,
            ParamsHolder homeCardSizing,
            int flags,
            int fillMaxWidth) {
          this.startNode = startNode;
      this.height = height;
      this.centerNode = centerNode;
      this.endNode = endNode;
      this.constraints = constraints;
      this.measureScope = measureScope;
        }

    @Override
    public final Object invoke(Object scope) {
        cl5 receiver = (cl5) scope;
                dl5 start = this.startNode;
                // Integer division rounds the offset toward zero. For example, height 56 and b 40
                // gives an offset of 8.
                cl5.n(receiver, start, 0, (this.height - start.b) / 2);
                // The center may not begin before whichever lies further right: the minimum
                // dimension converted by measureScope, or the start node's a.
                int candidateCenterStart =
                        Math.max(this.measureScope.D(Dimens.minCenterStart), start.a);
                dl5 end = this.endNode;
                int endReserved = end.a;
                dl5 center = this.centerNode;
                int finalCenterStart =
                        Math.round(
                                (1.0F + -1.0F)
                                        * ((PackedConstraints.maxWidth(this.constraints)
                                                        - center.a)
                                                / 2.0F));
                // Keep the center node clear of the start node and inside the end node's space.
                if (finalCenterStart < candidateCenterStart) {
                    // Moves the center right to the lower bound, so a position of 0 with a bound
                    // of 72 becomes 72.
                    finalCenterStart += candidateCenterStart - finalCenterStart;
                } else if (center.a + finalCenterStart > PackedConstraints.maxWidth(this.constraints) - endReserved) {
                    // Example: max width 360, end a 48, center a 250 at 72 reaches 322, which is
                    // past 312, so the center moves left by 10 to 62. A shift like this can take
                    // it back below the lower bound.
                    finalCenterStart +=
                            PackedConstraints.maxWidth(this.constraints)
                                    - endReserved
                                    - (center.a + finalCenterStart);
                }
        cl5.n(receiver, center, finalCenterStart,
                        (this.height - center.b) / 2);
                // The end node's x is the max width minus its a, so it ends flush with the max
                // width.
                cl5.n(receiver, end, PackedConstraints.maxWidth(this.constraints) - end.a,
                        (this.height - end.b) / 2);
        return at7.a;
    }


}
