/*
 * Extras source with no defaults: getDefaults always returns null, and the single instance is
 * shared through INSTANCE.
 */
package unnamed;

import java.util.Map;

public final class EmptyExtras implements ExtrasSource {
    public static final EmptyExtras INSTANCE = new EmptyExtras();

    @Override
    public final Map getDefaults() {
        return null;
    }
}
