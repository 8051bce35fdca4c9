package unnamed;

/* Stand-in for a component lookup result (renamed). */
public interface LookupEntry {
}
