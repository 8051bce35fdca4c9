package unnamed;

/* Stand-in for Compose's semantics Role (renamed). */
public interface NodeKey {
}
