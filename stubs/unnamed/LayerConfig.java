/*
 * A graphics layer setting handed to placeAt (the renamed layer block).
 */
package unnamed;

public interface LayerConfig {
}
