/*
 * Places the first two entries of the element list and the spacer through the receiver scope: the
 * first at the origin, the second offset by the first's size field, and the spacer centred on that
 * offset. Alignment 0 offsets along the first coordinate using field a, while any other value
 * offsets along the second using field b. The element list must hold at least two entries.
 */
package unnamed;

import java.util.ArrayList;

public final class ConstraintChainFunction implements ConfigAction {
    public final ArrayList elements;
    public final dl5 spacer;
    public final byte alignment;

    public ConstraintChainFunction(ArrayList elements, dl5 spacer, byte alignment) {
        this.alignment = alignment;
        this.elements = elements;
        this.spacer = spacer;
    }

    @Override
    public final Object invoke(Object receiver) {
        byte alignment = this.alignment;
        ArrayList<dl5> elements = this.elements;
        dl5 spacer = this.spacer;
        cl5 placementScope = (cl5) receiver;
        switch (alignment) {
            case 0:
                cl5.j(placementScope, elements.get(0), 0, 0);
                placementScope.h(elements.get(1), elements.get(0).a, 0, 0.0f);
                // Subtracting half the spacer's a centres it on the seam: a first element with a
                // 100 and a spacer with a 10 put the spacer at 95.
                placementScope.h(spacer, elements.get(0).a - (spacer.a / 2), 0, 0.0f);
                return at7.a;
            default:
                cl5.j(placementScope, elements.get(0), 0, 0);
                placementScope.h(elements.get(1), 0, elements.get(0).b, 0.0f);
                // The same centring on the second coordinate: b 40 and spacer b 6 give 37.
                placementScope.h(spacer, 0, elements.get(0).b - (spacer.b / 2), 0.0f);
                return at7.a;
        }
    }
}
