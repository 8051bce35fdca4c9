/*
 * Stand-in for the renamed Compose composer that the screens receive. It wraps the served
 * androidx.compose.runtime.Composer and hands every slot, group, node and local call on to it
 * (short names such as O/i0/U/Z/p are the same calls under their shrunk names). Restart groups
 * are kept as plain replace groups and nothing is skipped, so a state change recomposes from the
 * enclosing served restart scope. An empty remembered slot reads as null (see ComposeConstants).
 * UiComposer and je3 are the same composer under other names.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocal;

import kotlin.jvm.functions.Function0;
import kotlin.coroutines.CoroutineContext;

public class Composer implements GroupComposer {
    public final androidx.compose.runtime.Composer real;
    public boolean inserting, S, bDebugEnable;
    public long compoundKeyHash, compositeKeyHash, compoundKey, keyHash, T;
    public CoroutineContext applyCoroutineContext;
    public ChangeCollector changes;
    public ScopeSnapshot scope;
    public int[] groupIndices;
    public IntKeyMap keyMap;

    protected Composer(androidx.compose.runtime.Composer real) {
        this.real = real;
        applyCoroutineContext = real.getApplyCoroutineContext();
        sync();
    }

    /* The composer for a served one; every instance is a je3, so it fits all three names. */
    public static je3 of(Object composer) {
        if (composer instanceof je3) return (je3) composer;
        return new je3((androidx.compose.runtime.Composer) composer);
    }

    private void sync() {
        inserting = S = bDebugEnable = real.getInserting();
        compoundKeyHash = compositeKeyHash = compoundKey = keyHash = T = real.getCompoundKeyHash();
    }

    /* An empty slot reads as null, the value every empty-token field holds. */
    public final Object rememberedValue() {
        Object value = real.rememberedValue();
        return value == androidx.compose.runtime.Composer.Companion.getEmpty() ? null : value;
    }
    public final Object O() { return rememberedValue(); }
    public final void updateRememberedValue(Object value) { real.updateRememberedValue(value); }
    public final void updateRemembered(Object value) { real.updateRememberedValue(value); }
    public final void i0(Object value) { real.updateRememberedValue(value); }

    public final boolean changed(Object value) { return real.changed(value); }
    public final boolean changed(boolean value) { return real.changed(value); }
    public final boolean changed(int value) { return real.changed(value); }
    public final boolean changed(long value) { return real.changed(value); }
    public final boolean changed(float value) { return real.changed(value); }
    public final boolean changedObject(Object value) { return real.changed(value); }
    public final boolean changedBoolean(boolean value) { return real.changed(value); }
    public final boolean changedInt(int value) { return real.changed(value); }
    public final boolean changedLong(long value) { return real.changed(value); }
    public final boolean changedInstance(Object value) { return real.changedInstance(value); }
    public final boolean f(Object value) { return real.changed(value); }
    public final boolean h(Object value) { return real.changedInstance(value); }
    public final boolean g(boolean value) { return real.changed(value); }
    public final boolean d(int value) { return real.changed(value); }
    public final boolean e(long value) { return real.changed(value); }

    /* Every body runs: the groups here carry no restart scope of their own. */
    public final boolean shouldExecute(int changed, boolean parametersChanged) { return true; }
    public final boolean shouldCompose(int changed, boolean parametersChanged) { return true; }
    public final boolean shouldRun(int changed, boolean parametersChanged) { return true; }
    public final boolean R(int changed, boolean parametersChanged) { return true; }

    public final void skipToGroupEnd() { real.skipToGroupEnd(); sync(); }
    public final void skipContent() { skipToGroupEnd(); }
    public final void U() { skipToGroupEnd(); }
    public final void skipCurrentGroup() { real.skipCurrentGroup(); sync(); }

    @SuppressWarnings("unchecked")
    public final <C> C startRestartGroup(int key) { startReplaceGroup(key); return (C) this; }
    public final void a0(int key) { startReplaceGroup(key); }
    public final <S> S endRestartGroup() { end(false); return null; }
    public final <S> S t() { return endRestartGroup(); }
    public final void endRestart(boolean node) { end(node); }
    public final void startReplaceGroup(int key) { real.startReplaceGroup(key); sync(); }
    public final void startReplaceableGroup(int key) { startReplaceGroup(key); }
    public final void startReplaceableGroup() { startReplaceGroup(0); }
    public final void startGroup(int key) { startReplaceGroup(key); }
    public final void Z(int key) { startReplaceGroup(key); }
    public final void beginGroup(int key) { startReplaceGroup(key); }
    public final void startGroup(int key, int kind, Object objectKey, Object data) { startReplaceGroup(key); }

    /* Closes a node when the flag is set, else a group. */
    public final void end(boolean node) {
        if (node) real.endNode();
        else real.endReplaceGroup();
        sync();
    }
    public final void endGroup(boolean node) { end(node); }
    public final void endNode(boolean node) { end(node); }
    public final void endReplaceGroup(boolean node) { end(node); }
    public final void endReplaceableGroup(boolean node) { end(node); }
    public final void p(boolean node) { end(node); }

    public final void startDefaults() { real.startDefaults(); }
    public final void W() { real.startDefaults(); }
    public final void endDefaults() { real.endDefaults(); }
    public final void q() { real.endDefaults(); }
    public final boolean getDefaultsInvalid() { return real.getDefaultsInvalid(); }
    public final boolean A() { return real.getDefaultsInvalid(); }

    public final void startReusableNode() { real.startReusableNode(); sync(); }
    public final void c0() { startReusableNode(); }
    public final void startNode() { real.startNode(); sync(); }
    public final void createNode(Function0<?> factory) { real.createNode(factory); }
    public final void k(Function0<?> factory) { real.createNode(factory); }
    public final void useNode() { real.useNode(); }
    public final void l0() { real.useNode(); }

    /* The locals in scope, as an mj5 (which is also a LocalValues and a CompositionLocalMap). */
    @SuppressWarnings("unchecked")
    public final <M> M currentCompositionLocalMap() { return (M) new mj5(real.getCurrentCompositionLocalMap()); }
    public final <M> M getCurrentCompositionLocalMap() { return currentCompositionLocalMap(); }
    public final <M> M currentLocalMap() { return currentCompositionLocalMap(); }
    public final <M> M currentLocals() { return currentCompositionLocalMap(); }
    public final <M> M currentLocalValues() { return currentCompositionLocalMap(); }
    public final <M> M currentScopeValues() { return currentCompositionLocalMap(); }
    public final <M> M localMap() { return currentCompositionLocalMap(); }
    public final <M> M l() { return currentCompositionLocalMap(); }

    private static final java.util.Map<SettingsStore, CompositionLocal<Object>> KEYED = new java.util.IdentityHashMap<>();

    /* The served local behind a key: a served local, a LocalKey, or a SettingsStore key (one served
     * local per key, static for kind 1, with the key's factory giving the default). */
    @SuppressWarnings("unchecked")
    public static CompositionLocal<Object> local(Object key) {
        if (key instanceof SettingsStore) {
            SettingsStore store = (SettingsStore) key;
            synchronized (KEYED) {
                CompositionLocal<Object> local = KEYED.get(store);
                if (local == null) {
                    Function0<Object> factory = () -> store.defaultFactory instanceof Function0
                            ? ((Function0<Object>) store.defaultFactory).invoke() : store.defaultFactory;
                    local = store.kind == 1 ? androidx.compose.runtime.CompositionLocalKt.staticCompositionLocalOf(factory)
                            : androidx.compose.runtime.CompositionLocalKt.compositionLocalOf(androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy(), factory);
                    KEYED.put(store, local);
                }
                return local;
            }
        }
        return (CompositionLocal<Object>) LayoutValue.served(key);
    }

    @SuppressWarnings("unchecked")
    public final <V> V consume(Object local) { return (V) real.consume(local(local)); }
    public final <V> V j(Object local) { return consume(local); }

    /* Movable content is not moved between composers here: nothing is pending to apply. */
    public final void applyChanges(Object references, Object values) {
    }
}
