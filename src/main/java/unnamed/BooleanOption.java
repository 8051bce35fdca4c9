package unnamed;

/**
 * An OptionValue carrying one boolean flag, fixed at construction.
 */
public final class BooleanOption extends OptionValue {
    public final boolean enabled;

    public BooleanOption(boolean z) {
        this.enabled = z;
    }
}
