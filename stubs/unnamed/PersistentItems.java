package unnamed;

import java.util.List;

/* Stand-in for the Compose runtime's persistent list type (renamed): the list a state-list record holds. */
public interface PersistentItems extends List<Object> {
}
