package unnamed;

/* Stand-in for a coalescing view updater (renamed): marks itself scheduled and applies. */
public abstract class ViewHolderHost2 {
    public boolean scheduled;

    public abstract void apply();
}
