/*
 * The calculator's display: the expression, then the result below it.
 */
package unnamed;

public final class DisplayContent implements BinaryCallback {
    public final MutableValue expression;
    public final MutableValue result;
    public final byte kind;

    public DisplayContent(MutableValue expression, MutableValue result, byte kind) {
        this.expression = expression;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object flags) {
        Composer composer = (Composer) composerArg;
        // Both states are read on every invoke, so a change to either one shows up the next time
        // the display is redrawn.
        Object expr = expression.getValue();
        Object res = result.getValue();
        // A null value is drawn as an empty line, and any other value through String.valueOf; a
        // Double 12.0, for example, shows as "12.0".
        Texts.text(composer, expr == null ? "" : String.valueOf(expr), null, 0L, 0L, null, null, 1);
        Texts.text(composer, res == null ? "" : String.valueOf(res), null, 0L, 0L, null, null, 1);
        return kotlin.Unit.INSTANCE;
    }
}
