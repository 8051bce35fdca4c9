/*
 * Stand-in for a CameraX surface processor node (renamed): its outputs keyed by input, the writer
 * its results go to, and handleEntry, which records an output for an input.
 */
package unnamed;

import java.util.Map;

public class EntryStore {
    public final EntryMap entries = new EntryMap();
    public Object writer;

    public void handleEntry(EntryKey output, Map.Entry input) {
        entries.put(input.getKey(), output);
    }
}
