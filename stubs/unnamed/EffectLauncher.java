/* Compose's LaunchedEffect body (the renamed LaunchedEffectImpl): runs the block in the composition's context while remembered. */
package unnamed;

import androidx.compose.runtime.LaunchedEffectImpl;
import androidx.compose.runtime.RememberObserver;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class EffectLauncher implements RememberObserver {
    private final LaunchedEffectImpl real;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public EffectLauncher(CoroutineContext context, BinaryCallback block) {
        real = new LaunchedEffectImpl(context, (Function2) (scope, continuation) -> block.invoke(scope, continuation));
    }

    @Override
    public void onRemembered() {
        real.onRemembered();
    }

    @Override
    public void onForgotten() {
        real.onForgotten();
    }

    @Override
    public void onAbandoned() {
        real.onAbandoned();
    }
}
