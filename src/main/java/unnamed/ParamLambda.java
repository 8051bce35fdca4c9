package unnamed;

public final class ParamLambda implements BinaryCallback {
    public final byte kind;
    public final Object target;
    public final boolean flag;
    public final Object payload;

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
            default: {
                je3 composer = (je3) obj;
                ((Integer) obj2).getClass();
                DialogUtils.b(inputSink, (String) taskView, (ComposableFunction) action, composer, BitMaskUtils.a(1));
                return unit;
            }
        }
    }
}
