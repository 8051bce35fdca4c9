package unnamed;

/* Stand-in for a component's cache dependency (renamed). */
public interface CacheProvider {
}
