/*
 * One response or session handed to a callback: the JSON body a Graph request answered with
 * (PageLikeRequest), or the pending action-mode session that close ends (SyncTask2 kind 1).
 */
package unnamed;

import org.json.JSONObject;

public class SessionHandle {
    public final JSONObject jsonObject;
    public boolean closed;

    public SessionHandle(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    public void close() {
        closed = true;
    }
}
