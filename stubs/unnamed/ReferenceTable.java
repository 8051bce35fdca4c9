/* Stand-in for a table of references (renamed): the slots and how many are used. */
package unnamed;

import java.lang.ref.Reference;

public final class ReferenceTable {
    public Reference[] slots;
    public int size;

    public ReferenceTable(Reference[] slots) {
        this.slots = slots;
    }
}
