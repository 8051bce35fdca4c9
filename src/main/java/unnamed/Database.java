/* A page cache of a paged list: evict drops the page at an index. */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class Database implements ScrollableModel {
    public final Map<Integer, Object> pages = new HashMap<>();

    public void evict(int index) {
        pages.remove(index);
    }
}
