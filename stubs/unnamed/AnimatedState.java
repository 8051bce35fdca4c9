/* A read-only animated value (the renamed Compose State returned by animate*AsState). */
package unnamed;

public interface AnimatedState {
    Object getValue();
}
