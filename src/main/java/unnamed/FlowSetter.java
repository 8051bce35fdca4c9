/*
 * The join button's click: hands the entered code, team password and display name to the join
 * callback.
 */
package unnamed;

import kotlin.Unit;

public final class FlowSetter implements ActionFunction {
    public final ComposeLambda onJoin;
    public final MutableValue code, password, name;
    public final byte kind;

    public FlowSetter(ComposeLambda onJoin, MutableValue code, MutableValue password, MutableValue name, byte kind) {
        this.onJoin = onJoin;
        this.code = code;
        this.password = password;
        this.name = name;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        onJoin.invoke(((String) code.getValue()).trim(), password.getValue(), ((String) name.getValue()).trim());
        return Unit.INSTANCE;
    }
}
