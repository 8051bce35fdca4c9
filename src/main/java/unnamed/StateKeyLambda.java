/*
 * Key of a browsed record row: the item key of the record at that index in the state's list, made
 * unique by the index.
 */
package unnamed;

import java.util.List;

public final class StateKeyLambda implements ConfigAction {
    public final MutableValue state;
    public final byte kind;

    public StateKeyLambda(MutableValue state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object index) {
        int i = (Integer) index;
        return HeaderContent.itemKey(((List) state.getValue()).get(i)) + "#" + i;
    }
}
