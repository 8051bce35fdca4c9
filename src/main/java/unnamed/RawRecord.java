/*
 * R8-merged holder. Kind 4 is an HTTP request builder (URL, method, headers) that HttpRequest
 * reads. Built from five values it is an untyped record: ParsedSettings reads the slots as
 * sequence, payload and pinned/archived/deleted flags, and the team watch screen stores its
 * snapshot list, item list, refreshing flag, context and error holder in the same slots.
 */
package unnamed;

import java.util.LinkedHashMap;

public class RawRecord {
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
}
