/* Stand-in for a lazy layout's measured-page cache (renamed): cached pages by key, the last entry and its position. */
package unnamed;

import java.util.HashMap;

public final class PageCache extends HashMap<Object, Object> {
    public Object entry;
    public int position = -1;
}
