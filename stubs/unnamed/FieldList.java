/* Stand-in for protobuf-lite's repeated-field list interface (renamed). */
package unnamed;

import java.util.List;

@SuppressWarnings("rawtypes")
public interface FieldList extends List {
}
