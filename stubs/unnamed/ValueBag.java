/*
 * Stand-in for androidx.collection's MutableScatterSet (renamed): elements in slots, with one
 * control byte per slot in metadata (under 0x80: slot in use), as the app's code walks them.
 */
package unnamed;

public class ValueBag {
    public Object[] elements = new Object[0];
    public long[] metadata = ScatterMaps.EMPTY_GROUP;
}
