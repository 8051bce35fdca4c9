package unnamed;

/* Stand-in for a component lookup key (renamed). */
public interface LookupKey {
}
