/*
 * A ListHolder whose toString always returns the fixed label.
 */
package unnamed;

import java.util.List;

public final class Edge extends ListHolder {
    @Override
    public final String toString() {
        return "Edge";
    }

    public Edge(List list) {
        super(list);
    }
}
