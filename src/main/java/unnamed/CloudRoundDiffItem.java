/* One row of a cloud round comparison: both sides as field maps, the difference type and the changed fields. */
package unnamed;

import java.util.ArrayList;
import java.util.Map;

public final class CloudRoundDiffItem {
    public String type;
    public Map<String, Object> previous;
    public Map<String, Object> current;
    public ArrayList changes = new ArrayList();
}
