/*
 * Interface that joins java.util.List with MappedCollectionMarker and adds no members.
 */
package unnamed;

import java.util.List;

public interface ObjectList extends List, MappedCollectionMarker {
}
