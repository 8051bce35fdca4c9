/*
 * Packs three callbacks into one class, chosen by constructor and recorded in kind: 0 and 1 are
 * two-argument composer callbacks, 2 is the no-argument submit action. target, flag and payload
 * hold each kind's captured values with types that depend on kind, so each invoke casts them back.
 */
package unnamed;

public final class ParamLambda implements BinaryCallback, ActionFunction {
    public final byte kind;
    public final Object target;
    public final boolean flag;
    public final Object payload;

    /**
     * Kind 1: taskName becomes target and inputSink becomes payload, which the default branch of
     * invoke(obj, obj2) reads back.
     */
    public ParamLambda(boolean taskId, String taskName, ComposableFunction inputSink, int placement) {
        this.kind = (byte) 1;
        this.flag = taskId;
        this.target = taskName;
        this.payload = inputSink;
    }

    public ParamLambda(mw2 site, boolean inputSink, ComposeModifier modifier, int placement) {
        this.kind = (byte) 0;
        this.target = site;
        this.flag = inputSink;
        this.payload = modifier;
    }

    /* Kind 2: the admin login's submit click, handing the team name, password and (when shown) the code to onSubmit. */
    public ParamLambda(ComposeLambda onSubmit, boolean showMfaFields, MutableValue teamName, MutableValue user, MutableValue code) {
        this.kind = (byte) 2;
        this.target = onSubmit;
        this.flag = showMfaFields;
        this.payload = new MutableValue[] {teamName, user, code};
    }

    @Override
    public final Object invoke() {
        MutableValue[] states = (MutableValue[]) payload;
        // The team name and, when flag is set, the code are trimmed, so " team " reaches onSubmit
        // as "team"; the user value passes unchanged and the code is null when flag is false.
        // states[0] and states[2] must hold String values.
        return ((ComposeLambda) target).invoke(((String) states[0].getValue()).trim(), states[1].getValue(), flag ? ((String) states[2].getValue()).trim() : null);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        at7 unit = at7.a;
        Object action = this.payload;
        Object taskView = this.target;
        boolean inputSink = this.flag;
        switch (kind) {
            case 0: {
                je3 composer = (je3) obj;
                ((Integer) obj2).getClass();
                ((mw2) taskView).a(inputSink, (ComposeModifier) action, composer, BitMaskUtils.a(385));
                return unit;
            }
            // Any kind other than 0 lands here and calls DialogUtils.b with the stored flag, the
            // String target and the ComposableFunction payload.
            default: {
                je3 composer = (je3) obj;
                ((Integer) obj2).getClass();
                DialogUtils.b(inputSink, (String) taskView, (ComposableFunction) action, composer, BitMaskUtils.a(1));
                return unit;
            }
        }
    }
}
