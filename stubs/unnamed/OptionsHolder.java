package unnamed;

/* Stand-in for ML Kit's detector options (renamed): model type and the wrapped config. */
public final class OptionsHolder {
    public final int flags;
    public TypeEnum type;
    public ConfigWrapper wrapper;

    public OptionsHolder(int flags) {
        this.flags = flags;
    }
}
