/*
 * Row keys of the team watch list (R8-merged, picked by kind). Kind 18 keys a watch-list entry by
 * its object id, else by its item key; kinds 16 and 17 key the local record and count rows by
 * their index.
 */
package unnamed;

import java.util.Map;

public final class KeyLambda implements ConfigAction {
    public final byte kind;

    public KeyLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 16) return "record:" + value;
        if (kind == 17) return "count:" + value;
        if (value instanceof Map && ((Map) value).get("objectId") != null) {
            return String.valueOf(((Map) value).get("objectId"));
        }
        return HeaderContent.itemKey(value);
    }
}
