/* Stand-in for protobuf-lite empty repeated field list (renamed). */
package unnamed;

public final class ListBuilder {
    public static final SlicableList EMPTY = EmptyFieldList.EMPTY;

    private ListBuilder() {}
}
