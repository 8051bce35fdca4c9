/*
 * The served ComposeUiNode setters under the names the screens use.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

public final class NodeSetters {
    public static final NodeSetter SET_MODIFIER = new NodeSetter(ComposeUiNode.Companion.getSetModifier());
    public static final NodeSetter SET_MEASURE_POLICY = new NodeSetter(ComposeUiNode.Companion.getSetMeasurePolicy());
    public static final NodeSetter SET_LOCALS = new NodeSetter(ComposeUiNode.Companion.getSetResolvedCompositionLocals());
    public static final NodeSetter SET_KEY_HASH = new NodeSetter(ComposeUiNode.Companion.getSetCompositeKeyHash());
    /**
     * Every alias refers to the same four NodeSetter instances, so aliases compare identical.
     */
    public static final NodeSetter MODIFIER = SET_MODIFIER, modifier = SET_MODIFIER, modifierSetter = SET_MODIFIER;
    public static final NodeSetter MEASURE_POLICY = SET_MEASURE_POLICY, measurePolicy = SET_MEASURE_POLICY,
            SET_POLICY = SET_MEASURE_POLICY, policySetter = SET_MEASURE_POLICY;
    public static final NodeSetter LOCALS = SET_LOCALS, locals = SET_LOCALS, SET_LOCAL_MAP = SET_LOCALS,
            scopeValuesSetter = SET_LOCALS;
    public static final NodeSetter KEY_HASH = SET_KEY_HASH, keyHash = SET_KEY_HASH, SET_COMPOSITE_HASH = SET_KEY_HASH,
            compositeKeySetter = SET_KEY_HASH;
}
