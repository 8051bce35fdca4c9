package unnamed;

/* Stand-in for the element message type of a repeated protobuf field (renamed). */
public final class RepeatedItem {
}
