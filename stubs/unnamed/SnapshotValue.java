/*
 * The state object that States.mutableStateOf hands out: a served Compose snapshot state seen
 * through every renamed state interface the screens use (StateHolder included), so reads and
 * writes recompose.
 */
package unnamed;

import androidx.compose.runtime.SnapshotStateKt;

public final class SnapshotValue extends StateHolder<Object> implements MutableValue, r05, ReadableState {
    private final androidx.compose.runtime.MutableState<Object> state;

    public SnapshotValue(Object value) {
        state = SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    @Override
    public Object getValue() {
        return state.getValue();
    }

    @Override
    public void setValue(Object value) {
        state.setValue(value);
    }
}
