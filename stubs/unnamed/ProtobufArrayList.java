/* Stand-in for protobuf-lite empty repeated field list (renamed). */
package unnamed;

public final class ProtobufArrayList {
    public static final SlicableList EMPTY_LIST = EmptyFieldList.EMPTY;

    private ProtobufArrayList() {}
}
