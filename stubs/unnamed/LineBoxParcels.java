/*
 * Stand-in for the ML Kit text library's immutable list of line-box parcels (an internal).
 */
package unnamed;

import java.util.AbstractList;

public abstract class LineBoxParcels<E> extends AbstractList<E> {
    public static final LineBoxParcelsConverter CONVERTER = new LineBoxParcelsConverter();
}
