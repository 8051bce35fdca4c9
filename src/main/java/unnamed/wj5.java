/* The immutable map value that a snapshot state set's record holds. */
package unnamed;

public interface wj5 {
}
