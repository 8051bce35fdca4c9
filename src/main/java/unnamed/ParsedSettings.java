/*
 * Copies the five fields of a RawRecord into typed final fields by casting. A value of another
 * type throws ClassCastException at construction, while null values stay null.
 */
package unnamed;

public final class ParsedSettings {

    public final Long sequence;

    public final Payload payload;

    public final Boolean pinned;

    public final Boolean archived;

    public final Boolean deleted;

    public ParsedSettings(RawRecord raw) {
        Object sequence = raw.sequence;
        Object payload = raw.payload;
        Object pinned = raw.pinned;
        Object archived = raw.archived;
        Object deleted = raw.deleted;
        this.sequence = (Long) sequence;
        this.payload = (Payload) payload;
        this.pinned = (Boolean) pinned;
        this.archived = (Boolean) archived;
        this.deleted = (Boolean) deleted;
    }
}
