package unnamed;

/* Stand-in for Compose's FontFamily.Resolver marker (renamed). */
public interface Callback2Holder {
}
