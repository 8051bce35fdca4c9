/*
 * collectAsState under shrunk library names: the latest value of a StateFlow as state that the
 * composition reads (served Compose's collectAsState); the value is set by the flow alone.
 */
package unnamed;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.StateFlow;

public final class FlowState implements MutableValue, r05 {
    private final State<Object> state;

    private FlowState(State<Object> state) {
        this.state = state;
    }

    @SuppressWarnings("unchecked")
    public static FlowState collectAsState(Object flow, Composer composer) {
        return new FlowState(SnapshotStateKt.collectAsState((StateFlow<Object>) flow, EmptyCoroutineContext.INSTANCE,
                composer.real, 0, 0));
    }

    @Override
    public Object getValue() {
        return state.getValue();
    }

    @Override
    public void setValue(Object value) {
        throw new UnsupportedOperationException("collected state is read-only");
    }
}
