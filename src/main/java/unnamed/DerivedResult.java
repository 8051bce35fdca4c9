/* What a DerivedHost's transform makes from a derived key. */
package unnamed;

public interface DerivedResult {
}
