/* A repeated protobuf-lite field's values. */
package unnamed;

import java.util.List;

public interface ProtoList extends List<Object> {
}
