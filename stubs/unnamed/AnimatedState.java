/* A read-only animated value (the renamed Compose State returned by animate*AsState), a readable state (sv6). */
package unnamed;

public interface AnimatedState extends sv6 {
    Object getValue();
}
