/* The keys of the selected items, in selection order. */
package unnamed;

import java.util.LinkedHashSet;

public final class SelectionState {
    public final Object keys = new LinkedHashSet<>();
}
