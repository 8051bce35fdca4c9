/* A sub-message field of an inventory record. */
package unnamed;

public final class sz9 {
}
