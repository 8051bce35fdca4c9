/*
 * Stand-in for the ML Kit text library's line-box list converter (an internal): copies any list
 * into an immutable one.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class LineBoxParcelsConverter {
    public List<Object> convert(List<?> items) {
        return items == null || items.isEmpty() ? EmptyLineBoxParcels.EMPTY : Collections.unmodifiableList(new java.util.ArrayList<Object>(items));
    }
}
