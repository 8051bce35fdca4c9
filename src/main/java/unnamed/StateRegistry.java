/* Saved-state registry: providers registered under a key give the value to save. */
package unnamed;

public interface StateRegistry {
    RegistryEntry registerProvider(String key, ActionFunction provider);
}
