package unnamed;

/* Stand-in for Firebase components' Lazy (renamed): computes its value once, on first use. */
public final class LazyValue {
    private ActionFunction initializer;
    private volatile Object value;

    public LazyValue(ActionFunction initializer) {
        this.initializer = initializer;
    }

    public Object getValue() {
        Object v = value;
        if (v == null) {
            synchronized (this) {
                if (value == null) {
                    value = initializer.invoke();
                    initializer = null;
                }
                v = value;
            }
        }
        return v;
    }

    public Object get() {
        return getValue();
    }
}
