/* Stand-in for a library interface (renamed) that supplies a map of default extras. */
package unnamed;

import java.util.Map;

public interface ExtrasSource {
    Map getDefaults();
}
