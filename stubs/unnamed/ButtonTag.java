package unnamed;

/* Stand-in for a merged library holder (renamed): a cancellation source whose value is its token
 * (kind 3), a key cache for time cycles, or a plain value box. Cancel marks it and its token. */
public class ButtonTag implements VectorFunction {
    public final byte kind;
    public Object value;
    public volatile boolean cancelled;

    public ButtonTag() {
        this.kind = 0;
    }

    public ButtonTag(byte kind) {
        this.kind = kind;
        if (kind == 3) {
            this.value = new ButtonTag();
        }
    }

    /** As an animation vector, every index animates with the spec held in value. */
    @Override
    public ObjectSource get(int index) {
        return (ObjectSource) value;
    }

    public void cancel() {
        cancelled = true;
        if (value instanceof ButtonTag) {
            ((ButtonTag) value).cancelled = true;
        }
    }
}
