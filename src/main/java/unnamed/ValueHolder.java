package unnamed;

public final class ValueHolder {

    public final ConstantData delegate;

    public ValueHolder(ConstantData delegate) {
        this.delegate = delegate;
    }
}
