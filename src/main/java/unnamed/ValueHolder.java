package unnamed;

public final class ValueHolder {

    public final ConstantData delegate;

    /* As a logger (ML Kit's GmsLogger role): its tag and message prefix. */
    public final String tag;
    public final String prefix;

    public ValueHolder(ConstantData delegate) {
        this.delegate = delegate;
        this.tag = null;
        this.prefix = null;
    }

    public ValueHolder(String tag, String prefix) {
        this.delegate = null;
        this.tag = tag;
        this.prefix = prefix;
    }
}
