/*
 * Stand-in for the renamed Compose effect helpers: createScope is rememberCoroutineScope's
 * scope (remember it in a slot), and runEffect / effect / keyedEffect are LaunchedEffect with
 * one or two keys, running the two-argument suspend block in the composition's scope. All hand on
 * to the served androidx.compose.runtime.EffectsKt.
 */
package unnamed;

import androidx.compose.runtime.EffectsKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ComposeEffects {
    private ComposeEffects() {}

    public static TaskScope createScope(Composer composer) {
        return TaskScope.of(EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer.real));
    }

    public static void runEffect(BinaryCallback block, Composer composer, Object key) {
        EffectsKt.LaunchedEffect(key, asSuspend(block), composer.real, 0);
    }

    public static void effect(BinaryCallback block, Composer composer, Object key) {
        runEffect(block, composer, key);
    }

    public static void keyedEffect(Object key1, Object key2, BinaryCallback block, Composer composer) {
        EffectsKt.LaunchedEffect(key1, key2, asSuspend(block), composer.real, 0);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Function2 asSuspend(BinaryCallback block) {
        return (Function2) (scope, continuation) -> block.invoke(scope, continuation);
    }
}
