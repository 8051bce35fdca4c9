/* Stand-in for a library base class of drawing layers (renamed); holds nothing. */
package unnamed;

public abstract class LayerElement {
}
