package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/* Stand-in for the Compose runtime's persistent list type (renamed): the list a state-list record holds, as a copy. */
public class PersistentItems extends ArrayList<Object> {
    public PersistentItems(Collection<?> items) {
        super(items);
    }
}
