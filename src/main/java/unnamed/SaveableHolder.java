/*
 * A remembered value that is saved under a key: register gives the registry a provider that
 * saves the current value with the saver.
 */
package unnamed;

public final class SaveableHolder {
    public StateRegistry registry;
    public String key;
    public Saver saver;
    public Object value;
    public Object[] inputs;
    public RegistryEntry entry;

    public void register() {
        if (registry != null && key != null) {
            entry = registry.registerProvider(key, () -> saver != null ? saver.save(value) : value);
        }
    }
}
