/*
 * Abstract LayerElement subtype that declares no members of its own.
 */
package unnamed;

public abstract class BaseLayer extends LayerElement {
}
