/* Stand-in for Gson's registered-creator path (renamed): registered instance creators are not supported here. */
package unnamed;

import com.google.gson.JsonIOException;

public final class CreatorFailures {
    private CreatorFailures() {
    }

    public static void fail() {
        throw new JsonIOException("Registered instance creators are not supported");
    }
}
