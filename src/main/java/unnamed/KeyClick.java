/*
 * Click handler of one calculator key: hands its label to the KeyState.
 */
package unnamed;

/**
 * The kind field is not read. The same KeyState can serve every key of the pad.
 */
public final class KeyClick implements ActionFunction {
    public final KeyState keyState;
    public final String key;
    public final MutableValue expression;
    public final MutableValue result;
    public final byte kind;

    public KeyClick(KeyState keyState, String key, MutableValue expression, MutableValue result, byte kind) {
        this.keyState = keyState;
        this.key = key;
        this.expression = expression;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // The states go through unchanged. KeyState writes the new expression and result into them
        // directly.
        keyState.press(key, expression, result);
        return kotlin.Unit.INSTANCE;
    }
}
