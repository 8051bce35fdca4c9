/*
 * The resource id cache of the Compose host view; a holds the entries and c() clears them.
 */
package unnamed;

import java.util.HashMap;

public final class q56 {
    public final Entries a = new Entries();

    public static final class Entries {
        public final HashMap<Object, Object> map = new HashMap<>();

        public void c() {
            map.clear();
        }
    }
}
