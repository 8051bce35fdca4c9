package unnamed;

/* Stand-in for a coalescing updater (renamed): marks itself scheduled and applies. */
public abstract class DeferredUpdater {
    public boolean scheduled;

    public abstract void apply();
}
