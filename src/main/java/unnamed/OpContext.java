/*
 * Data handed to a step: the compared round's entries (DiffEntry) that a screen loads once and
 * then filters, a data source (e) for holders that read through it, and an operation's object and
 * int arguments by index.
 */
package unnamed;

import java.util.ArrayList;

public class OpContext {
    public ArrayList entries = new ArrayList();
    public Object e;
    public Object[] objects = new Object[0];
    public int[] ints = new int[0];

    public Object get(int index) {
        return objects[index];
    }

    public int readInt(int index) {
        return ints[index];
    }
}
