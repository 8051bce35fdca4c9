/*
 * Component factory: builds a config, or resolves a component for a request.
 */
package unnamed;

public interface TokenHolder {
    Config createConfig();

    Object getSource(RequestSource request);
}
