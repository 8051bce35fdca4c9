/*
 * R8-merged holder. Kind 4 is an HTTP request builder (URL, method, headers) that HttpRequest
 * reads. Built from five values it is an untyped record: ParsedSettings reads the slots as
 * sequence, payload and pinned/archived/deleted flags, and the team watch screen stores its
 * watch list, key list, refreshing flag, context and error holder in the same slots: as the
 * reply of listTeamLegacyWatchItems it fills the team's watch items and their keys.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RawRecord implements ResultCallback3 {
    public final byte kind;
    public String url;
    public String method = "GET";
    public final LinkedHashMap<String, String> headers = new LinkedHashMap<>();
    public Object sequence;
    public Object payload;
    public Object pinned;
    public Object archived;
    public Object deleted;
    public Object counter;

    public RawRecord(byte kind) {
        this.kind = kind;
    }

    public RawRecord(Object sequence, Object payload, Object pinned, Object archived, Object deleted) {
        this.kind = 0;
        this.sequence = sequence;
        this.payload = payload;
        this.pinned = pinned;
        this.archived = archived;
        this.deleted = deleted;
    }

    public RawRecord setUrl(String url) {
        if (url == null) {
            throw new IllegalArgumentException("url == null");
        }
        this.url = url;
        return this;
    }

    public RawRecord header(String name, String value) {
        headers.put(name, value);
        return this;
    }

    @Override
    public void onResult(Map result) {
        SnapshotStateList snapshots = (SnapshotStateList) sequence;
        SnapshotStateList items = (SnapshotStateList) payload;
        Object list = result != null ? result.get("items") : null;
        snapshots.clear();
        if (list instanceof List) {
            for (Object o : (List) list) {
                if (o instanceof Map) snapshots.add(o);
            }
        }
        list = result != null ? result.get("items") : null;
        items.clear();
        if (list instanceof List) {
            for (Object o : (List) list) {
                if (o instanceof Map) {
                    Map m = (Map) o;
                    items.add(TeamWatchScreens.buildItemKey(str(m, "barcode"), str(m, "manufactureDate"),
                            str(m, "expirationDate"), str(m, "area")));
                }
            }
        }
        ((MutableValue) deleted).setValue(null);
        ((MutableValue) pinned).setValue(Boolean.FALSE);
    }

    @Override
    public void onError(String message) {
        ((MutableValue) pinned).setValue(Boolean.FALSE);
        ((MutableValue) deleted).setValue(message != null ? message
                : ((Context) archived).getString(com.example.hxhapp.R.string.legacy_watch_browse_failed));
    }

    private static String str(Map m, String key) {
        Object v = m.get(key);
        return v != null ? v.toString() : "";
    }
}
