/*
 * Data a screen loads once and then filters: the compared round's entries (DiffEntry), and a
 * data source (e) for holders that read through it.
 */
package unnamed;

import java.util.ArrayList;

public class OpContext {
    public ArrayList entries = new ArrayList();
    public Object e;
}
