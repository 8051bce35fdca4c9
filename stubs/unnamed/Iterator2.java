/* Stand-in for Kotlin's read-only collection marker (renamed), carried by iterators the app hands out. */
package unnamed;

public interface Iterator2 {
}
