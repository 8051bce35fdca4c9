/*
 * Stand-in for small Compose value lambdas picked by kind: 20 and 21 give a scroll axis value of 0.
 */
package unnamed;

public final class SwitchValueFunction implements ActionFunction {
    public final byte kind;

    public SwitchValueFunction(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return 0.0f;
    }
}
