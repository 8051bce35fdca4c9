/* Tests a value (a renamed Kotlin predicate). */
package unnamed;

public interface ValueFilter {
    boolean accept(Object value);
}
