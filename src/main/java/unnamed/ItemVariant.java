/*
 * How a settings row is drawn (its variant).
 */
package unnamed;

public interface ItemVariant {
}
