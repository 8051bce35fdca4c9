/* One search session of a domain: when it started and, per key, the hit time and count. */
package unnamed;

import java.util.HashMap;

public final class SearchSession {
    public final String domain;
    public final long startTime;
    public final HashMap hits = new HashMap();

    public SearchSession(String domain, long startTime) {
        this.domain = domain;
        this.startTime = startTime;
    }
}
