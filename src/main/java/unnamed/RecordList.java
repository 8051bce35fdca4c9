/* A repeated int field of an inventory record. */
package unnamed;

import java.util.List;

public interface RecordList extends List<Integer> {
}
