package unnamed;

/* Stand-in for Compose's row/column parent data (renamed): the cross-axis alignment a child asks for. */
public final class ProtoResult {
    public ProtoSourceWrapper wrapper;
}
