/*
 * Updates the current layout node (the renamed Compose Updater): a setter runs when the node is
 * new or the value differs from the remembered one. Stand-in values are unwrapped to the served
 * objects (measure policy, locals, modifier) first.
 */
package unnamed;

import java.util.Objects;

import kotlin.jvm.functions.Function2;

public final class NodeUpdater {
    private NodeUpdater() {
    }

    @SuppressWarnings("unchecked")
    public static void set(Object setter, Composer composer, Object value) {
        androidx.compose.runtime.Composer real = composer.real;
        value = LayoutValue.served(value);
        if (real.getInserting() || !Objects.equals(real.rememberedValue(), value)) {
            real.updateRememberedValue(value);
            real.apply(value, (Function2<Object, Object, kotlin.Unit>) (Function2<?, ?, ?>) setter);
        }
    }

    public static void update(Object setter, Composer composer, Object value) {
        set(setter, composer, value);
    }

    /* The calls that follow the key hash in the generated node code; nothing is left to do. */
    public static void updateKeyHash(Composer composer) {
    }

    public static void syncKeyHash(Composer composer) {
    }

    public static void prepare(Composer composer) {
    }

    public static void commit(Composer composer) {
    }

    public static void finish(Composer composer) {
    }

    public static void apply(Composer composer) {
    }
}
