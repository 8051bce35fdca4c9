/* Stand-in for protobuf-lite empty repeated field list (renamed). */
package unnamed;

public final class ProtoListImpl {
    public static final SlicableList EMPTY = EmptyFieldList.EMPTY;

    private ProtoListImpl() {}
}
