/* A modifier element that gives its node's semantics configuration. */
package unnamed;

public interface NodeFactoryElement {
    NodeConfig createConfig();
}
