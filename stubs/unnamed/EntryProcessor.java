/*
 * Stand-in for a renamed CameraX internal: handles one output edge between two nodes.
 */
package unnamed;

import java.util.Map;

public interface EntryProcessor {
    void process(EntryNode input, EntryNode output, EntryKey inputKey, EntryKey outputKey, Map.Entry entry);
}
