/* Builder of an inventory record, started from its default instance. */
package unnamed;

public final class RecordBuilder extends ProtoBuilder {
    public final byte kind;

    public RecordBuilder(Object defaultInstance, byte kind) {
        super(defaultInstance);
        this.kind = kind;
    }
}
