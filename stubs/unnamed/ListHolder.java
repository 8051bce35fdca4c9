/* Stand-in for a library base (renamed) holding one list. */
package unnamed;

import java.util.List;

public abstract class ListHolder {
    public final List list;

    protected ListHolder(List list) {
        this.list = list;
    }
}
