/*
 * Stand-in for the renamed coroutine scope of a composition (what rememberCoroutineScope gives):
 * a served kotlinx CoroutineScope. of() wraps a served scope; the wrapper cancels it when the
 * composition forgets the remembered slot.
 */
package unnamed;

import androidx.compose.runtime.RememberObserver;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public interface TaskScope extends CoroutineScope, j22 {

    static TaskScope of(CoroutineScope scope) {
        return scope instanceof TaskScope ? (TaskScope) scope : new Remembered(scope);
    }

    final class Remembered implements TaskScope, RememberObserver {
        public final CoroutineScope scope;

        Remembered(CoroutineScope scope) {
            this.scope = scope;
        }

        @Override
        public CoroutineContext getCoroutineContext() {
            return scope.getCoroutineContext();
        }

        @Override
        public void onRemembered() {
        }

        @Override
        public void onForgotten() {
            CoroutineScopeKt.cancel(scope, null);
        }

        @Override
        public void onAbandoned() {
            CoroutineScopeKt.cancel(scope, null);
        }
    }
}
