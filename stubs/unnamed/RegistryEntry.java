package unnamed;

/* Stand-in for a library registry's entry handle (renamed): its id, and removal from the registry. */
public abstract class RegistryEntry {
    public int id;

    public abstract void unregister();
}
