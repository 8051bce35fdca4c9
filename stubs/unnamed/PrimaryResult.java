package unnamed;

/* Stand-in for a component repository (renamed): its key registry. */
public class PrimaryResult {
    public KeyRegistry registry;
}
