/* Stand-in for an R8-merged library serializer (renamed); keeps the kind it was made with. */
package unnamed;

public final class DefaultSerializer {
    public final byte kind;

    public DefaultSerializer(byte kind) {
        this.kind = kind;
    }
}
