/* Options by key. */
package unnamed;

import java.util.HashMap;

public class OptionStore extends HashMap<Object, Object> {
}
